// Stand-in for the Bukkit API's Entity.
package org.bukkit.entity;

import org.bukkit.Chunk;

public class Entity {

    private final Chunk chunk;

    public Entity(Chunk chunk) {
        this.chunk = chunk;
        chunk.addEntity(this);
    }

    public Chunk getChunk() {
        return chunk;
    }
}
