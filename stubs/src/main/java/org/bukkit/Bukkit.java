// Stand-in for the Bukkit API: static access to the running server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;

public class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	// copies, so that a kick while looping over them is safe
	public static Collection<Player> getOnlinePlayers()
	{
		return new ArrayList<>(server.online.values());
	}

	public static Collection<OfflinePlayer> getOfflinePlayers()
	{
		return new ArrayList<OfflinePlayer>(server.known.values());
	}

	public static BanList getBanList(BanList.Type type)
	{
		return server.bans;
	}
}
