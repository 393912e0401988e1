// Stand-in for Bukkit's org.bukkit.inventory.meta.ItemMeta (the Bukkit API is not served by Maven Central).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private String displayName;
	private List<String> lore = new ArrayList<>();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		// Copies share one lore list; Bukkit's clone copies the lore.
		copy.lore = lore;
		return copy;
	}

	@Override
	public String toString() {
		return "\"" + displayName + "\"" + (lore.isEmpty() ? "" : " " + lore);
	}
}
