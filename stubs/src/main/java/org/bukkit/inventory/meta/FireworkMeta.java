// Stand-in for Bukkit's FireworkMeta: a firework rocket's effects and flight power.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * Equality is ItemMeta's, by name and lore only; Bukkit's firework meta also compares effects and
 * power.
 */
public class FireworkMeta extends ItemMeta {
    private List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    public void addEffects(FireworkEffect... effects) {
        addEffects(Arrays.asList(effects));
    }

    public void addEffects(Iterable<FireworkEffect> effects) {
        effects.forEach(this.effects::add);
    }

    public List<FireworkEffect> getEffects() {
        return new ArrayList<>(effects);
    }

    public int getEffectsSize() {
        return effects.size();
    }

    public void removeEffect(int index) {
        effects.remove(index);
    }

    public void clearEffects() {
        effects.clear();
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    @Override
    public FireworkMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = new ArrayList<>(effects);
        return copy;
    }
}
