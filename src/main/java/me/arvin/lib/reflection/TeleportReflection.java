/*
 * Resolves, once at class load, the reflective handles for moving a player on the server and
 * resending their position. These are entity methods and fields, connection fields, the position
 * packet constructor, a vector constructor and a fixed flag set. Callers read the public static
 * fields directly, and nothing here reassigns them later. One try wraps every lookup, so the first
 * failure prints a trace and leaves that field and all later ones null. Which handles exist
 * depends on the split at 1.9.
 */
package me.arvin.lib.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import me.arvin.lib.enums.ClassList;
import me.arvin.lib.reflection.minecraft.Minecraft;
import me.arvin.lib.reflection.resolver.FieldResolver;
import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;

public class TeleportReflection {

    /**
     * Holds two constants of the packet's teleport-flag enum, chosen by index. It is wrapped as
     * unmodifiable because the field is public and shared.
     */
    public static Set<Object> teleportFlags;
    /**
     * From 1.9 on this constructor takes an extra trailing int, so callers must pass the argument
     * list that matches the running version.
     */
    public static Constructor<?> packetConstructor;

    public static Constructor<?> vec3D;
    public static Method position;
    public static Method closeInventory;
    public static Field connectionField;
    public static Field justTeleportedField;
    /**
     * Resolved only from 1.9 on, like teleportAwaitField and AField, so all three stay null on
     * older servers.
     */
    public static Field teleportPosField;
    public static Field lastPosXField;
    public static Field lastPosYField;
    public static Field lastPosZField;
    public static Field teleportAwaitField;
    public static Field AField;
    public static Field eField;
    public static Field yaw;
    public static Field pitch;

    public static Field activeContainer;
    public static Field defaultContainer;

    static {
        Class<?> entity = ClassList.Entity.toClass();
        Class<?> entityPlayer = ClassList.Entity_Player.toClass();
        Class<?> entityHuman = ClassList.Entity_Human.toClass();
        Class<?> connectionClass = ClassList.Connection.toClass();
        Class<?> packetClass = ClassList.PacketPlayOutPosition.toClass();
        Class<?> vecClass = ClassList.Vec3D.toClass();
        FieldResolver conresolver =  new FieldResolver(connectionClass);

        try {
            position = entity.getDeclaredMethod("setLocation", double.class, double.class, double.class, float.class, float.class);
            closeInventory = entityPlayer.getDeclaredMethod("closeInventory");

            yaw = new FieldResolver(entity).resolveSilent("yaw");
            // setAccessible lets later reads and writes reach the field whatever its declared
            // access.
            yaw.setAccessible(true);

            pitch = new FieldResolver(entity).resolveSilent("pitch");
            pitch.setAccessible(true);


            connectionField = new FieldResolver(entityPlayer).resolveSilent("playerConnection");
            connectionField.setAccessible(true);

            activeContainer = new FieldResolver(entityHuman).resolveSilent("activeContainer");
            activeContainer.setAccessible(true);

            defaultContainer = new FieldResolver(entityHuman).resolveSilent("defaultContainer");
            defaultContainer.setAccessible(true);

            if (Minecraft.VERSION.olderThan(Minecraft.Version.v1_9_R1)) {
                packetConstructor = packetClass.getConstructor(double.class, double.class, double.class, float.class, float.class, Set.class);
            } else {
                // newer packets carry a teleport id
                packetConstructor = packetClass.getConstructor(double.class, double.class, double.class, float.class, float.class, Set.class, int.class);

                teleportPosField = conresolver.resolveSilent("teleportPos");
                teleportPosField.setAccessible(true);

                AField = conresolver.resolveSilent("A");
                AField.setAccessible(true);

                teleportAwaitField = conresolver.resolveSilent("teleportAwait");
                teleportAwaitField.setAccessible(true);
            }
            vec3D = vecClass.getConstructor(double.class, double.class, double.class);

            // Picks constants 4 and 3 by position, so this depends on the enum's order. Fewer than
            // five constants throws, and the catch leaves teleportFlags null along with every
            // field resolved after it.
            Object[] enumObjects = new NMSClassResolver().resolveSilent("PacketPlayOutPosition$EnumPlayerTeleportFlags").getEnumConstants();
            teleportFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(enumObjects[4], enumObjects[3])));

            justTeleportedField = conresolver.resolveSilent("justTeleported");
            lastPosXField = conresolver.resolveSilent("lastPosX");
            lastPosYField = conresolver.resolveSilent("lastPosY");
            lastPosZField = conresolver.resolveSilent("lastPosZ");
            eField = conresolver.resolveSilent("e");

            lastPosXField.setAccessible(true);
            lastPosYField.setAccessible(true);
            lastPosZField.setAccessible(true);
            eField.setAccessible(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
