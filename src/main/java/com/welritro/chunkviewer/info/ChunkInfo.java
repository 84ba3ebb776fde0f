/*
 * Scans one chunk's blocks and entities into counts and flags, caches itself in the plugin's map,
 * and shows the results to a player as a locked 54-slot chest menu. The constructor runs the scan
 * before registering the instance, so a cached instance is always fully populated. Players who
 * reuse a cached instance get a shallow clone with the player swapped in, which leaves the cached
 * copy's player unchanged.
 */
package com.welritro.chunkviewer.info;

import com.welritro.chunkviewer.ChunkViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChunkInfo implements Cloneable {

    /**
     * The player who receives the menu. The static display swaps it on a clone.
     */
    private Player player;
    private Chunk chunk;
    private boolean forced;
    /**
     * Count per non-air material. The values sum to the total block figure shown in the menu.
     */
    private Map<Material, Integer> blockFrequency;
    private Set<Biome> biomes;
    private boolean isSlime;
    /**
     * Entity buckets. Each entity lands in at most one of players, slimes or monsters, and other
     * holds the rest.
     */
    private int slimes = 0, monsters = 0, players = 0, other = 0;
    private int creatures;
    private int diamonds, emeralds, gold, iron, coal, lapis, redstone;
    private int chests;
    private boolean hasNetherPortal, hasEndPortal;
    private boolean hasWater, hasLava;

    public ChunkInfo(Player player, Chunk chunk, boolean forced) {
        this.player = player;
        this.chunk = chunk;
        this.forced = forced;

        populateInfo();
        // The scan runs before caching. A forced build first evicts any cached entry, because
        // addChunkInfo ignores chunks that are already present and would otherwise keep the old
        // data.
        if(forced) {
            ChunkViewer.getInstance().removeChunkInfo(chunk);
        }
        ChunkViewer.getInstance().addChunkInfo(chunk, this);
    }

    /**
     * Walks every column with x and z in 0..15 and height in 0..255, which is 16*16*256 = 65,536
     * block lookups. Air is skipped, so it counts toward neither the frequencies nor the biomes.
     * Biomes are gathered only from non-air blocks.
     */
    private void populateInfo() {
        blockFrequency = new HashMap<>();
        biomes = new HashSet<>();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 256; y++) {
                    Block block = chunk.getBlock(x, y, z);
                    if (block != null) {
                        if(block.getType() == Material.AIR) {
                            continue;
                        }

                        // The first sighting of a material stores 1 and later sightings increment
                        // it. For example, three stone blocks give STONE=3.
                        if (blockFrequency.containsKey(block.getType())) {
                            blockFrequency.put(block.getType(), blockFrequency.get(block.getType()) + 1);
                        } else {
                            blockFrequency.put(block.getType(), 1);
                        }
                        biomes.add(block.getBiome());
                        // Materials not listed here change nothing beyond their frequency count.
                        switch (block.getType()) {
                            case CHEST:
                            case CHEST_MINECART:
                            case TRAPPED_CHEST:
                            case ENDER_CHEST:
                                chests++;
                                break;
                            case DIAMOND_ORE:
                                diamonds++;
                                break;
                            case COAL_ORE:
                                coal++;
                                break;
                            case EMERALD_ORE:
                                emeralds++;
                                break;
                            case GOLD_ORE:
                                gold++;
                                break;
                            case IRON_ORE:
                                iron++;
                                break;
                            case LAPIS_ORE:
                                lapis++;
                                break;
                            case REDSTONE_ORE:
                                redstone++;
                                break;
                            case END_PORTAL:
                                hasEndPortal = true;
                                break;
                            case NETHER_PORTAL:
                                hasNetherPortal = true;
                                break;
                            case WATER:
                                hasWater = true;
                                break;
                            case LAVA:
                                hasLava = true;
                                break;
                        }
                    }
                }
            }
        }
        isSlime = chunk.isSlimeChunk();
        // Total entity count, players included. It is used below to derive the other bucket.
        creatures = chunk.getEntities().length;
        for (Entity entity : chunk.getEntities()) {
            // The order of checks fixes the bucket: player first, then slime, then monster. An
            // entity matching several types is therefore counted only once.
            if (entity instanceof Player) {
                players++;
            } else if (entity instanceof Slime) {
                slimes++;
            } else if (entity instanceof Monster) {
                monsters++;
            }
        }
        // The remainder. For example, 10 entities with 1 player, 2 slimes and 3 monsters leave 4
        // other.
        other = creatures - slimes - monsters - players;
    }


    /**
     * Builds seven item icons whose lore carries the numbers, places them in a six-row chest view
     * and opens it for the stored player. Passing false only sends a notice and then takes the
     * inventory path.
     */
    public void display(boolean inventoryFormat) {
        if (inventoryFormat) {
            // This title must match InfoListener's check, apart from case, or clicks in this menu
            // are not cancelled.
            Inventory display = Bukkit.createInventory(null, 9*6, "§aChunkViewer");
            ItemStack chunkInfo = new InfoBuilder(Material.GRASS_BLOCK)
                    .withName("§cGeneral Information")
                    .withLore("§7Coordinates (x,z)§8: §2" + chunk.getX() + " §2, " + chunk.getZ(),
                            "§7Slime-Chunk§8: §2" + isSlime,
                            "§7Total blocks§8: §2" + blockFrequency.values().stream().mapToInt(Integer::intValue).sum(),
                            "§7Total unique blocks§8: "+ blockFrequency.keySet().size())
                    .build();
            ItemStack mobInfo = new InfoBuilder(Material.SKELETON_SKULL)
                    .withName("§cMobs")
                    .withLore("§7Total creatures§8: §f" + creatures, "§7Slimes§8: §f" + slimes, "§7Players§8: §f" + players, "§7Monsters§8: §f" + monsters, "§7Other§8: §f" + other)
                    .build();
            ItemStack chestInfo = new InfoBuilder(Material.CHEST)
                    .withName("§cChests")
                    .withLore("§7Chests§8: " + ((chests > 0) ? "§aYes §8(§f" + chests + "§8)" : "§cNo"))
                    .build();
            ItemStack portalInfo = new InfoBuilder(Material.END_PORTAL_FRAME)
                    .withName("§cPortals")
                    .withLore("§7Nether-Portal§8: " + ((hasNetherPortal) ? "§aYes" : "§cNo"),
                            "§7End-Portal§8: " + ((hasEndPortal) ? "§aYes" : "§cNo"))
                    .build();
            ItemStack liquidInfo = new InfoBuilder(Material.BUCKET)
                    .withName("§cLiquids")
                    .withLore("§7Water§8: " + ((hasWater) ? "§aYes" : "§cNo")
                            , "§7Lava§8: " + ((hasLava) ? "§aYes" : "§cNo"))
                    .build();
            // Built without lore here because the number of biome lines depends on how many biomes
            // the scan found. The lore is set on the item's meta below.
            ItemStack biomesInfo = new InfoBuilder(Material.ACACIA_SAPLING)
                    .withName("§cBiomes")
                    .build();
            ItemMeta biomesMeta = biomesInfo.getItemMeta();
            List<String> biomesLore = new ArrayList<>();
            for (Biome biome : biomes) {
                biomesLore.add("§d" + biome.name());
            }
            biomesMeta.setLore(biomesLore);
            biomesInfo.setItemMeta(biomesMeta);
            ItemStack oreInfo = new InfoBuilder(Material.IRON_PICKAXE)
                    .withName("§cOres")
                    .withLore("§7Coal§8: " + ((coal > 0) ? "§aYes §8(§f" + coal + "§8)" : "§cNo")
                            , "§7Iron§8: " + ((iron > 0) ? "§aYes §8(§f" + iron + "§8)" : "§cNo")
                            , "§7Gold§8: " + ((gold > 0) ? "§aYes §8(§f" + gold + "§8)" : "§cNo")
                            , "§7Emeralds§8: " + ((emeralds > 0) ? "§aYes §8(§f" + emeralds + "§8)" : "§cNo")
                            , "§7Diamonds§8: " + ((diamonds > 0) ? "§aYes §8(§f" + diamonds + "§8)" : "§cNo")
                            , "§7Redstone§8: " + ((redstone > 0) ? "§aYes §8(§f" + redstone + "§8)" : "§cNo")
                            , "§7Lapis§8: " + ((lapis > 0) ? "§aYes §8(§f" + lapis + "§8)" : "§cNo"))
                    .build();
            // Slots count row by row from 0, with nine per row. Slots 11, 13 and 15 sit in the
            // second row, 28 and 34 near the ends of the fourth, and 39 and 41 in the fifth.
            display.setItem(11, chunkInfo);
            display.setItem(13, mobInfo);
            display.setItem(15, chestInfo);
            display.setItem(28, portalInfo);
            display.setItem(34, biomesInfo);
            display.setItem(39, liquidInfo);
            display.setItem(41, oreInfo);
            player.openInventory(display);
        } else {
            //TODO: Implement chat-print-handler
            player.sendMessage("§7[§3ChunkViewer§7] §cChat output hasn't been implemented yet. §7§oAccio Update!~");
            // Falls back to the inventory view, so chat requests still show the data.
            display(true);
        }
    }

    /**
     * Clones so the cached instance keeps its original player. The clone is shallow, so it shares
     * the frequency map and biome set with the cached copy. Object.clone does not throw here
     * because the class implements Cloneable.
     */
    public static void display(ChunkInfo chunkInfo, Player player, boolean inventoryFormat) throws CloneNotSupportedException {
        ChunkInfo info = (ChunkInfo) chunkInfo.clone();
        info.setPlayer(player);
        info.display(inventoryFormat);
    }

    public Player getPlayer() {
        return player;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public void setChunk(Chunk chunk) {
        this.chunk = chunk;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
