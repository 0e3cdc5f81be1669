package me.arvin.lib.holo;

/**
 * Kinds of hologram line entity, plus ADDON for extra packets belonging to an item line.
 */
public enum HoloChild {
    ARMOR_STAND,
    SLIME,
    CUSTOM_DROP,
    ADDON
}
