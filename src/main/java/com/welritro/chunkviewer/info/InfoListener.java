package com.welritro.chunkviewer.info;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InfoListener implements Listener {

    @EventHandler
    public void handleClick(InventoryClickEvent event) {
        if(event.getClickedInventory() != null && event.getView().getTitle().equalsIgnoreCase("§aChunkViewer")) {
            if(event.getCurrentItem() != null) {
                event.setCancelled(true);
            }
        }
    }
}
