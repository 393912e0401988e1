// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler (the Bukkit API is not served by Maven Central):
// delayed and repeating tasks, run as the server ticks, those due on one tick in the order they were scheduled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	public long currentTick;
	private final List<Task> tasks = new ArrayList<>();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + Math.max(0, delay), period));
	}

	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.due <= currentTick) {
				task.runnable.run();
				if (task.period > 0) {
					task.due = currentTick + task.period;
				} else {
					tasks.remove(task);
				}
			}
		}
	}

	private static class Task {
		final Runnable runnable;
		long due;
		final long period;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}
}
