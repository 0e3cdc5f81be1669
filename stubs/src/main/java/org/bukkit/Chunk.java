// Stand-in for Bukkit's Chunk: a 16 x 16 column area of a world, equal by world and coordinates.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Chunk {
    private final World world;
    private final int x, z;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public Block getBlock(int bx, int y, int bz) {
        return new Block(world, (x << 4) + (bx & 15), y, (z << 4) + (bz & 15));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Chunk && ((Chunk) o).world == world && ((Chunk) o).x == x && ((Chunk) o).z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world.getName(), x, z);
    }
}
