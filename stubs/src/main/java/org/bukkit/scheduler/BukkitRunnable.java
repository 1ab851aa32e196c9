// Stand-in for the Bukkit API: a task for the scheduler.
package org.bukkit.scheduler;

import java.util.TimerTask;

public abstract class BukkitRunnable extends TimerTask
{
}
