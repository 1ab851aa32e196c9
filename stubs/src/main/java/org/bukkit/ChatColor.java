// Stand-in for the Bukkit API: chat colours, printed as their colour codes.
package org.bukkit;

public enum ChatColor
{
	GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00a7" + code;
	}
}
