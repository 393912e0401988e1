// Stand-in for Bukkit's org.bukkit.FireworkEffect (the Bukkit API is not served by Maven Central).
package org.bukkit;

public final class FireworkEffect {
	public enum Type {
		BALL
	}

	private final String description;

	private FireworkEffect(Builder builder) {
		description = builder.type + " " + builder.color + " fading to " + builder.fade
				+ (builder.flicker ? " flicker" : "") + (builder.trail ? " trail" : "");
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return description;
	}

	public static final class Builder {
		private boolean flicker;
		private boolean trail;
		private Type type;
		private Color color;
		private Color fade;

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			this.color = color;
			return this;
		}

		public Builder withFade(Color fade) {
			this.fade = fade;
			return this;
		}

		/**
		 * Unlike Bukkit, build() does not throw when no colour was given, and withColor keeps one
		 * colour rather than a list.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}
