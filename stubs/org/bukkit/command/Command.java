// Stand-in for Bukkit's org.bukkit.command.Command (the Bukkit API is not served by Maven Central).
package org.bukkit.command;

public class Command {
}
