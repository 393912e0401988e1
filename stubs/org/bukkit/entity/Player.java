// Stand-in for Bukkit's org.bukkit.entity.Player (the Bukkit API is not served by Maven Central).
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public int heldSlot;
	public Inventory open;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private final World world;
	/**
	 * This spot never changes, unlike a real player's location, which follows the player.
	 */
	private final Location location = new Location(0, 64, 0);

	public Player(String name, World world) {
		super(name);
		this.world = world;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}

	/**
	 * Does nothing here; on a Bukkit server it resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		Bukkit.getServer().print("[" + getName() + "] opens " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			Bukkit.getServer().print("[" + getName() + "] closes " + open.getName());
			open = null;
		}
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("[" + getName() + "] hears " + sound);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return world;
	}
}
