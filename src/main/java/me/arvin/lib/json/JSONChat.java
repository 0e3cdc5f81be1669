/*
 * Builds a chat message as a JSON array of text parts and sends it to one player as a chat packet.
 * Each add call appends one object body to a shared joiner in call order, and show wraps all of
 * them in an array led by an empty string.
 */
package me.arvin.lib.json;

import java.lang.reflect.Constructor;
import java.util.StringJoiner;

import me.arvin.lib.reflection.Reflection;
import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;
import me.arvin.lib.util.TextUtil;

import com.google.gson.JsonPrimitive;

import org.bukkit.entity.Player;

public class JSONChat {

    private StringJoiner list;

    public JSONChat() {
        // The delimiter closes one object and opens the next, so parts stay bare bodies. Two parts
        // become ["",{...},{...}] in show, and no parts give ["",{}].
        list = new StringJoiner("},{");
    }

    public JSONChat addMessage(String s) {
        list.add("\"text\":" + new JsonPrimitive(TextUtil.translate(s)));
        return this;
    }

    public JSONChat addJSON(String s, String d, String c) {
        list.add("\"text\":" + new JsonPrimitive(TextUtil.translate(s)) + "," + "\"hoverEvent\":{"
                + "\"action\":\"show_text\"," + "\"value\":"
                + new JsonPrimitive(TextUtil.translate(d)) + "}," + "\"clickEvent\":{"
                + "\"action\":\"run_command\"," + "\"value\":" + new JsonPrimitive(c) + "}");
        return this;
    }

    public void show(Player p) {
        try {
            Class<?> chatComponent = new NMSClassResolver().resolve("IChatBaseComponent");
            // Any lookup, parse or send failure only prints a trace, and nothing reaches the
            // player.
            Object chat = chatComponent.getDeclaredClasses()[0].getMethod("a", String.class).invoke(null, "[\"\",{" + list.toString() + "}]");
            Constructor<?> cons = new NMSClassResolver().resolve("PacketPlayOutChat").getConstructor(chatComponent);
            Object packet = cons.newInstance(chat);
            Reflection.sendPacket(p, packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
