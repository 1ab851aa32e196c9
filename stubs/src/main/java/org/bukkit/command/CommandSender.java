// Stand-in for the Bukkit API: the server console, which has every permission; a Player is one too.
package org.bukkit.command;

public class CommandSender
{
	public void sendMessage(String message)
	{
		System.out.println(message);
	}

	public boolean hasPermission(String permission)
	{
		return true;
	}
}
