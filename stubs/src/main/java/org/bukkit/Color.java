// Stand-in for Bukkit's Color: an RGB colour.
package org.bukkit;

public final class Color {
    private final int red, green, blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) >> 8 != 0) throw new IllegalArgumentException("RGB out of range");
        return new Color(red, green, blue);
    }
}
