// Stand-in for the Bukkit API: a player who has joined, online or not.
package org.bukkit;

public interface OfflinePlayer
{
	String getName();

	boolean hasPlayedBefore();
}
