/*
 * Maps the entity types NMSEntity can spawn to their NMS classes, resolved by simple name when the
 * enum initializes. NMSEntity looks up a constructor on this class that takes a World.
 */
package me.arvin.lib.enums;

import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;

public enum NMSEntityList {
    ENDER_DRAGON("EntityEnderDragon"),

    ENDERMITE("EntityEndermite"),

    ENDERMAN("EntityEnderman"),

    GHAST("EntityGhast"),

    SHEEP("EntitySheep"),

    IRON_GOLEM("EntityIronGolem"),

    ZOMBIE("EntityZombie"),

    SLIME("EntitySlime");

    private Class<?> clazz;

    NMSEntityList(String name){
        this.clazz = new NMSClassResolver().resolveSilent(name);
    }

    public Class<?> toClass() {
        return this.clazz;
    }

}
