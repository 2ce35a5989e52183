// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity(Location location) {
		this.location = location;
		// Constructing an entity adds it to its world's list here. In Bukkit, Entity is an
		// interface, and entities come from the world's spawn methods.
		location.getWorld().getEntities().add(this);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<Entity>();
		for (Entity other : getWorld().getEntities()) {
			Location at = other.getLocation();
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
				nearby.add(other);
			}
		}
		return nearby;
	}
}
