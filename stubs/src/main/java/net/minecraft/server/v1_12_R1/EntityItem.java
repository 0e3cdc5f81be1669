// Stand-in for the Minecraft server's EntityItem: a dropped item with its age.
package net.minecraft.server.v1_12_R1;

public class EntityItem extends Entity {
    public int age;
    public ItemStack itemStack;

    public EntityItem(World world) {
        super(world);
    }

    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }
}
