// Stand-in for Bukkit's Inventory: numbered slots holding item stacks.
package org.bukkit.inventory;

public class Inventory {
    protected final ItemStack[] contents;
    protected int storageSize;

    public Inventory(int size) {
        contents = new ItemStack[size];
        storageSize = size;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public int firstEmpty() {
        for (int i = 0; i < storageSize; i++) {
            if (contents[i] == null) return i;
        }
        return -1;
    }
}
