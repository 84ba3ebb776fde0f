// Stand-in for the Bukkit API's Slime.
package org.bukkit.entity;

import org.bukkit.Chunk;

public class Slime extends Entity {

    public Slime(Chunk chunk) {
        super(chunk);
    }
}
