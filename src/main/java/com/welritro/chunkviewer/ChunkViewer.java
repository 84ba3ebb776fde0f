/*
 * Keeps a plugin-wide cache of scanned chunk data keyed by chunk, and registers the command and
 * the inventory listener at startup. ChunkInfo instances add themselves to this cache when they
 * are constructed. Each cached entry is dropped seven minutes after it is first stored. The static
 * instance is set in onEnable, so getInstance returns null before the plugin is enabled.
 */
package com.welritro.chunkviewer;

import com.welritro.chunkviewer.info.ChunkInfo;
import com.welritro.chunkviewer.info.ChunkInfoCommand;
import com.welritro.chunkviewer.info.InfoListener;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChunkViewer extends JavaPlugin {

    private static ChunkViewer instance;
    /**
     * Plain HashMap. Entries are added from the ChunkInfo constructor and removed by a scheduled
     * task that Bukkit runs on the main thread.
     */
    private Map<Chunk, ChunkInfo> loadedInfos;

    @Override
    public void onEnable() {
        instance = this;
        loadedInfos = new HashMap<>();

        Bukkit.getPluginManager().registerEvents(new InfoListener(), this);
        getCommand("chunkviewer").setExecutor(new ChunkInfoCommand());
    }

    @Override
    public void onDisable() {
    }

    public static ChunkViewer getInstance() {
        return instance;
    }

    public Map<Chunk, ChunkInfo> getLoadedInfos() {
        return loadedInfos;
    }

    /**
     * Only the first info for a chunk is stored, and later calls leave the existing entry alone.
     * The delay is 7*20*60 = 8400 ticks, which is seven minutes at 20 ticks per second. The task
     * then removes whatever is stored under that chunk at that moment.
     */
    public void addChunkInfo(Chunk chunk, ChunkInfo chunkInfo) {
        if(!loadedInfos.containsKey(chunk)) {
            loadedInfos.put(chunk, chunkInfo);
            Bukkit.getScheduler().runTaskLater(this, new Runnable() {
                @Override
                public void run() {
                    loadedInfos.remove(chunk);
                }
            }, 7 * 20 * 60);
        }
    }

    public void removeChunkInfo(Chunk chunk) {
        loadedInfos.remove(chunk);
    }

    public ChunkInfo getChunkInfo(Chunk chunk) {
        return loadedInfos.get(chunk);
    }

    /**
     * When forced, constructing the new info also caches it. Otherwise this returns null if
     * nothing is cached for the player's chunk.
     */
    public ChunkInfo getChunkInfo(Player player, boolean forced) {
        return (forced) ? new ChunkInfo(player, player.getChunk(), forced) : loadedInfos.get(player.getChunk());
    }

    public boolean hasChunkInfo(Chunk chunk) {
        return loadedInfos.containsKey(chunk);
    }
}
