/*
 * Shows holograms to chosen players by building NMS entities through reflection, deriving spawn
 * and destroy packets from them and sending those packets. Every change to the lines or the
 * location calls load. load sends the old destroy packets to current viewers, rebuilds both packet
 * caches from the lines top to bottom, and resends the new spawn packets to the same viewers.
 * display and destroy send the cached packets to one player, track viewers by UUID and can
 * schedule a timed removal. A static map keyed by location marks holograms as public so getNear
 * can find them.
 */
package me.arvin.lib.holo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import me.arvin.lib.Main;
import me.arvin.lib.enums.ClassList;
import me.arvin.lib.reflection.Reflection;
import me.arvin.lib.reflection.minecraft.Minecraft;
import me.arvin.lib.util.TextUtil;

import com.google.gson.JsonPrimitive;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

@SuppressWarnings("deprecation")
public class Hologram implements Listener {
    private static Class<?> worldClass = ClassList.World.toClass();
    private static Class<?> nmsEntity = ClassList.Entity.toClass();
    private static Class<?> nmsSlime = ClassList.Entity_Slime.toClass();
    private static Class<?> nmsItem = ClassList.Entity_Item.toClass();

    private static Class<?> craftWorld = ClassList.Craft_World.toClass();

    private static Class<?> spawnEntityClass = ClassList.PacketPlayOutSpawnEntity.toClass();
    private static Class<?> spawnEntityLivingClass = ClassList.PacketPlayOutSpawnEntityLiving.toClass();
    private static Class<?> entityLivingClass = ClassList.Entity_Living.toClass();

    /**
     * These are resolved once in the static block; if a lookup fails, the error is printed, the
     * constructor stays null, and loadPacket for that kind throws inside its catch.
     */
    private static Constructor<?> armorStandConstructor, slimeConstructor, itemConstructor, destroyPacketConstructor;

