// Stand-in for WorldGuard's DefaultFlag: the flags the plugin reads.
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {
    public static final StateFlag PVP = new StateFlag();
}
