// Stand-in for Bukkit's org.bukkit.Material (the Bukkit API is not served by Maven Central).
package org.bukkit;

public enum Material {
	AIR, DOUBLE_PLANT, STAINED_CLAY, STAINED_GLASS_PANE
}
