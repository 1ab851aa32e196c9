// Stand-in for the Bukkit API: the bans that the server keeps, by name.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList
{
	public enum Type
	{
		NAME
	}

	// banned name to the ban's reason
	final Map<String, String> reasons = new HashMap<>();

	public void addBan(String target, String reason, Date expires, String source)
	{
		reasons.put(target, reason);
	}
}
