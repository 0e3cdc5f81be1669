/*
 * Biome lookups that sample one block per chunk-sized step around a location. getBiomes maps each
 * sampled chunk to the biome at its sample point, while the getBiome forms stop at the first match
 * and return a random block of that chunk raised to its highest block.
 */
package me.arvin.lib.util;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;

public class WorldUtil {
	
	public static HashMap<Chunk, Biome> getBiomes(Location l, int r) {
		HashMap<Chunk, Biome> biomes = new HashMap<Chunk, Biome>();
		// Radius becomes whole chunks, at least 1: r 40 gives (40 - 8) / 16 = 2, a 5 by 5 grid of
		// 25 samples.
		int chunkRadius = r < 16 ? 1 : (r - (r % 16)) / 16;
		World world = l.getWorld();
		for (int chX = -chunkRadius; chX <= chunkRadius; chX++) {
			for (int chZ = -chunkRadius; chZ <= chunkRadius; chZ++) {
				int x = (int) l.getX() + (chX * 16);
				int z = (int) l.getZ() + (chZ * 16);
				Chunk chunk = world.getChunkAt(x >> 4, z >> 4);
				// A chunk keeps the biome of its first sample if two offsets land in it.
				if (!biomes.containsKey(chunk)) {
					biomes.put(chunk, world.getBiome(x, z));
				}
			}
		}
		return biomes;
	}
	
	// Walks along the z axis until the biome is found, up to the world's edge at 30,000,000
	public static Location getBiome(Biome b, World w) {
		int chX = 1;
		int chZ = 0;
		// Returns null if the biome does not occur along this line. x stays at 16.
		while (chZ * 16 < 30000000) {
			int x = chX * 16;
			int z = chZ * 16;
			Biome biome = w.getBiome(x, z);
			if (biome == b) {
				Random rand = new Random();
				int rx = rand.nextInt(16);
				int rz = rand.nextInt(16);
				// rx and rz are chunk-relative, so the result is a random block within the
				// matching chunk, with Y then set from getHighestBlockYAt.
				Location loc = new Location(w, x, 0, z).getChunk().getBlock(rx, 0, rz).getLocation();
				loc.setY(w.getHighestBlockYAt((int) loc.getX(), (int) loc.getZ()));
				return loc;
			}
			chZ++;
		}
		return null;
	}
	
	public static Location getBiome(Biome b, World w, int r) {
		// Searches around block 0, 0 of the world.
		return getBiome(b, new Location(w, 0, 0, 0), r);
	}
	
	public static Location getBiome(Biome b, Location l) {
		// Radius 200 gives (200 - 8) / 16 = 12 chunks, a 25 by 25 grid.
		return getBiome(b, l, 200);
	}
	
	public static Location getBiome(Biome b, Location l, int radius) {
		int chunkRadius = radius < 16 ? 1 : (radius - (radius % 16)) / 16;
		World world = l.getWorld();
		// The grid is scanned from the negative corner, so the first match in scan order is
		// returned, not the nearest one.
		for (int chX = -chunkRadius; chX <= chunkRadius; chX++) {
			for (int chZ = -chunkRadius; chZ <= chunkRadius; chZ++) {
				int x = (int) l.getX() + (chX * 16);
				int y = (int) l.getY();
				int z = (int) l.getZ() + (chZ * 16);
				Biome biome = world.getBiome(x, z);
				if (biome == b) {
					Random rand = new Random();
					int rx = rand.nextInt(16);
					int rz = rand.nextInt(16);
					Location loc = new Location(l.getWorld(), x, y, z).getChunk().getBlock(rx, 0, rz).getLocation();
					loc.setY(world.getHighestBlockYAt((int) loc.getX(), (int) loc.getZ()));
					return loc;
				}
			}
		}
		return null;
	}
	
}
