// Stand-in for Bukkit's org.bukkit.plugin.PluginManager (the Bukkit API is not served by Maven Central):
// loaded plug-ins by name, and events handed to the @EventHandler methods that take them, in EventPriority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void addPlugin(String name, JavaPlugin plugin) {
		plugins.put(name, plugin);
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Ignores the plugin argument, which Bukkit records against each handler.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event) {
		List<Method> called = new ArrayList<>();
		for (Method method : handlers.keySet()) {
			if (method.getParameterTypes()[0].isInstance(event)) {
				called.add(method);
			}
		}
		called.sort(Comparator.comparing(method -> method.getAnnotation(EventHandler.class).priority()));
		for (Method method : called) {
			try {
				method.invoke(handlers.get(method), event);
			} catch (ReflectiveOperationException e) {
				// Throws and skips later handlers, whereas Bukkit logs the failure and calls the
				// rest.
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e.getCause());
			}
		}
	}
}
