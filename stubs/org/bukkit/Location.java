// Stand-in for Bukkit's org.bukkit.Location (the Bukkit API is not served by Maven Central).
package org.bukkit;

public class Location {
	private double x;
	private double y;
	private double z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(x, y, z);
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
