/*
 * Shows a colored text message in one player's action bar, resending it on a timer until a
 * countdown runs out. setMessage stores the translated text as a JSON fragment. show starts a
 * repeating task that wraps that fragment into a chat component by reflection, builds the chat
 * packet with the constructor that fits the server version, and sends it.
 */
package me.arvin.lib.actionbar;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import me.arvin.lib.Main;
import me.arvin.lib.reflection.Reflection;
import me.arvin.lib.reflection.minecraft.Minecraft;
import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;
import me.arvin.lib.util.TextUtil;

import com.google.gson.JsonPrimitive;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ActionBar {

    private Class<?> IChatBaseComponent = new NMSClassResolver().resolveSilent("IChatBaseComponent");
    private Class<?> PlayOutChat = new NMSClassResolver().resolveSilent("PacketPlayOutChat");
    private String format = "";
    /**
     * Number of sends left. The task started by show counts this field down on each run, so
     * getDuration changes while a message is showing.
     */
    private int duration = 1;

    public ActionBar setMessage(String s) {
        // JsonPrimitive quotes and escapes the translated text, giving a fragment such as
        // "text":"Hi". show wraps it in braces to form the whole component.
        format = "\"text\":" + new JsonPrimitive(TextUtil.translate(s));
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public ActionBar setDuration(int t) {
        duration = t;
        return this;
    }

    public void show(Player p) {
        // Runs at once and then every 20 server ticks, until the countdown stops it.
        new BukkitRunnable() {
            public void run() {
                // The counter is decremented before sending, so a duration of 0 or less still
                // sends once. A duration of 3 sends on three runs: the counter goes 2, 1, 0, and
                // the task cancels after the third send.
                duration--;
                try {
                    // Static JSON parser of the chat component serializer
                    Method fromJson = IChatBaseComponent.getDeclaredClasses()[0].getMethod("a", String.class);
                    Object chat = fromJson.invoke(null, "{" + format + "}");
                    Object packet;
                    if (Minecraft.VERSION.olderThan(Minecraft.Version.v1_12_R1)) {
                        final Constructor<?> constructor = PlayOutChat.getConstructor(IChatBaseComponent, byte.class);
                        // Before 1.12 the packet takes a byte position, and 2 places the text in
                        // the action bar.
                        packet = constructor.newInstance(chat, (byte) 2);
                    } else {
                        final Class<?> type = new NMSClassResolver().resolveSilent("ChatMessageType");
                        final Constructor<?> constructor = PlayOutChat.getConstructor(IChatBaseComponent, type);
                        // From 1.12 on, the position is a ChatMessageType enum value, and the
                        // third constant takes the place of the byte 2.
                        packet = constructor.newInstance(chat, type.getEnumConstants()[2]);
                    }
                    Reflection.sendPacket(p, packet);
                } catch (Exception e) {
                    // A failed lookup or send is only printed, and the countdown still runs to its
                    // end.
                    e.printStackTrace();
                }
                if (duration < 1) {
                    cancel();
                }
            }
        }.runTaskTimer(Main.get(), 0, 20);
    }
}
