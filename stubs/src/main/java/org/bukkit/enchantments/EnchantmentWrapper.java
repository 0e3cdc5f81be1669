// Stand-in for Bukkit's EnchantmentWrapper: only the type, which the plugin names and never calls.
package org.bukkit.enchantments;

public class EnchantmentWrapper {
}
