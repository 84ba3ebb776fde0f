// Stand-in for the Bukkit API's Chunk.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class Chunk {

    private final int x, z;
    /**
     * Taken as given here; in Bukkit it follows from the world seed and the chunk coordinates.
     */
    private final boolean slimeChunk;
    private final Block[] blocks = new Block[16 * 256 * 16];
    private final List<Entity> entities = new ArrayList<>();

    public Chunk(int x, int z, boolean slimeChunk) {
        this.x = x;
        this.z = z;
        this.slimeChunk = slimeChunk;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public Block getBlock(int x, int y, int z) {
        int index = (y * 16 + z) * 16 + x;
        if (blocks[index] == null) {
            blocks[index] = new Block();
        }
        return blocks[index];
    }

    public boolean isSlimeChunk() {
        return slimeChunk;
    }

    public Entity[] getEntities() {
        return entities.toArray(new Entity[0]);
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }
}
