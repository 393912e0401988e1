// Stand-in for Bukkit's org.bukkit.Effect (the Bukkit API is not served by Maven Central).
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES
}
