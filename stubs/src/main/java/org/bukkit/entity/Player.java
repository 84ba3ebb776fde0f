// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends Entity implements CommandSender {

    private final List<String> permissions;
    private final List<String> messages = new ArrayList<>();
    private InventoryView openInventory;

    public Player(Chunk chunk, String... permissions) {
        super(chunk);
        this.permissions = Arrays.asList(permissions);
    }

    public boolean hasPermission(String name) {
        // Only an exactly listed name counts here, unlike Bukkit, which also weighs operator
        // status and permission defaults.
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public boolean performCommand(String command) {
        return Bukkit.dispatchCommand(this, command);
    }
}
