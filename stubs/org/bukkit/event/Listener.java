// Stand-in for Bukkit's org.bukkit.event.Listener (the Bukkit API is not served by Maven Central).
package org.bukkit.event;

public interface Listener {
}
