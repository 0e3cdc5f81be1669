// Stand-in for WorldGuard's ApplicableRegionSet: the regions that hold a location.
package com.sk89q.worldguard.protection;

import java.util.List;
import java.util.Objects;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class ApplicableRegionSet {
    private final List<ProtectedRegion> regions;

    public ApplicableRegionSet(List<ProtectedRegion> regions) {
        this.regions = regions;
    }

    // Null when no region sets the flag; DENY where any region denies it.
    public StateFlag.State getFlag(StateFlag flag) {
        return regions.stream().map(r -> r.flags.get(flag)).filter(Objects::nonNull).max(Enum::compareTo).orElse(null);
    }

    // Anyone builds outside regions; inside, only a member of each region.
    public boolean canBuild(LocalPlayer player) {
        return regions.stream().allMatch(r -> r.members.contains(player.getName()));
    }
}
