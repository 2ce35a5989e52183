// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit.plugin;

public interface Plugin {
	void onEnable();

	void onDisable();
}
