// Stand-in for the Bukkit API: runs tasks 20 ticks a second under the server's lock, like console lines.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private final Timer timer = new Timer(true);

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, BukkitRunnable task, long delay, long period)
	{
		timer.scheduleAtFixedRate(new TimerTask()
		{
			public void run()
			{
				synchronized (Bukkit.getServer())
				{
					task.run();
				}
			}
		}, delay * 50, period * 50);
	}

	public void cancelTasks()
	{
		timer.cancel();
	}
}
