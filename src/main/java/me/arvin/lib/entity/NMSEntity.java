/*
 * Shows a client-side living entity to chosen players by building its server-internal object and
 * packets through reflection, using classes resolved by ClassList and NMSEntityList. The
 * constructor creates the entity at a location and caches its spawn packet. It then reads the
 * entity id from that packet and caches a matching destroy packet. display sends the cached spawn
 * packet and records the player; destroy sends the destroy packet only to recorded players.
 * setPosition rebuilds the spawn packet, so the new position reaches players only on their next
 * display. Reflection failures are printed and leave null packets or objects behind.
 */
package me.arvin.lib.entity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.arvin.lib.enums.ClassList;
import me.arvin.lib.enums.NMSEntityList;
import me.arvin.lib.reflection.Reflection;
import me.arvin.lib.reflection.resolver.ConstructorResolver;
import me.arvin.lib.reflection.resolver.FieldResolver;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class NMSEntity implements VinEntity {

    private static Class<?> worldClass = ClassList.World.toClass();
    private static Class<?> nmsEntity = ClassList.Entity.toClass();
    private static Class<?> craftWorld = ClassList.Craft_World.toClass();
    private static Class<?> packetClass = ClassList.PacketPlayOutSpawnEntityLiving.toClass();
    private static Class<?> entityLivingClass = ClassList.Entity_Living.toClass();

    private static Class<?> destroyPacketClass = ClassList.PacketPlayOutEntityDestroy.toClass();
    /**
     * Resolved once in the static block from the int[] constructor, and shared by every instance.
     */
    private static Constructor<?> destroyPacketConstructor;

    private Object destroyCache;
    private Object spawnCache;
    private Object entityObject;


    /**
     * UUIDs of players sent the spawn packet. Being a list, a player displayed twice appears
     * twice, and one destroy removes only one occurrence.
     */
    private final List<UUID> players;
    private final Location loc;
    private final Class<?> entityClass;
    private final Constructor<?> entityConstructor;

    static {
        try {
            destroyPacketConstructor = destroyPacketClass.getConstructor(int[].class);
        } catch (NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
    }

    public NMSEntity(Location location, NMSEntityList type) {

        entityClass = type.toClass();
        loc = location;
        players = new ArrayList<>();
        entityConstructor = new ConstructorResolver(entityClass).resolveSilent(new Class[][]{{worldClass}});

        // getPacket also stores the new entity in entityObject as a side effect, which setPosition
        // later depends on, so it must run here before anything else uses the entity.
        final Object packet = getPacket(location.getWorld(), location.getX(), location.getY(), location.getZ());
        spawnCache = packet;

        // field "a" of the spawn packet holds the entity id used for the destroy packet
        int id = 0;
        // If the field read fails, id stays 0 and the cached destroy packet targets entity id 0.
        try {
            id = new FieldResolver(packetClass).resolveSilent("a").getInt(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.destroyCache = getDestroyPacket(id);

    }

    public Location getLoc() {
        return loc;
    }

    public void setPosition(Location location){
        try {
            // Moves the same entity built in the constructor and rebuilds spawnCache. Players who
            // already saw the entity are not sent anything new.
            Method setPosition = nmsEntity.getMethod("setPosition", double.class, double.class, double.class);
            setPosition.invoke(this.entityObject, location.getX(), location.getY(), location.getZ());
            Constructor<?> constructor = packetClass.getConstructor(entityLivingClass);
            spawnCache = constructor.newInstance(this.entityObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getPacket(World world, double x, double y, double z) {
        try {
            // The Bukkit world is cast to CraftWorld so getHandle can return the server world
            // object that the entity constructor takes.
            final Object craftWorldObj = craftWorld.cast(world);
            Method getHandleMethod = craftWorldObj.getClass().getMethod("getHandle");
            this.entityObject = this.entityConstructor.newInstance(getHandleMethod.invoke(craftWorldObj));
            Method setCustomName = entityObject.getClass().getMethod("setCustomName", String.class);
            // Every entity built here gets the same fixed custom name, and it is made visible on
            // the next call.
            setCustomName.invoke(this.entityObject, "Kambing tumbal");

            Method setCustomNameVisible = nmsEntity.getMethod("setCustomNameVisible", boolean.class);
            setCustomNameVisible.invoke(this.entityObject, true);

            Method setPosition = nmsEntity.getMethod("setPosition", double.class, double.class, double.class);
            setPosition.invoke(this.entityObject, x, y, z);

            Method setInvisible = nmsEntity.getMethod("setInvisible", boolean.class);
            // Passing false keeps the entity visible to the players it is sent to.
            setInvisible.invoke(this.entityObject, false);

            // The spawn packet copies the entity's current state, so name, position and visibility
            // must all be set before this line.
            Constructor<?> constructor = packetClass.getConstructor(entityLivingClass);
            return constructor.newInstance(entityObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any reflection failure the caller receives null, which becomes the cached spawn
        // packet.
        return null;
    }

    @Override
    public boolean display(Player player) {
        Reflection.sendPacket(player, spawnCache);
        players.add(player.getUniqueId());
        return true;
    }

    @Override
    public boolean destroy(Player player) {
        // A player who was never shown the entity gets no packet, and the call returns false.
        if (players.contains(player.getUniqueId())) {
            Reflection.sendPacket(player, destroyCache);
            players.remove(player.getUniqueId());
            return true;
        }
        return false;
    }

    private Object getDestroyPacket(int... id) {
        try {
            // Wrapping the array in Object[] passes the whole int[] as the constructor's single
            // argument instead of spreading its elements as separate arguments.
            return destroyPacketConstructor.newInstance(new Object[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
