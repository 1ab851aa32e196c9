// Stand-in for the Bukkit API: runs tasks on a background thread, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.Timer;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private final Timer timer = new Timer(true);

	public void scheduleAsyncRepeatingTask(JavaPlugin plugin, BukkitRunnable task, long delay, long period)
	{
		timer.scheduleAtFixedRate(task, delay * 50, period * 50);
	}

	public void cancelTasks()
	{
		timer.cancel();
	}
}
