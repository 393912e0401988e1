// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration (the Bukkit API is not served by Maven Central):
// values read from YAML by dotted paths, each key matched as text.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<?, ?> root;

	public FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	/**
	 * Unlike Bukkit, there are no defaults: a missing path gives null, 0 or false.
	 */
	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			Object child = null;
			if (node instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
					if (String.valueOf(entry.getKey()).equals(key)) {
						child = entry.getValue();
					}
				}
			}
			node = child;
		}
		return node;
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
