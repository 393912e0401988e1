package de.Belvavik.MineplexCoins;

import java.util.Iterator;

public class CooldownTask implements Runnable {

    static Mineplex plugin;

    @Override
    public void run() {
        // Count every cooldown down by one and drop those that reached zero
        Iterator<String> it = Mineplex.getInstance().getCooldownMap().keySet().iterator();
        while(it.hasNext()) {
            String p = it.next();
            Mineplex.getInstance().getCooldownMap().put(p, Mineplex.getInstance().getCooldownMap().get(p) - 1);
            // Only an exact zero is removed; an entry already at zero or below keeps decreasing.
            if(Mineplex.getInstance().getCooldownMap().get(p) == 0) {
                // Remove through the iterator so the key-set iteration stays valid.
                it.remove();
            }
        }
    }
}
