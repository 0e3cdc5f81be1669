// Stand-in for Bukkit's FireworkEffect: an effect's type, colours and fade colours, built with
// its builder; an effect needs at least one colour.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    private final boolean flicker, trail;
    private final List<Color> colors, fadeColors;
    private final Type type;

    private FireworkEffect(Builder b) {
        if (b.colors.isEmpty()) {
            throw new IllegalStateException("Cannot make FireworkEffect without any color");
        }
        flicker = b.flicker;
        trail = b.trail;
        colors = new ArrayList<>(b.colors);
        fadeColors = new ArrayList<>(b.fades);
        type = b.type;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Gives a mutable copy, whereas Bukkit gives an immutable list; either way, changes to it
     * leave the effect unchanged.
     */
    public List<Color> getColors() {
        return new ArrayList<>(colors);
    }

    public List<Color> getFadeColors() {
        return new ArrayList<>(fadeColors);
    }

    public Type getType() {
        return type;
    }

    public static final class Builder {
        private boolean flicker, trail;
        private final List<Color> colors = new ArrayList<>(), fades = new ArrayList<>();
        private Type type = Type.BALL;

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Null entries are added as they are in this stub, whereas Bukkit rejects any entry that
         * is not a Color with IllegalArgumentException.
         */
        public Builder withColor(Iterable<Color> colors) {
            colors.forEach(this.colors::add);
            return this;
        }

        public Builder withFade(Iterable<Color> colors) {
            colors.forEach(fades::add);
            return this;
        }

        public FireworkEffect build() {
            return new FireworkEffect(this);
        }
    }
}
