/*
 * Treats the meta held by a MetaBuilder as FireworkEffectMeta to get or set an item's single
 * firework effect. Each accessor calls validateInit first and then casts the shared meta. If the
 * meta is not FireworkEffectMeta, that cast fails.
 */
package me.arvin.lib.builder.item;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkEffectMeta;

public class FireworkEffectMetaBuilder extends MetaBuilder {

    public FireworkEffectMetaBuilder() {
    }

    public FireworkEffectMetaBuilder(ItemStack itemStack) {
        super(itemStack);
    }

    public FireworkEffectMetaBuilder(ItemBuilder itemBuilder) {
        super(itemBuilder);
    }

    /**
     * Takes over the other builder's meta and item builder references, so edits made here change
     * that same meta.
     */
    protected FireworkEffectMetaBuilder(MetaBuilder builder) {
        super();
        meta = builder.meta;
        itemBuilder = builder.itemBuilder;
    }

    private FireworkEffectMeta getMeta() {
        return (FireworkEffectMeta) this.meta;
    }

    public FireworkEffectMetaBuilder setEffect(FireworkEffect effect) {
        validateInit();
        getMeta().setEffect(effect);
        return this;
    }

    public boolean hasEffect() {
        validateInit();
        return getMeta().hasEffect();
    }

    public FireworkEffect getEffect() {
        validateInit();
        return getMeta().getEffect();
    }

    @Override
    public FireworkEffectMeta build() {
        return (FireworkEffectMeta) super.build();
    }
}
