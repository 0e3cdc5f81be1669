// Stand-in for Bukkit's Color: an RGB colour with channels from 0 to 255.
package org.bukkit;

/**
 * Unlike Bukkit's Color, this stub lacks named colours such as WHITE and asRGB.
 */
public final class Color {
    private final int red, green, blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) >>> 8 != 0) {
            throw new IllegalArgumentException("Colour channels must be from 0 to 255: " + red + "," + green + "," + blue);
        }
        return new Color(red, green, blue);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).hashCode() == hashCode();
    }

    @Override
    public int hashCode() {
        return red << 16 | green << 8 | blue;
    }
}
