/*
 * Builds a named item with lore: the constructor keeps a stack and a copy of its meta, the
 * with-methods edit that copy and return the builder, and build writes it back.
 */
package com.welritro.chunkviewer.info;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InfoBuilder {

    private ItemStack item;
    private ItemMeta meta;

    public InfoBuilder(Material material) {
        item = new ItemStack(material);
        meta = item.getItemMeta();
    }

    public InfoBuilder withName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public InfoBuilder withLore(String... lore) {
        meta.setLore(Arrays.asList(lore));
        return this;
    }

    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
