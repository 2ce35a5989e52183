// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public Block getBlockAt(int x, int y, int z) {
		List<Integer> key = Arrays.asList(x, y, z);
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	/**
	 * Material and data are ignored, unlike Bukkit's falling block.
	 */
	public Entity spawnFallingBlock(Location location, Material material, byte data) {
		return new Entity(location);
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
