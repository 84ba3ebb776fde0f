/*
 * Locks the ChunkViewer menu by cancelling clicks and drags in any view whose title matches the
 * menu title, ignoring case. This keeps the display items from being taken or moved.
 */
package com.welritro.chunkviewer.info;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class InfoListener implements Listener {

    @EventHandler
    public void handleClick(InventoryClickEvent event) {
        // Clicks outside the window report a null clicked inventory and are left alone.
        if(event.getClickedInventory() != null && event.getView().getTitle().equalsIgnoreCase("§aChunkViewer")) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void handleDrag(InventoryDragEvent event) {
        if(event.getView().getTitle().equalsIgnoreCase("§aChunkViewer")) {
            event.setCancelled(true);
        }
    }
}
