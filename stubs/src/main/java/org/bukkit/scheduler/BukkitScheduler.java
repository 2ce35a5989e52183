// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();
	private long currentTick;

	/**
	 * Returns no task id, unlike Bukkit's int.
	 */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		if (plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		tasks.add(task);
		dueTicks.add(currentTick + delay);
	}

	// The host's clock: moves on tick by tick, running each task when its tick comes.
	public void tick(long ticks) {
		for (long end = currentTick + ticks; currentTick < end;) {
			currentTick++;
			for (int i = 0; i < tasks.size(); i++) {
				if (dueTicks.get(i) <= currentTick) {
					dueTicks.remove(i);
					tasks.remove(i--).run();
				}
			}
		}
	}
}
