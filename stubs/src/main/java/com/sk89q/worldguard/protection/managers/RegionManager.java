// Stand-in for WorldGuard's region manager: the regions of one world.
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;

public class RegionManager {
    /**
     * A public list here; WorldGuard adds regions by id through addRegion.
     */
    public final List<ProtectedRegion> regions = new ArrayList<>();

    public ApplicableRegionSet getApplicableRegions(Location location) {
        return new ApplicableRegionSet(regions.stream().filter(r -> r.contains(location)).collect(Collectors.toList()));
    }
}
