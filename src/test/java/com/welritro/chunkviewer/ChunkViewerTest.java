/*
 * Runs the chunk viewer plug-in against the stub server. Each test builds a chunk, puts a player
 * in it and runs the chunkviewer command as that player. It then checks one of these: the opened
 * window's items, the messages sent, the scan cache and its expiry, or which inventory events get
 * cancelled. Names and lore are compared exactly, colour codes included.
 */
package com.welritro.chunkviewer;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChunkViewerTest {

    private static final String PERMISSION = "chunkviewer.viewchunk";

    @BeforeAll
    static void loadPlugin() throws Exception {
        // Loads the plug-in once for the whole class, so its command, listeners and any cached
        // scans are shared by every test.
        Bukkit.loadPlugin();
    }

    /**
     * Puts the given blocks at x 0, 1, 2 and so on, with y and z at 0, in a chunk at (7, -3);
     * every other block reads as air.
     */
    private static Chunk chunk(boolean slime, Material... blocks) {
        Chunk chunk = new Chunk(7, -3, slime);
        for (int x = 0; x < blocks.length; x++) {
            chunk.getBlock(x, 0, 0).setType(blocks[x]);
        }
        return chunk;
    }

    /**
     * An empty slot or no open window ends in a NullPointerException here.
     */
    private static ItemMeta item(Player player, int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta();
    }

    private static void assertItem(Player player, int slot, String name, String... lore) {
        assertEquals(name, item(player, slot).getDisplayName());
        assertEquals(asList(lore), item(player, slot).getLore());
    }

    /**
     * Fires the event through the plug-in manager so the plug-in's listeners can cancel it.
     */
    private static boolean cancelled(InventoryInteractEvent event) {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void inventoryShowsTheFiguresOfThePlayersChunk() {
        // Twelve blocks give Total blocks 12, with air not counted; nine distinct types give 9
        // unique; the chest and the ender chest give Chests 2, and the two coal ores give Coal 2.
        Chunk chunk = chunk(true, STONE, STONE, STONE, DIRT, COAL_ORE, COAL_ORE, IRON_ORE, DIAMOND_ORE,
                CHEST, ENDER_CHEST, NETHER_PORTAL, WATER);
        // One desert block among plains ones; the biome lore is compared as a set, so the order of
        // its lines does not matter.
        chunk.getBlock(3, 0, 0).setBiome(Biome.DESERT);
        new Slime(chunk);
        new Monster(chunk);
        new Entity(chunk);
        // The slime, the monster, the plain entity and the player make the four creatures.
        Player player = new Player(chunk, PERMISSION);

        assertTrue(player.performCommand("chunkviewer -i"));

        assertEquals("§aChunkViewer", player.getOpenInventory().getTitle());
        assertItem(player, 11, "§cGeneral Information", "§7Coordinates (x,z)§8: §27 §2, -3", "§7Slime-Chunk§8: §2true",
                "§7Total blocks§8: §212", "§7Total unique blocks§8: 9");
        assertItem(player, 13, "§cMobs", "§7Total creatures§8: §f4", "§7Slimes§8: §f1", "§7Players§8: §f1",
                "§7Monsters§8: §f1", "§7Other§8: §f1");
        assertItem(player, 15, "§cChests", "§7Chests§8: §aYes §8(§f2§8)");
        assertItem(player, 28, "§cPortals", "§7Nether-Portal§8: §aYes", "§7End-Portal§8: §cNo");
        assertEquals("§cBiomes", item(player, 34).getDisplayName());
        assertEquals(new HashSet<>(asList("§dPLAINS", "§dDESERT")), new HashSet<>(item(player, 34).getLore()));
        assertItem(player, 39, "§cLiquids", "§7Water§8: §aYes", "§7Lava§8: §cNo");
        assertItem(player, 41, "§cOres", "§7Coal§8: §aYes §8(§f2§8)", "§7Iron§8: §aYes §8(§f1§8)", "§7Gold§8: §cNo",
                "§7Emeralds§8: §cNo", "§7Diamonds§8: §aYes §8(§f1§8)", "§7Redstone§8: §cNo", "§7Lapis§8: §cNo");
    }

    @Test
    void chatFormatIsNotImplementedAndOpensTheInventory() {
        Player player = new Player(chunk(false, STONE), PERMISSION);

        player.performCommand("chunkviewer -c");

        assertEquals(asList("§7[§3ChunkViewer§7] §cChat output hasn't been implemented yet. §7§oAccio Update!~"),
                player.getMessages());
        assertEquals("§aChunkViewer", player.getOpenInventory().getTitle());
    }

    @Test
    void scanIsKeptForSevenMinutesUnlessForced() {
        Chunk chunk = chunk(false, STONE);
        new Player(chunk, PERMISSION).performCommand("chunkviewer -i");
        // The lava is placed after the first scan, so only the forced -f rescan sees it.
        chunk.getBlock(5, 5, 5).setType(LAVA);
        Player other = new Player(chunk, PERMISSION);

        other.performCommand("chunkviewer -i");
        assertItem(other, 39, "§cLiquids", "§7Water§8: §cNo", "§7Lava§8: §cNo");
        other.performCommand("chunkviewer -i -f");
        assertItem(other, 39, "§cLiquids", "§7Water§8: §cNo", "§7Lava§8: §aYes");
        // The forced rescan is what the cache now holds for the chunk, whether looked up by chunk
        // or through the player.
        assertSame(ChunkViewer.getInstance().getChunkInfo(chunk), ChunkViewer.getInstance().getChunkInfo(other, false));

        // Seven minutes are 7 * 60 * 20 = 8400 ticks; the entry is still held one tick short and
        // is gone at 8400.
        Bukkit.getScheduler().advance(7 * 20 * 60 - 1);
        assertTrue(ChunkViewer.getInstance().hasChunkInfo(chunk));
        Bukkit.getScheduler().advance(1);
        assertFalse(ChunkViewer.getInstance().hasChunkInfo(chunk));
    }

    @Test
    void wrongUseIsRefused() {
        List<String> syntax = asList("§7[§3ChunkViewer§7] §8(§cArguments in regular parantheses are optional§8)",
                "§7[§3ChunkViewer§7] §cSyntax: §7/chunkviewer [§f-c §7| §f-i§7] §7(§f-f§7)");
        // No flag, a repeated flag and an unknown flag each get the two syntax lines and no
        // window.
        for (String command : asList("chunkviewer", "chunkviewer -i -f -f", "chunkviewer -x")) {
            Player player = new Player(chunk(false, STONE), PERMISSION);
            player.performCommand(command);
            assertEquals(syntax, player.getMessages(), command);
            assertNull(player.getOpenInventory(), command);
        }

        Player stranger = new Player(chunk(false, STONE));
        stranger.performCommand("chunkviewer -i");
        assertEquals(asList("§7[§3ChunkViewer§7] §cYou don't seem to have the permissions to use this command."),
                stranger.getMessages());
        assertNull(stranger.getOpenInventory());

        List<String> console = new ArrayList<>();
        // A non-player sender, here a lambda collecting its messages, is refused.
        Bukkit.dispatchCommand(console::add, "chunkviewer -i");
        assertEquals(asList("§cInvalid executor"), console);
    }

    @Test
    void clicksAndDragsInTheChunkViewerWindowAreCancelled() {
        Player player = new Player(chunk(false, STONE), PERMISSION);
        player.performCommand("chunkviewer -i");
        InventoryView view = player.getOpenInventory();

        assertTrue(cancelled(new InventoryClickEvent(view, 11)));
        assertTrue(cancelled(new InventoryClickEvent(view, 0)));
        assertTrue(cancelled(new InventoryDragEvent(view)));
        // -999 is a click outside the window, which stays uncancelled.
        assertFalse(cancelled(new InventoryClickEvent(view, -999)));

        // Another window lets the same click and drag through, so only the viewer's window is
        // guarded.
        InventoryView chest = player.openInventory(Bukkit.createInventory(null, 27, "Chest"));
        assertFalse(cancelled(new InventoryClickEvent(chest, 11)));
        assertFalse(cancelled(new InventoryDragEvent(chest)));
    }
}
