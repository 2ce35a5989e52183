// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity {
	private final PlayerInventory inventory = new PlayerInventory();
	private int foodLevel = 20;
	private boolean sneaking;
	private float fallDistance;

	public Player(Location location) {
		super(location);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	// Steps along the view from the eyes; only AIR is seen through.
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// The transparent set is ignored here. In Bukkit it names the block ids the view passes
		// through, and null means only air.
		Location feet = getLocation();
		Vector direction = feet.getDirection();
		Block block = null;
		for (int step = 0; step <= maxDistance * 10; step++) {
			double along = step / 10.0;
			block = new Location(getWorld(), feet.getX() + direction.getX() * along, feet.getY() + 1.62 + direction.getY() * along, feet.getZ() + direction.getZ() * along).getBlock();
			if (block.getType() != Material.AIR) {
				return block;
			}
		}
		return block;
	}
}
