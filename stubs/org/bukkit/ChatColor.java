// Stand-in for Bukkit's org.bukkit.ChatColor (the Bukkit API is not served by Maven Central).
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three constants, unlike Bukkit's ChatColor, which has every colour and format code.
	 */
	GREEN('a'), YELLOW('e'), RED('c');

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1) {
				chars[i] = '\u00A7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
