/*
 * Resolves server classes by name once, when the enum is first initialized, so each constant holds
 * a ready Class for reflective use. The one-argument constructor resolves through
 * NMSClassResolver. The two-argument form with false uses OBCClassResolver instead, and those
 * names can carry a subpackage prefix such as "entity.CraftPlayer". Because resolution runs in the
 * constructors, first access to any constant resolves every entry. NMSEntity is one user of these
 * classes.
 */
package me.arvin.lib.enums;

import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;
import me.arvin.lib.reflection.resolver.minecraft.OBCClassResolver;

public enum ClassList {
    Block_Position("BlockPosition"),

    /**
     * The false flag selects the OBC resolver rather than the NMS one.
     */
    Craft_World("CraftWorld", false),

    /**
     * The prefix before the dot names a subpackage inside the OBC base package.
     */
    Craft_Player("entity.CraftPlayer", false),

    Craft_ItemStack("inventory.CraftItemStack", false),

    Craft_Server("CraftServer", false),

    DataWathcer("DataWatcher"),

    EnumParticle("EnumParticle"),

    IChatBaseComponent("IChatBaseComponent"),

    IntHashMap("IntHashMap"),

    GroupDataEntity("GroupDataEntity"),

    PacketPlayOutTitle("PacketPlayOutTitle"),

    PacketPlayOutChat("PacketPlayOutChat"),

    PacketPlayOutAttachEntity("PacketPlayOutAttachEntity"),

    PacketPlayOutEntityMetadata("PacketPlayOutEntityMetadata"),

    PacketPlayOutEntityVelocity("PacketPlayOutEntityVelocity"),

    PacketPlayOutSpawnEntityLiving("PacketPlayOutSpawnEntityLiving"),

    PacketPlayOutSpawnEntity("PacketPlayOutSpawnEntity"),

    PacketPlayOutEntityDestroy("PacketPlayOutEntityDestroy"),

    PacketPlayOutWorldParticles("PacketPlayOutWorldParticles"),

    Player_List("PlayerList"),

    Packet("Packet"),

    Entity("Entity"),

    Entity_Animal("EntityAnimal"),

    Entity_Chicken("EntityChicken"),

    Entity_Player("EntityPlayer"),

    Entity_Human("EntityHuman"),

    Entity_ArmorStand("EntityArmorStand"),

    Entity_Living("EntityLiving"),

    Entity_Insentient("EntityInsentient"),

    Entity_Tracker("EntityTracker"),

    Entity_Slime("EntitySlime"),

    Entity_Tracker_Entry("EntityTrackerEntry"),

    Entity_Item("EntityItem"),

    Item("Item"),

    ItemStack("ItemStack"),

    Connection("PlayerConnection"),

    PacketPlayOutPosition("PacketPlayOutPosition"),

    Vec3D("Vec3D"),

    World("World"),

    WorldServer("WorldServer");

    /**
     * Set once during enum initialization; toClass returns this same object on every call.
     */
    private final Class<?> clazz;

    ClassList(String name){
        clazz = new NMSClassResolver().resolveSilent(name);
    }

    /**
     * Passing true gives the same result as the one-argument constructor.
     */
    ClassList(String name, boolean nms){
        if (nms) {
            clazz = new NMSClassResolver().resolveSilent(name);
        }else{
            clazz = new OBCClassResolver().resolveSilent(name);
        }
    }

    public Class<?> toClass(){
        return clazz;
    }

}
