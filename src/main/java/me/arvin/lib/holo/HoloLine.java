package me.arvin.lib.holo;

/**
 * Pairs a line's kind with its payload, as Hologram reads it: text for ARMOR_STAND and SLIME
 * lines, an ItemStack for CUSTOM_DROP lines.
 */
public class HoloLine {
    private HoloChild child;
    private Object object;

    public HoloLine(HoloChild c, Object o) {
        this.child = c;
        this.object = o;
    }

    public HoloChild getChild() {
        return this.child;
    }

    public Object getObject() {
        return this.object;
    }
}
