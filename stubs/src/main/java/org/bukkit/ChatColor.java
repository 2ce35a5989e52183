// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GRAY('7'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
