// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * A class here; Bukkit's Inventory is an interface.
 */
public class Inventory {
    private final ItemStack[] items;
    private final String name;

    public Inventory(int size, String name) {
        this.items = new ItemStack[size];
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    @Override
    public String toString() {
        String filled = "";
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                filled += (filled.isEmpty() ? "" : ", ") + slot + "=" + items[slot];
            }
        }
        return name + " {" + filled + "}";
    }
}
