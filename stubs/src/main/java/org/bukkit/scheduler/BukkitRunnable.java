// Stand-in for the Bukkit API: a task for the scheduler.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable
{
}
