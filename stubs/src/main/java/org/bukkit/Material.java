// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit;

public enum Material {
	AIR, STATIONARY_WATER, LAVA, FIRE, ICE, EMERALD_BLOCK, DIAMOND_BLOCK, INK_SACK, SKULL_ITEM, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
