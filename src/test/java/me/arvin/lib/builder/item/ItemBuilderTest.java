/*
 * Checks ItemBuilder and the meta builders. Names and lore are read from a config section,
 * AMaterial names map to legacy materials with data values, firework meta is written to a config
 * section and read back, and firework-charge and spawn-egg meta are set. The builders wrap an
 * ItemStack, and build writes the meta back into that stack, which is where the assertions read
 * it. A stack of the wrong kind fails with ClassCastException, and a spawn-egg builder with no
 * item fails with IllegalStateException.
 */
package me.arvin.lib.builder.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import me.arvin.lib.TestServer;
import me.arvin.lib.enums.AMaterial;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;
import org.junit.jupiter.api.Test;

class ItemBuilderTest {

    /**
     * Builds one star effect with a single color and a single fade color, so that two effects can
     * still be told apart after a round trip.
     */
    private static FireworkEffect effect(Color color, Color fade) {
        return FireworkEffect.builder().with(FireworkEffect.Type.STAR)
                .withColor(Arrays.asList(color)).withFade(Arrays.asList(fade)).build();
    }

    @Test
    void items() {
        // Starts the shared server before any item meta is built.
        TestServer.get();
        ConfigurationSection section = new ConfigurationSection();
        section.set("name", "&aBack");
        section.set("lore", Arrays.asList("&bgo"));
        // The section's name and lore end up on the meta, with their "&" codes turned into color
        // codes.
        ItemStack stone = new ItemBuilder(Material.STONE).buildMeta().fromConfig(section, true).item().build();
        assertEquals("\u00A7aBack", stone.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("\u00A7bgo"), stone.getItemMeta().getLore());

        // RED_WOOL maps to WOOL with data value 14. A durability given through withDurability
        // replaces the mapped one, so the green glass ends at 5.
        ItemStack wool = new ItemBuilder(AMaterial.RED_WOOL).buildMeta().item().build();
        assertEquals(Material.WOOL, wool.getType());
        assertEquals(14, wool.getDurability());
        ItemStack glass = new ItemBuilder(AMaterial.GREEN_STAINED_GLASS).withDurability(5).buildMeta().item().build();
        assertEquals(Material.STAINED_GLASS, glass.getType());
        assertEquals(5, glass.getDurability());
        // parseItem returns the legacy item together with its color's data value, here 7.
        assertEquals(7, AMaterial.GRAY_STAINED_GLASS_PANE.parseItem().getDurability());
    }

    @Test
    void fireworkToAndFromConfig() {
        Color red = Color.fromRGB(255, 0, 0), blue = Color.fromRGB(0, 0, 255), white = Color.fromRGB(255, 255, 255);
        ItemBuilder rocket = new ItemBuilder(Material.FIREWORK);
        // build writes the power and both effects into the rocket's stack, which is how a second
        // builder over the same ItemBuilder can read them for toConfig.
        new FireworkMetaBuilder(rocket).withPower(2).withEffects(effect(red, white), effect(blue, red)).build();
        ConfigurationSection section = new FireworkMetaBuilder(rocket).toConfig(new ConfigurationSection());

        // Reading the section into a bare firework restores power 2 and both effects in order,
        // with their colors, fade colors and type.
        FireworkMeta read = new FireworkMetaBuilder(new ItemStack(Material.FIREWORK)).fromConfig(section, true).build();
        assertEquals(2, read.getPower());
        List<FireworkEffect> effects = read.getEffects();
        assertEquals(2, effects.size());
        assertEquals(Arrays.asList(red), effects.get(0).getColors());
        assertEquals(Arrays.asList(white), effects.get(0).getFadeColors());
        assertEquals(Arrays.asList(blue), effects.get(1).getColors());
        assertEquals(Arrays.asList(red), effects.get(1).getFadeColors());
        assertEquals(FireworkEffect.Type.STAR, effects.get(1).getType());
    }

    @Test
    void starAndEgg() {
        ItemStack star = new ItemStack(Material.FIREWORK_CHARGE);
        FireworkEffect effect = effect(Color.fromRGB(0, 255, 0), Color.fromRGB(0, 0, 0));
        // build stores the effect on the star's own stack, where getItemMeta then finds it.
        new FireworkEffectMetaBuilder(star).setEffect(effect).build();
        assertEquals(effect, ((FireworkEffectMeta) star.getItemMeta()).getEffect());
        ItemStack egg = new ItemStack(Material.MONSTER_EGG);
        new SpawnEggMetaBuilder(egg).setSpawnedType(EntityType.PIG).build();
        assertEquals(EntityType.PIG, ((SpawnEggMeta) egg.getItemMeta()).getSpawnedType());

        ItemStack stone = new ItemStack(Material.STONE);
        // Reading or setting meta on a stone fails with ClassCastException, since its meta is
        // neither a firework charge nor a spawn egg.
        assertThrows(ClassCastException.class, () -> new FireworkEffectMetaBuilder(stone).getEffect());
        assertThrows(ClassCastException.class, () -> new SpawnEggMetaBuilder(stone).setSpawnedType(EntityType.PIG));
        assertThrows(IllegalStateException.class, () -> new SpawnEggMetaBuilder().getSpawnedType());
    }
}
