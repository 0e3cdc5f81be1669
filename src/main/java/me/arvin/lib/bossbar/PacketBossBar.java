package me.arvin.lib.bossbar;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.arvin.lib.enums.ClassList;
import me.arvin.lib.reflection.Reflection;
import me.arvin.lib.reflection.resolver.FieldResolver;
import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;
import me.arvin.lib.util.TextUtil;

import org.bukkit.entity.Player;

/**
 * A boss bar shown to players by packets. Progress runs from 0 to 100 and is sent as 0 to 1.
 */
public class PacketBossBar {
    private static Class<?> packetClass = new NMSClassResolver().resolveSilent("PacketPlayOutBoss");
    /**
     * The packet's actions, of which ADD, REMOVE and UPDATE_PCT are the first three.
     */
    private static Object[] actions = new NMSClassResolver().resolveSilent("PacketPlayOutBoss$Action")
            .getEnumConstants();

    private final UUID id = UUID.randomUUID();
    private final List<Player> players = new ArrayList<>();
    private final String title;
    private float progress;

    public PacketBossBar(String title, float progress) {
        this.title = title;
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        for (Player player : players) {
            send(player, 2);
        }
    }

    /**
     * A copy, so callers may remove players while walking it.
     */
    public List<Player> getPlayers() {
        return new ArrayList<>(players);
    }

    public void addPlayer(Player player) {
        players.add(player);
        send(player, 0);
    }

    public void removePlayer(Player player) {
        players.remove(player);
        send(player, 1);
    }

    private void send(Player player, int action) {
        try {
            Object packet = packetClass.newInstance();
            FieldResolver resolver = new FieldResolver(packetClass);
            resolver.resolveSilent("a").set(packet, id);
            resolver.resolveSilent("b").set(packet, actions[action]);
            // The title goes through the chat component serializer's static JSON parser.
            String json = "{\"text\":\"" + TextUtil.translate(title) + "\"}";
            Class<?> serializer = ClassList.IChatBaseComponent.toClass().getDeclaredClasses()[0];
            resolver.resolveSilent("c").set(packet, serializer.getMethod("a", String.class).invoke(null, json));
            resolver.resolveSilent("d").set(packet, progress / 100);
            Reflection.sendPacket(player, packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
