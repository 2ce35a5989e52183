// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(Location location) {
		super(location);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Can go below zero; Bukkit stops at zero.
	 */
	public void damage(double amount) {
		health -= amount;
	}
}
