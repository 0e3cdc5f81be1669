/*
 * Resolves server classes by simple name under the running version's package. For example,
 * PacketPlayOutBoss becomes net.minecraft.server.v1_12_R1.PacketPlayOutBoss.
 */
package me.arvin.lib.reflection.resolver.minecraft;

import me.arvin.lib.reflection.minecraft.Minecraft;
import me.arvin.lib.reflection.resolver.ClassResolver;

/**
 * Resolves Minecraft server classes: net.minecraft.server.&lt;version&gt;.&lt;name&gt;.
 */
public class NMSClassResolver extends ClassResolver {

    public NMSClassResolver() {
        super("net.minecraft.server." + Minecraft.VERSION.name() + ".");
    }
}
