// Stand-in for the Minecraft server's NBT compound: named integer tags.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Integer> tags = new HashMap<>();

    public void setInt(String key, int value) {
        tags.put(key, value);
    }

    public int getInt(String key) {
        return tags.getOrDefault(key, 0);
    }
}
