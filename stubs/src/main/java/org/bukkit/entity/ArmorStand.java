// Stand-in for Bukkit's ArmorStand: an armor stand, visible unless set invisible.
package org.bukkit.entity;

public class ArmorStand {
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
