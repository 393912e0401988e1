// Stand-in for Bukkit's org.bukkit.entity.Item, an item lying in the world (the Bukkit API is not served by Maven Central).
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Item {
	public long pickupTick;
	private final World world;
	private final Location location;
	private final ItemStack stack;

	public Item(World world, Location location, ItemStack stack) {
		this.world = world;
		this.location = location;
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return world;
	}

	public void setPickupDelay(int ticks) {
		pickupTick = Bukkit.getScheduler().currentTick + ticks;
	}

	public void remove() {
		world.items.remove(this);
		// Unlike Bukkit, removal is logged to the server output.
		Bukkit.getServer().print("[world] removed " + stack + " at " + location);
	}
}
