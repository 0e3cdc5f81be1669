/*
 * Edits the FireworkMeta held by a MetaBuilder: it adds, removes and lists effects, sets flight
 * power, and maps all of this to and from a configuration section. fromConfig and toConfig first
 * delegate to the MetaBuilder versions, then handle power and an effects section. That section has
 * numbered children, each holding Colors and Fade Colors lists of r,g,b strings, and one Type key
 * beside them. Accessors cast the shared meta, so it must be FireworkMeta.
 */
package me.arvin.lib.builder.item;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkMetaBuilder extends MetaBuilder {


    public FireworkMetaBuilder() {
    }

    public FireworkMetaBuilder(ItemStack itemStack) {
        super(itemStack);
    }

    public FireworkMetaBuilder(ItemBuilder itemBuilder) {
        super(itemBuilder);
    }

    protected FireworkMetaBuilder(MetaBuilder builder) {
        super();
        meta = builder.meta;
        itemBuilder = builder.itemBuilder;
    }

    private FireworkMeta getMeta() {
        return (FireworkMeta) this.meta;
    }

    /**
     * The single-effect and varargs overloads both pass straight to addEffects. Each call appends
     * effects and does not replace the ones already there.
     */
    public FireworkMetaBuilder withEffects(FireworkEffect effects) {
        validateInit();
        getMeta().addEffects(effects);
        return this;
    }

    public FireworkMetaBuilder withEffects(FireworkEffect... effects) {
        validateInit();
        getMeta().addEffects(effects);
        return this;
    }

    public FireworkMetaBuilder withEffects(final Iterable<FireworkEffect> effects) {
        validateInit();
        getMeta().addEffects(effects);
        return this;
    }

    public FireworkMetaBuilder removeEffect(int index) {
        validateInit();
        getMeta().removeEffect(index);
        return this;
    }

    public FireworkMetaBuilder clearEffects() {
        getMeta().clearEffects();
        return this;
    }

    public List<FireworkEffect> getEffects() {
        validateInit();
        return getMeta().getEffects();
    }

    public int getEffectsSize() {
        validateInit();
        return getMeta().getEffectsSize();
    }

    public int getPower() {
        validateInit();
        return getMeta().getPower();
    }

    public FireworkMetaBuilder withPower(int power) {
        validateInit();
        getMeta().setPower(power);
        return this;
    }

    @Override
    public FireworkMetaBuilder fromConfig(ConfigurationSection section, boolean translateColors) {
        super.fromConfig(section, translateColors);
        if (section.contains("power")) {
            withPower(section.getInt("power"));
        }
        if (section.contains("effects")) {
            // Reads the numbered keys "0", "1", ... under "effects" up to the first one missing.
            for (int x = 0; section.contains("effects." + x); x++) {
                // The same effects section is fetched again on each pass, and each index is read
                // by relative paths such as "0.Colors".
                ConfigurationSection efsect = section.getConfigurationSection("effects");
                FireworkEffect.Builder effect = FireworkEffect.builder();
                // Every effect loaded here has flicker and trail on, whatever the stored values.
                effect.flicker(true);
                effect.trail(true);
                // Type is read from effects.Type, not from the numbered entry, so all loaded
                // effects share one type. An unknown name makes valueOf throw.
                effect.with(FireworkEffect.Type.valueOf(efsect.getString("Type")));
                List<Color> colors = new ArrayList<>();
                for (String c : efsect.getStringList(x + ".Colors")) {
                    // Each entry must be "r,g,b": for example "255,128,0" gives red 255, green
                    // 128, blue 0. Fewer than three parts, or a part that is not a number, throws.
                    String[] s = c.split("\\,");
                    int r = Integer.valueOf(s[0]);
                    int g = Integer.valueOf(s[1]);
                    int b = Integer.valueOf(s[2]);
                    Color color = Color.fromRGB(r, g, b);
                    if (color != null) {
                        System.out.println(color.toString());
                        colors.add(color);
                    }
                }
                List<Color> fades = new ArrayList<>();
                // Fade colors follow the same "r,g,b" format as the main colors.
                for (String c : efsect.getStringList(x + ".Fade Colors")) {
                    String[] s = c.split("\\,");
                    int r = Integer.valueOf(s[0]);
                    int g = Integer.valueOf(s[1]);
                    int b = Integer.valueOf(s[2]);
                    Color color = Color.fromRGB(r, g, b);
                    if (color != null) {
                        fades.add(color);
                    }
                }
                effect.withColor(colors);
                effect.withFade(fades);
                // Adds the finished effect to the meta, after any effects already there.
                withEffects(effect.build());
            }
            return this;
        } else {
            return this;
        }
    }

    @Override
    public ConfigurationSection toConfig(ConfigurationSection section) {
        ConfigurationSection sect = super.toConfig(section);
        sect.set("power", getMeta().getPower());
        // Each effect is written to the first numbered slot that is still empty, searching indexes
        // 0 to 998.
        for (FireworkEffect eff : getMeta().getEffects()) {
            for (int x = 0; x < 999; x++) {
                if (sect.get("effects." + x) == null) {
                    // Colors and fade colors are written only when present. An effect with neither
                    // leaves its slot empty, so the next effect takes the same index.
                    if (!eff.getColors().isEmpty()) {
                        List<String> s = new ArrayList<>();
                        for (Color c : eff.getColors()) {
                            s.add(c.getRed() + "," + c.getGreen() + "," + c.getBlue());
                        }
                        sect.set("effects." + x + ".Colors", s);
                    }
                    if (!eff.getFadeColors().isEmpty()) {
                        List<String> s = new ArrayList<>();
                        for (Color c : eff.getFadeColors()) {
                            s.add(c.getRed() + "," + c.getGreen() + "," + c.getBlue());
                        }
                        sect.set("effects." + x + ".Fade Colors", s);
                    }
                    // Type goes to one shared key, so the last effect's type is the one stored,
                    // which matches how fromConfig reads it.
                    sect.set("effects.Type", eff.getType().name());
                    break;
                }
            }
        }
        return sect;
    }

    @Override
    public FireworkMeta build() {
        return (FireworkMeta) super.build();
    }
}
