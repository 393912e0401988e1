// Stand-in for Bukkit's org.bukkit.event.EventPriority (the Bukkit API is not served by Maven Central): handlers run in this order.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, NORMAL, HIGHEST
}
