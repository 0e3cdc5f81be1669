// Stand-in for Bukkit's FireworkEffectMeta: a firework star's one effect.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public class FireworkEffectMeta extends ItemMeta {
    private FireworkEffect effect;

    public void setEffect(FireworkEffect effect) {
        this.effect = effect;
    }

    public boolean hasEffect() {
        return effect != null;
    }

    public FireworkEffect getEffect() {
        return effect;
    }
}
