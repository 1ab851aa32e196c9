// Stand-in for the Bukkit API: a player, who joins and runs commands from the server's console.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements OfflinePlayer
{
	private final String name;

	public Player(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	// the server makes a Player at their first join
	public boolean hasPlayedBefore()
	{
		return true;
	}

	// no player is an operator
	public boolean hasPermission(String permission)
	{
		return false;
	}

	public void sendMessage(String message)
	{
		System.out.println("[to " + name + "] " + message);
	}

	public void kickPlayer(String reason)
	{
		System.out.println(name + " was kicked: " + reason);
		Bukkit.getServer().run("quit " + name);
	}
}
