// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit;

public enum DyeColor {
	BLUE((byte) 11);

	private final byte data;

	DyeColor(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
