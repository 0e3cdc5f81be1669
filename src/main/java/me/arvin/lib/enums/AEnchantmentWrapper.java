/*
 * Contract for creating a Bukkit EnchantmentWrapper from an id and a name.
 */
package me.arvin.lib.enums;

import org.bukkit.enchantments.EnchantmentWrapper;

public interface AEnchantmentWrapper {
    public EnchantmentWrapper create(int id, String name);
    public String getName();
}
