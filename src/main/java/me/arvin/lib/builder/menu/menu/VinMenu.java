/*
 * Holds a chest menu as an array of MenuItem indexed by slot, renders it into a Bukkit inventory,
 * and dispatches clicks to the items. open builds a fresh inventory whose MenuHolder points back
 * to this menu, and it fills every slot by asking each item for its icon. update later re-renders
 * in place, but only while the player's top inventory still belongs to this menu. onInventoryClick
 * runs the clicked item's handler and, one tick later, carries out at most one follow-up the
 * handler requested. Parent links let a child menu reopen the menu it came from.
 */
package me.arvin.lib.builder.menu.menu;

import java.util.Arrays;

import me.arvin.lib.Main;
import me.arvin.lib.builder.menu.MenuListener;
import me.arvin.lib.builder.menu.event.ItemClickEvent;
import me.arvin.lib.builder.menu.item.MenuItem;
import me.arvin.lib.builder.menu.item.StaticMenuItem;
import me.arvin.lib.builder.menu.player.PlayerMenu;
import me.arvin.lib.enums.AMaterial;
import me.arvin.lib.sound.SoundList;
import me.arvin.lib.sound.SoundUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class VinMenu {
    /**
     * One shared instance, so every menu filled through fillEmptySlots() holds the same filler
     * item.
     */
    private static final MenuItem EMPTY_SLOT_ITEM = new StaticMenuItem(" ", AMaterial.GRAY_STAINED_GLASS_PANE.parseItem());
    private String name;
    private SizeMenu size;
    private int page;
    private int maxstack;
    /**
     * The length always follows size. Null entries render as empty slots and ignore clicks.
     */
    private MenuItem[] items;
    private VinMenu parent;
    private boolean cancelclick;
    /**
     * Each constructor calls loadDefault first, then overrides the name, size, items or parent it
     * was given.
     */
    public VinMenu() {
        loadDefault();
    }

    public VinMenu(String name) {
        loadDefault();
        this.name = name;
    }

    public VinMenu(String name, SizeMenu size) {
        loadDefault();
        this.name = name;
        this.size = size;
        this.items = new MenuItem[size.getNumeric()];
    }

    public VinMenu(String name, SizeMenu size, VinMenu parent) {
        loadDefault();
        this.name = name;
        this.size = size;
        this.items = new MenuItem[size.getNumeric()];
        this.parent = parent;
    }

    public void loadDefault() {
        this.name = "Inventory";
        this.size = SizeMenu.ONE_LINE;
        this.page = 1;
        this.maxstack = 64;
        this.items = new MenuItem[this.size.getNumeric()];
        this.cancelclick = true;
    }

    public String getName() {
        return this.name;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int newPage) {
        this.page = newPage;
    }

    public SizeMenu getSize() {
        return this.size;
    }

    public void setSize(SizeMenu newSize) {
        this.size = newSize;
        // Existing items keep their slots. Growing pads with nulls, and shrinking drops the slots
        // past the new end.
        items = Arrays.copyOf(items, size.getNumeric());
    }

    public boolean hasParent() {
        if (this.parent != null) return true;
        return false;
    }

    public VinMenu getParent() {
        return this.parent;
    }

    public VinMenu setParent(VinMenu parent) {
        this.parent = parent;
        return this;
    }

    public int getMaxStack() {
        return this.maxstack;
    }

    public VinMenu setMaxStack(int x) {
        this.maxstack = x;
        return this;
    }

    public boolean cancelOnClick() {
        return this.cancelclick;
    }

    public VinMenu setCancelOnClick(boolean cancel) {
        this.cancelclick = cancel;
        return this;
    }

    public void clearSlot() {
        if (this.size != null) {
            // After destroy size is null, so this leaves an empty array instead of failing.
            items = new MenuItem[size.getNumeric()];
        } else {
            items = new MenuItem[0];
        }
    }

    public MenuItem getItem(int position) {
        // No range check is done, so a position outside 0 to size - 1 throws.
        return this.items[position];
    }

    public VinMenu setItem(int position, MenuItem menuItem) {
        this.items[position] = menuItem;
        return this;
    }

    public VinMenu fillEmptySlots() {
        return fillEmptySlots(EMPTY_SLOT_ITEM);
    }

    public VinMenu fillEmptySlots(MenuItem menuItem) {
        fillEmptySlots(menuItem, 0, items.length);
        return this;
    }

    public VinMenu fillEmptySlots(MenuItem menuItem, int end) {
        fillEmptySlots(menuItem, 0, end);
        return this;
    }

    public VinMenu fillEmptySlots(MenuItem menuItem, int start, int end) {
        // Only null slots are filled, and end is bounded by the array length. For example, end 100
        // on a 9-slot menu stops at 9.
        for(int i = start; i < items.length && i < end; i++) {
            if (items[i] == null) {
                items[i] = menuItem;
            }
        }
        return this;
    }

    /**
     * Empty hook for subclasses. open calls it before the inventory is built.
     */
    public void MenuOpenEvent(Player player) {

    }

    public void MenuCloseEvent(Player player) {

    }

    public void open(Player player) {
        // Registers the click listener lazily on the first open.
        if (!MenuListener.getInstance().isRegistered(Main.get())) {
            MenuListener.getInstance().register(Main.get());
        }
        Inventory openedInv = player.getOpenInventory().getTopInventory();
        if (openedInv != null && openedInv.getHolder() instanceof MenuHolder) {
            MenuHolder holder = (MenuHolder) openedInv.getHolder();
            // If another menu of this kind is open, it is closed first. Reopening the same menu
            // skips the close.
            if (holder.getMenu() != this) {
                player.closeInventory();
            }
        }
        MenuOpenEvent(player);
        // The MenuHolder lets update and click handling find this menu from the inventory.
        Inventory inventory = Bukkit.createInventory(new MenuHolder(this, Bukkit.createInventory(player, size.getNumeric()))
                , size.getNumeric(), this.name);
        inventory.setMaxStackSize(maxstack);
        apply(inventory, player);
        player.openInventory(inventory);
        SoundUtil.play(player, SoundList.BEAM);
        // Records this menu through PlayerMenu.setLastestMenu for the player.
        PlayerMenu.setLastestMenu(player, this);
    }

    public void update(Player player) {
        if (player.getOpenInventory() != null) {
            Inventory inventory = player.getOpenInventory().getTopInventory();
            // If the player has since moved to another inventory, this does nothing.
            if (inventory.getHolder() instanceof MenuHolder && ((MenuHolder) inventory.getHolder()).getMenu().equals(this)) {
                apply(inventory, player);
                player.updateInventory();
            }
        }
    }

    private void apply(Inventory inventory, Player player) {
        // Writes every slot, including nulls, so slots cleared since the last render become empty.
        for(int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                inventory.setItem(i, items[i].getFinalIcon(player));
            } else {
                inventory.setItem(i, null);
            }
        }
    }

    public void onInventoryClick(InventoryClickEvent e) {
        int slot = e.getRawSlot();
        // Raw slots below the menu size are the top inventory. Clicks in the player's own
        // inventory pass through untouched.
        if (slot >= 0 && slot < size.getNumeric()) {
            // By default clicks are cancelled in the top inventory, even on empty slots.
            if (cancelclick) e.setCancelled(true);
            if (items[slot] != null) {
                Player player = (Player) e.getWhoClicked();
                MenuItem item = items[slot];
                SoundUtil.play(player, item.getClickSound());
                ItemClickEvent itemClickEvent = new ItemClickEvent(e, this);
                item.onItemClick(itemClickEvent);
                // The click is also cancelled if either the item or the handler asks for it.
                if (item.cancelClick() || itemClickEvent.willCancel()) {
                    e.setCancelled(true);
                }
                // Follow-up actions run a tick later, after the click has been processed
                new BukkitRunnable() {
                    @Override
                    public void run() {

                        // Only the first requested action runs, in the order update, close,
                        // reopen, go back. For example, a handler setting both willUpdate and
                        // willGoBack only redraws.
                        if (itemClickEvent.willUpdate()) {
                            update(player);
                        } else if (itemClickEvent.willClose()) {
                            player.closeInventory();
                        } else if (itemClickEvent.willReopen()) {
                            open(player);
                        } else if (itemClickEvent.willGoBack()) {
                            // Without a parent, going back does nothing and the menu stays open.
                            if (hasParent()) {
                                parent.open(player);
                            }
                        }
                    }
                }.runTaskLater(Main.get(), 1);
            }
        }
    }

    public void destroy() {
        // Leaves the menu unusable. open, update and clicks would fail on the null size or items.
        this.name = null;
        this.size = null;
        this.items = null;
        this.parent = null;
        this.maxstack = 0;
        this.page = 0;
    }
}
