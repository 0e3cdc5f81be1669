// Stand-in for Bukkit's Inventory: numbered slots holding item stacks, with its holder, title and
// stack limit.
package org.bukkit.inventory;

public class Inventory {
    protected final ItemStack[] contents;
    protected int storageSize;
    private InventoryHolder holder;
    private String title;
    private int maxStackSize = 64;

    public Inventory(int size) {
        contents = new ItemStack[size];
        storageSize = size;
    }

    public Inventory(InventoryHolder holder, int size, String title) {
        this(size);
        this.holder = holder;
        this.title = title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        // The slot keeps the very stack passed in, so later changes to that stack show in the
        // inventory; CraftBukkit stores a copy.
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

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public void setMaxStackSize(int size) {
        maxStackSize = size;
    }
}
