// Stand-in for the Minecraft server's chicken: the ticks until it lays an egg, saved to and loaded
// from its NBT as EggLayTime.
package net.minecraft.server.v1_12_R1;

public class EntityChicken extends EntityLiving {
    private int eggLayTime = 6000;

    public EntityChicken(World world) {
        super(world);
    }

    @Override
    public NBTTagCompound save(NBTTagCompound nbt) {
        nbt.setInt("EggLayTime", eggLayTime);
        return super.save(nbt);
    }

    @Override
    public void f(NBTTagCompound nbt) {
        super.f(nbt);
        eggLayTime = nbt.getInt("EggLayTime");
    }
}
