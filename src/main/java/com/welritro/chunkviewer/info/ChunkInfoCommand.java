/*
 * Handles /chunkviewer for players holding the chunkviewer.viewchunk permission. It resolves info
 * for the chunk the player stands in, either from the cache or from a fresh scan, and shows it
 * with the chat flag -c or the inventory flag -i. A second argument of any content forces a
 * rescan. Every path returns true, so Bukkit never prints the command's own usage text.
 */
package com.welritro.chunkviewer.info;

import com.welritro.chunkviewer.ChunkViewer;

import org.bukkit.Chunk;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChunkInfoCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            Chunk chunk = player.getChunk();
            ChunkInfo chunkInfo;
            if (player.hasPermission("chunkviewer.viewchunk")) {
                // Accepts one or two arguments. Anything else gets the syntax help.
                if (args.length > 0 && args.length < 3) {
                    //[-c/-i] (-f)
                    chunkInfo = handleArgs(args.length == 2, player, chunk);
                    if (args[0].equalsIgnoreCase("-c")) {
                        try {
                            ChunkInfo.display(chunkInfo, player, false);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else if (args[0].equalsIgnoreCase("-i")) {
                        try {
                            ChunkInfo.display(chunkInfo, player, true);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else {
                        player.sendMessage("§7[§3ChunkViewer§7] §8(§cArguments in regular parantheses are optional§8)");
                        player.sendMessage("§7[§3ChunkViewer§7] §cSyntax: §7/chunkviewer [§f-c §7| §f-i§7] §7(§f-f§7)");
                        return true;
                    }
                } else {
                    player.sendMessage("§7[§3ChunkViewer§7] §8(§cArguments in regular parantheses are optional§8)");
                    player.sendMessage("§7[§3ChunkViewer§7] §cSyntax: §7/chunkviewer [§f-c §7| §f-i§7] §7(§f-f§7)");
                    return true;
                }
            }
            // Reached only when the permission is missing, because every permitted branch returns
            // earlier.
            player.sendMessage("§7[§3ChunkViewer§7] §cYou don't seem to have the permissions to use this command.");
        } else {
            sender.sendMessage("§cInvalid executor");
        }
        return true;
    }

    /**
     * A forced request always scans anew. Otherwise cached info is reused, and only a missing
     * entry causes a scan. In both cases the constructor caches the result itself.
     */
    private ChunkInfo handleArgs(boolean isForced, Player player, Chunk chunk) {
        ChunkInfo info;
        if (isForced) {
            info = new ChunkInfo(player, chunk, true);
        } else {
            if (ChunkViewer.getInstance().hasChunkInfo(chunk)) {
                info = ChunkViewer.getInstance().getChunkInfo(chunk);
            } else {
                info = new ChunkInfo(player, chunk, true);
            }
        }
        return info;
    }
}
