// Example server, not part of the Bukkit API: does a server's part for ChunkViewer (see the README).
package org.bukkit;

import static org.bukkit.Material.*;

import java.io.*;
import java.util.*;

import org.bukkit.block.Biome;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public final class ExampleServer {

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        Bukkit.loadPlugin();

        Chunk chunk = new Chunk(3, -2, true);
        Material[] layers = {BEDROCK, STONE, STONE, DIRT, GRASS_BLOCK};
        Material[] extras = {COAL_ORE, COAL_ORE, IRON_ORE, DIAMOND_ORE, CHEST, WATER, LAVA};
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < layers.length; y++) {
                    chunk.getBlock(x, y, z).setType(layers[y]);
                    chunk.getBlock(x, y, z).setBiome(x < 8 ? Biome.PLAINS : Biome.FOREST);
                }
            }
        }
        for (int i = 0; i < extras.length; i++) {
            chunk.getBlock(2 * i, 1 + i % 3, i).setType(extras[i]);
        }
        new Slime(chunk);
        new Monster(chunk);
        Player player = new Player(chunk, "chunkviewer.viewchunk");
        List<String> console = new ArrayList<>();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            out.println("> " + line);
            if (line.startsWith("click ") || line.equals("drag")) {
                InventoryInteractEvent event = line.equals("drag") ? new InventoryDragEvent(player.getOpenInventory())
                        : new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(line.substring(6)));
                Bukkit.getPluginManager().callEvent(event);
                out.println(line + " cancelled: " + event.isCancelled());
            } else if (!(line.startsWith("/") ? player.performCommand(line.substring(1)) : Bukkit.dispatchCommand(console::add, line))) {
                out.println("Unknown command");
            }
            player.getMessages().forEach(message -> out.println("player was sent: " + message));
            console.forEach(message -> out.println("console was sent: " + message));
            player.getMessages().clear();
            console.clear();
            if (player.getOpenInventory() != null) {
                Inventory inventory = player.getOpenInventory().getTopInventory();
                out.println("open inventory: " + player.getOpenInventory().getTitle());
                for (int slot = 0; slot < inventory.getSize(); slot++) {
                    ItemStack item = inventory.getItem(slot);
                    if (item != null) {
                        out.println("  slot " + slot + ": " + item.getItemMeta().getDisplayName());
                        item.getItemMeta().getLore().forEach(lore -> out.println("    " + lore));
                    }
                }
            }
        }
    }
}
