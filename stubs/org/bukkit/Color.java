// Stand-in for Bukkit's org.bukkit.Color (the Bukkit API is not served by Maven Central).
package org.bukkit;

public enum Color {
	YELLOW
}