    static {
        try {
            armorStandConstructor = ClassList.Entity_ArmorStand.toClass().getConstructor(worldClass);
            slimeConstructor = nmsSlime.getConstructor(worldClass);
            itemConstructor = ClassList.Entity_Item.toClass().getConstructor(worldClass);
            destroyPacketConstructor = ClassList.PacketPlayOutEntityDestroy.toClass().getConstructor(int[].class);
        } catch (NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one hologram per equal Location, so making a second hologram public at the same spot
     * replaces the first in this map.
     */
    private static HashMap<Location, Hologram> HOLOGRAMS = new HashMap<>();
    /**
     * Vertical gap between line entities, in blocks.
     */
    private static final double LINE_SPACING = 0.24;

    /*
     * Staticals
     */

    public static List<Hologram> getNear(Location l, int r) {
        List<Hologram> list = new ArrayList<>();
        for (Location loc : HOLOGRAMS.keySet()) {
            // The world is compared first because Location.distance throws for different worlds; r
            // is inclusive, so with r = 5 a hologram exactly 5 blocks away is returned.
            if (loc.getWorld() == l.getWorld() && loc.distance(l) <= r) {
                list.add(HOLOGRAMS.get(loc));
            }
        }
        return list;
    }

    /**
     * Holds the pending timed destroy for each player, set by display when dur > 0.
     */
    private final HashMap<Player, BukkitTask> playerTask = new HashMap<>();
    /**
     * Keys are the prebuilt packets themselves, sent to every viewer on display in the order they
     * were built.
     */
    private final HashMap<Object, HoloChild> spawnCache = new LinkedHashMap<>();
    /**
     * Holds one destroy packet per built line entity, in build order.
     */
    private final List<Object> destroyCache = new ArrayList<>();
    /**
     * Viewers by UUID; load resends to everyone here, so this list survives rebuilds.
     */
    private final List<UUID> players = new ArrayList<>();
    private List<HoloLine> lines = new ArrayList<>();
    private Location loc;

    public Hologram() {
    }

    public Hologram(Location loc) {
        this.loc = loc;
    }

    public Hologram(Location loc, String... lines) {
        this.loc = loc;
        List<HoloLine> list = new ArrayList<>();
        for (String s : lines) {
            list.add(new HoloLine(HoloChild.ARMOR_STAND, s));
        }
        this.lines = list;
        load();
    }

    public Hologram(Location loc, List<HoloLine> lines) {
        this.loc = loc;
        this.lines = lines;
        load();
    }

    /**
     * destroyAll must run before the clears, so viewers get the old destroy packets; viewers stay
     * listed and displayAll sends them the new spawns.
     */
    private void load() {
        destroyAll();
        spawnCache.clear();
        destroyCache.clear();
        if (!lines.isEmpty() && this.loc != null) {
            // The top line starts at loc.y + 0.24 * n - 1.97; for 3 lines that is -1.25, then
            // -1.49 and -1.73 relative to loc, so later lines sit lower.
            Location displayloc = loc.clone().add(0, (LINE_SPACING * lines.size()) - 1.97, 0);
            for (int i = 0; i < lines.size(); i++) {
                HoloLine line = lines.get(i);
                if (line != null) {
                    loadPacket(loc.getWorld(), displayloc.getX(), displayloc.getY(), displayloc.getZ(), lines.get(i));
                }
                // The slot advances even for a null line, so a null entry leaves a gap.
                displayloc.add(0, -LINE_SPACING, 0);
            }
        }
        displayAll();
    }

    public boolean isPublic() {
        // This is true if any hologram is registered at an equal location, not necessarily this
        // one.
        return HOLOGRAMS.containsKey(loc);
    }

    public Hologram setPublic(boolean b) {
        if (b) {
            HOLOGRAMS.put(loc, this);
        } else {
            // Removes whatever hologram is registered at an equal location.
            if (HOLOGRAMS.containsKey(loc)) {
                HOLOGRAMS.remove(loc);
            }
        }
        return this;
    }

    public boolean showed(Player p) {
        return this.players.contains(p.getUniqueId());
    }

    public Location getLoc() {
        return loc;
    }

    public Hologram setLoc(Location l) {
        // Only the packets are rebuilt; a public registration stays under the previous location
        // key.
        this.loc = l;
        load();
        return this;
    }

    public Hologram addLine(String t) {
        // Colour codes are translated here, but the String forms of insertLine and replaceLine
        // store raw text, which loadPacket translates only on 1.13 and newer.
        return addLine(new HoloLine(HoloChild.ARMOR_STAND, TextUtil.translate(t)));
    }

    public Hologram addLine(ItemStack i) {
        return addLine(new HoloLine(HoloChild.CUSTOM_DROP, i));
    }

    public Hologram addLine(HoloLine line) {
        this.lines.add(line);
        load();
        return this;
    }

    public Hologram insertLine(int l, String t) {
        // List.add throws IndexOutOfBoundsException when l is greater than the line count.
        this.lines.add(l, new HoloLine(HoloChild.ARMOR_STAND, t));
        load();
        return this;
    }

    public Hologram insertLine(int l, ItemStack i) {
        return insertLine(l, new HoloLine(HoloChild.CUSTOM_DROP, i));
    }

    public Hologram insertLine(int l, HoloLine line) {
        this.lines.add(l, line);
        load();
        return this;
    }

    public Hologram replaceLine(int l, ItemStack i) {
        return replaceLine(l, new HoloLine(HoloChild.CUSTOM_DROP, i));
    }

    public Hologram replaceLine(int l, String t) {
        return replaceLine(l, new HoloLine(HoloChild.ARMOR_STAND, t));
    }

    public Hologram replaceLine(int l, HoloLine line) {
        // A non-null line at l is removed before inserting. If l equals the size, the new line is
        // appended. A null entry at l is kept and pushed down one place, so the count grows by
        // one.
        if (lines.size() > l) {
            if (lines.get(l) != null) {
                lines.remove(l);
            }
        }
        insertLine(l, line);
        return this;
    }

    public Hologram removeLine(int l) {
        if (!lines.isEmpty()) {
            // On a non-empty list an out-of-range l throws from List.remove; on an empty list
            // nothing happens.
            lines.remove(l);
            load();
        }
        return this;
    }

    public void reloadHolo() {
        // iterate over a copy: destroy/display modify the players list
        for (UUID id : new ArrayList<>(players)) {
            Player player = Bukkit.getPlayer(id);
            if (player != null) {
                // destroy unlists the player so the following display is not refused; dur 0 leaves
                // any pending timed destroy running.
                destroy(player);
                display(player, 0);
            }
        }
    }

    public void displayAll() {
        for (UUID id : players) {
            Player player = Bukkit.getPlayer(id);
            if (player != null) {
                // With add=false, the players list is not modified during the loop and
                // already-listed viewers are not refused.
                display(player, 0, false);
            }
        }
    }

    public boolean display(Player p, int dur) {
        return display(p, dur, true);
    }

    public boolean display(Player p, int dur, boolean add) {
        // With add set, a player who is already listed is refused and false is returned; with
        // add=false the packets are always resent.
        if (add && players.contains(p.getUniqueId())) {
            return false;
        }
        // Packets are sent in build order; an item line contributes spawn, metadata and velocity
        // packets in that sequence.
        for (Object packet : spawnCache.keySet()) {
            Reflection.sendPacket(p, packet);
        }
        if (add) {
            players.add(p.getUniqueId());
        }
        // dur is in seconds and is converted to ticks, so dur 5 schedules the destroy 100 ticks
        // later.
        if (dur > 0) {
            // Only the latest duration applies, because the earlier task for this player is
            // cancelled.
            if (playerTask.containsKey(p)) {
                playerTask.get(p).cancel();
            }
            playerTask.put(p, new BukkitRunnable() {
                @Override
                public void run() {
                    Hologram.this.destroy(p);
                }
            }.runTaskLater(Main.get(), dur * 20));
        }
        return true;
    }

    public void destroyAll() {
        for (UUID id : players) {
            Player player = Bukkit.getPlayer(id);
            if (player != null) {
                // remove=false keeps the viewer listed, which load relies on to redisplay.
                destroy(player, false);
            }
        }
    }

    public boolean destroy(Player p) {
        return destroy(p, true);
    }

    public boolean destroy(Player p, boolean remove) {
        // Only listed viewers get destroy packets; anyone else gets nothing and false is returned.
        if (players.contains(p.getUniqueId())) {
            for (int i = 0; i < destroyCache.size(); i++) {
                Reflection.sendPacket(p, destroyCache.get(i));
            }
            if (remove) {
                players.remove(p.getUniqueId());
            }
            return true;
        }
        return false;
    }

    /**
     * Builds one NMS entity for the line at x, y, z and caches its spawn packets plus one destroy
     * packet. Any reflection error is printed and this line gets no further packets.
     */
    public void loadPacket(World w, double x, double y, double z, HoloLine line) {
        HoloChild child = line.getChild();
        try {
            // getHandle turns the Bukkit world into the NMS world that the entity constructors
            // take.
            Object worldHandle = craftWorld.getMethod("getHandle").invoke(craftWorld.cast(w));
            Object entityObject = null;
            if (child == HoloChild.ARMOR_STAND) {
                entityObject = armorStandConstructor.newInstance(worldHandle);
            } else if (child == HoloChild.SLIME) {
                entityObject = slimeConstructor.newInstance(worldHandle);
            } else if (child == HoloChild.CUSTOM_DROP) {
                entityObject = itemConstructor.newInstance(worldHandle);
                // Item lines are placed 2.1 blocks above their slot.
                y += 2.1D;
            }
            // The entity id identifies this line in the metadata, velocity and destroy packets.
            int id = (int) nmsEntity.getMethod("getId").invoke(entityObject);
            // Text lines show their text as a visible custom name on an invisible entity.
            if (child != HoloChild.CUSTOM_DROP) {
                String text = (String) line.getObject();
                nmsEntity.getMethod("setInvisible", boolean.class).invoke(entityObject, true);
                // Before 1.13, setCustomName takes a plain String; from 1.13 on it takes a chat
                // component.
                if (Minecraft.VERSION.olderThan(Minecraft.Version.v1_13_R1)) {
                    nmsEntity.getMethod("setCustomName", String.class).invoke(entityObject, text);
                } else {
                    Class<?> chatComponent = ClassList.IChatBaseComponent.toClass();
                    // JsonPrimitive escapes the translated text into a JSON string literal. The
                    // first nested class of IChatBaseComponent then has its static a(String)
                    // called with that JSON array.
                    Object chat = chatComponent.getDeclaredClasses()[0].getMethod("a", String.class).invoke(null, "[\"\",{\"text\":" + new JsonPrimitive(TextUtil.translate(text)) + "}]");
                    nmsEntity.getMethod("setCustomName", ClassList.IChatBaseComponent.toClass()).invoke(entityObject, chat);
                }
                nmsEntity.getMethod("setCustomNameVisible", boolean.class).invoke(entityObject, true);
            } else {
                Field age = nmsItem.getDeclaredField("age");
                age.setAccessible(true);
                age.set(entityObject, 32768);
                nmsEntity.getMethod("setNoGravity", boolean.class).invoke(entityObject, true);
                // setNoGravity and setInvulnerable are applied to the item entity before its stack
                // is set from the Bukkit ItemStack.
                nmsItem.getMethod("setInvulnerable", boolean.class).invoke(entityObject, true);
                nmsItem.getMethod("setItemStack", ClassList.ItemStack.toClass()).invoke(entityObject, Reflection.getNMSItem((ItemStack) line.getObject()));
            }
            // The position must be set before the packets are built, because the spawn packets are
            // created from the entity's current state.
            nmsEntity.getMethod("setPosition", double.class, double.class, double.class).invoke(entityObject, x, y, z);
            if (child != HoloChild.CUSTOM_DROP) {
                // Text lines use the living-entity spawn packet; item lines use the generic spawn
                // packet with an int argument of 2.
                Constructor<?> constructor = spawnEntityLivingClass.getConstructor(entityLivingClass);
                spawnCache.put(constructor.newInstance(entityObject), child);
            } else {
                Constructor<?> constructor = spawnEntityClass.getConstructor(ClassList.Entity.toClass(), int.class);
                spawnCache.put(constructor.newInstance(entityObject, 2), child);

                // These packets are tagged ADDON because they belong to the item line spawned just
                // before them, not to a line of their own.
                spawnCache.put(ClassList.PacketPlayOutEntityMetadata.toClass().getConstructor(int.class, ClassList.DataWathcer.toClass(), boolean.class).newInstance(id, nmsEntity.getMethod("getDataWatcher").invoke(entityObject), true), HoloChild.ADDON);

                // Sends a zero velocity for the item's entity id.
                spawnCache.put(ClassList.PacketPlayOutEntityVelocity.toClass().getConstructor(int.class, double.class, double.class, double.class).newInstance(id, 0, 0, 0), HoloChild.ADDON);
            }
            // The destroy packet is added last, only after every spawn packet for this line was
            // built without throwing.
            destroyCache.add(getDestroyPacket(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Object getDestroyPacket(int... id) {
        try {
            // The whole id array is passed as the constructor's single int[] argument; on failure
            // the error is printed and null is returned.
            return destroyPacketConstructor.newInstance(new Object[]{
                    id});
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @EventHandler
    public void manipulate(PlayerArmorStandManipulateEvent e) {
        // Cancels manipulation of every invisible armor stand, whether or not it belongs to a
        // hologram.
        if (!e.getRightClicked().isVisible()) {
            e.setCancelled(true);
        }
    }
}
