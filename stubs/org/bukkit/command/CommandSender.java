// Stand-in for Bukkit's org.bukkit.command.CommandSender (the Bukkit API is not served by Maven Central): keeps and prints what it is told.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class CommandSender {
	public final List<String> told = new ArrayList<>();
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		told.add(message);
		Bukkit.getServer().print("[" + name + "] " + message);
	}
}
