// Stand-in for WorldGuard's StateFlag: a flag that a region allows or denies.
package com.sk89q.worldguard.protection.flags;

public class StateFlag {
    // DENY comes last, so it is the greater state where regions disagree.
    public enum State {
        ALLOW, DENY
    }
}
