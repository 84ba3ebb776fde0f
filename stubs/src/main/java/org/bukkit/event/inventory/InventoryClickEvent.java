// Stand-in for the Bukkit API's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryInteractEvent {

    private final int slot;

    /** A slot that is not in the top inventory, such as -999, is a click outside the window. */
    public InventoryClickEvent(InventoryView view, int slot) {
        super(view);
        this.slot = slot;
    }

    public Inventory getClickedInventory() {
        // Unlike Bukkit, slots below the top give null.
        return slot >= 0 && slot < getView().getTopInventory().getSize() ? getView().getTopInventory() : null;
    }
}
