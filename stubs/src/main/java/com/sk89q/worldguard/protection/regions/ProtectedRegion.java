// Stand-in for WorldGuard's region: a box of blocks with the flags and member names a caller gives.
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.sk89q.worldguard.protection.flags.StateFlag;

import org.bukkit.Location;

public class ProtectedRegion {
    private final int[] box;
    public final Map<StateFlag, StateFlag.State> flags = new HashMap<>();
    public final Set<String> members = new HashSet<>();

    /**
     * WorldGuard's ProtectedRegion is abstract and takes an id; this stub builds an unnamed box
     * directly.
     */
    public ProtectedRegion(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        box = new int[] {minX, minY, minZ, maxX, maxY, maxZ};
    }

    public boolean contains(Location l) {
        double[] p = {Math.floor(l.getX()), Math.floor(l.getY()), Math.floor(l.getZ())};
        for (int i = 0; i < 3; i++) {
            if (p[i] < box[i] || p[i] > box[i + 3]) return false;
        }
        return true;
    }
}
