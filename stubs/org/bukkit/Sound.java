// Stand-in for Bukkit's org.bukkit.Sound (the Bukkit API is not served by Maven Central).
package org.bukkit;

public enum Sound {
	CLICK, FIREWORK_LAUNCH, ITEM_BREAK, ORB_PICKUP
}
