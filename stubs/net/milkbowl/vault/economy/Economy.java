// Stand-in for Vault's net.milkbowl.vault.economy.Economy (VaultAPI is not served by Maven Central):
// an in-memory economy that keeps a balance per player name.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	public void depositPlayer(String playerName, double amount) {
		balances.put(playerName, getBalance(playerName) + amount);
	}

	public void withdrawPlayer(Player player, double amount) {
		depositPlayer(player.getName(), -amount);
	}
}
