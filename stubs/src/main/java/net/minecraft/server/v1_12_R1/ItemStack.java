// Stand-in for the Minecraft server's ItemStack: item name, count and damage.
package net.minecraft.server.v1_12_R1;

public class ItemStack {
    public final String item;
    public final int count, damage;

    public ItemStack(String item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }
}
