// Stand-in for Bukkit's org.bukkit.World (the Bukkit API is not served by Maven Central): keeps dropped items and fireworks.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	public final List<Item> items = new ArrayList<>();
	public final List<Firework> fireworks = new ArrayList<>();

	public Item dropItemNaturally(Location location, ItemStack stack) {
		Item item = new Item(this, location.clone(), stack);
		items.add(item);
		Bukkit.getServer().print("[world] dropped " + stack + " at " + location);
		return item;
	}

	public <T> T spawn(Location location, Class<T> type) {
		Firework firework = new Firework(location.clone());
		fireworks.add(firework);
		return type.cast(firework);
	}

	public void playEffect(Location location, Effect effect, int data) {
		Bukkit.getServer().print("[world] " + effect + " at " + location);
	}
}
