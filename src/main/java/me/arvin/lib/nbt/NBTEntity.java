/*
 * Changes an entity's NBT by reflection on its server handle. setInteger saves the entity into a
 * new compound, sets the int under the key, and loads the compound back through method f.
 */
package me.arvin.lib.nbt;

import java.lang.reflect.Method;

import me.arvin.lib.enums.ClassList;
import me.arvin.lib.reflection.Reflection;
import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;

import org.bukkit.entity.Entity;

/**
 * An entity's NBT, reached through its server handle: saved, changed and loaded back.
 */
public class NBTEntity {

    private final Object handle;

    public NBTEntity(Entity entity) {
        handle = Reflection.getNMSEntity(entity);
    }

    public void setInteger(String key, int value) {
        try {
            Class<?> compound = new NMSClassResolver().resolve("NBTTagCompound");
            Method save = ClassList.Entity.toClass().getMethod("save", compound);
            // The change starts from the entity's current tags, because save fills the new
            // compound and returns it.
            Object nbt = save.invoke(handle, compound.newInstance());
            compound.getMethod("setInt", String.class, int.class).invoke(nbt, key, value);
            ClassList.Entity.toClass().getMethod("f", compound).invoke(handle, nbt);
        } catch (Exception e) {
            // A failure is only printed and is never thrown to the caller.
            e.printStackTrace();
        }
    }
}
