// Stand-in for the Minecraft server's chat component: a text with its hover text, click command
// and following parts, read from JSON with Gson by the nested ChatSerializer.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class IChatBaseComponent {
    public String text, hoverText, clickCommand;
    public final List<IChatBaseComponent> siblings = new ArrayList<>();

    private static IChatBaseComponent of(JsonElement json) {
        IChatBaseComponent component = new IChatBaseComponent();
        if (json.isJsonArray()) {
            component = of(json.getAsJsonArray().get(0));
            for (int i = 1; i < json.getAsJsonArray().size(); i++) {
                component.siblings.add(of(json.getAsJsonArray().get(i)));
            }
        } else if (json.isJsonPrimitive()) {
            component.text = json.getAsString();
        } else {
            JsonObject object = json.getAsJsonObject();
            // An object's extra, color and translate keys are ignored in this stub, unlike
            // Minecraft, which reads extra into the siblings.
            component.text = object.has("text") ? object.get("text").getAsString() : "";
            if (object.has("hoverEvent")) component.hoverText = object.getAsJsonObject("hoverEvent").get("value").getAsString();
            if (object.has("clickEvent")) component.clickCommand = object.getAsJsonObject("clickEvent").get("value").getAsString();
        }
        return component;
    }

    public static class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return of(JsonParser.parseString(json));
        }
    }
}
