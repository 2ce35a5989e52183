// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit;

public enum Color {
	BLUE(0x0000FF), NAVY(0x000080), GRAY(0x808080), YELLOW(0xFFFF00);

	private final int rgb;

	Color(int rgb) {
		this.rgb = rgb;
	}

	public int asRGB() {
		return rgb;
	}
}
