// Stand-in for the Bukkit API's Monster.
package org.bukkit.entity;

import org.bukkit.Chunk;

public class Monster extends Entity {

    public Monster(Chunk chunk) {
        super(chunk);
    }
}
