/*
 * Resolves CraftBukkit classes by name under the running version's package. For example,
 * entity.CraftPlayer becomes org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer.
 */
package me.arvin.lib.reflection.resolver.minecraft;

import me.arvin.lib.reflection.minecraft.Minecraft;
import me.arvin.lib.reflection.resolver.ClassResolver;

/**
 * Resolves CraftBukkit classes: org.bukkit.craftbukkit.&lt;version&gt;.&lt;name&gt;.
 */
public class OBCClassResolver extends ClassResolver {

    public OBCClassResolver() {
        super("org.bukkit.craftbukkit." + Minecraft.VERSION.name() + ".");
    }
}
