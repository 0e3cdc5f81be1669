/*
 * Drives VinMenu through a joined player. Opening draws each icon for that player, and each click
 * is fired as an InventoryClickEvent followed by one tick. Which menu is open is then read from
 * the MenuHolder of the top inventory. Covers placeholder filling, filler panes, sounds, click
 * forwarding and cancelling, paging, back and close items, reopening the last menu, and the
 * integer and float setting menus, whose value icon sits in slot 22.
 */
package me.arvin.lib.builder.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.arvin.lib.TestServer;
import me.arvin.lib.builder.menu.event.ItemClickEvent;
import me.arvin.lib.builder.menu.event.SettingCompleteEvent;
import me.arvin.lib.builder.menu.icon.IconAttribute;
import me.arvin.lib.builder.menu.icon.IconBuilder;
import me.arvin.lib.builder.menu.item.BackItem;
import me.arvin.lib.builder.menu.item.CloseItem;
import me.arvin.lib.builder.menu.item.MenuItem;
import me.arvin.lib.builder.menu.item.NextPageItem;
import me.arvin.lib.builder.menu.item.PreviousPageItem;
import me.arvin.lib.builder.menu.menu.MenuHolder;
import me.arvin.lib.builder.menu.menu.SettingFloat;
import me.arvin.lib.builder.menu.menu.SettingInteger;
import me.arvin.lib.builder.menu.menu.SizeMenu;
import me.arvin.lib.builder.menu.menu.VinMenu;
import me.arvin.lib.builder.menu.player.PlayerMenu;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class MenuTest {

    /** Fires a click as the server would, then ticks once for the menu's follow-up. */
    private static InventoryClickEvent click(Player p, int rawSlot, ClickType type, ItemStack cursor) {
        // Raw slots below the top inventory's size are menu slots; higher raw slots fall in the
        // player's own inventory.
        InventoryClickEvent e = new InventoryClickEvent(p.getOpenInventory(), rawSlot, type);
        e.setCursor(cursor);
        // Passes the event to every registered listener as the server would. The tick that follows
        // lets anything the menu scheduled run before the caller looks at the inventory.
        TestServer.get().getPluginManager().callEvent(e);
        TestServer.tick(1);
        return e;
    }

    private static Inventory top(Player p) {
        return p.getOpenInventory().getTopInventory();
    }

    private static VinMenu menu(Player p) {
        // Returns null when the top inventory belongs to no menu, for example after the inventory
        // was closed.
        return top(p).getHolder() instanceof MenuHolder ? ((MenuHolder) top(p).getHolder()).getMenu() : null;
    }

    @Test
    void opensWithFinalIconsAndIsTheLastMenu() {
        CraftPlayer p = TestServer.join("menuOpener");
        VinMenu menu = new VinMenu("Shop", SizeMenu.TWO_LINE);
        menu.setItem(0, new MenuItem("&a{PLAYER}", new ItemStack(Material.STONE), Arrays.asList("&7hi {PLAYER}"), null));
        // fillEmptySlots puts glass panes into every unset slot, so slot 17, the last slot of two
        // lines, holds a pane. Opening also plays the orb pickup sound.
        menu.fillEmptySlots().open(p);

        assertEquals("Shop", top(p).getTitle());
        ItemMeta meta = top(p).getItem(0).getItemMeta();
        // {PLAYER} in the name and in the lore becomes the viewer's name when the icon is drawn.
        assertEquals("\u00A7amenuOpener", meta.getDisplayName());
        assertEquals(Arrays.asList("\u00A77hi menuOpener"), meta.getLore());
        assertEquals(Material.STAINED_GLASS_PANE, top(p).getItem(17).getType());
        assertEquals(Arrays.asList("minecraft:entity.experience_orb.pickup"), p.sounds);

        // icons built from one stack keep their own names, and fill the placeholders for the player
        ItemStack shared = new ItemStack(Material.STONE);
        IconAttribute none = new IconAttribute() {
            @Override
            public void onClick(ItemClickEvent e) {
            }
        };
        // getFinalIcon works on its own copy, so two icons built from one stack keep separate
        // names and the shared stack never gains meta.
        ItemStack one = new IconBuilder("&aOne", shared, none, "&7for {PLAYER}").getFinalIcon(p);
        new IconBuilder("&bTwo", shared, none).getFinalIcon(p);
        assertEquals("§aOne", one.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§7for menuOpener"), one.getItemMeta().getLore());
        assertFalse(shared.hasItemMeta());

        p.closeInventory();
        assertSame(null, menu(p));
        // Closing leaves no menu open, and openLastestMenu reopens the menu the player had last.
        PlayerMenu.openLastestMenu(p);
        assertSame(menu, menu(p));
    }

    @Test
    void clicks() {
        CraftPlayer p = TestServer.join("menuClicker");
        List<ItemClickEvent> got = new ArrayList<>();
        List<Player> closed = new ArrayList<>();
        VinMenu parent = new VinMenu("Parent");
        // The parent is the menu that the back item opens; the override records each call made
        // when the menu closes.
        VinMenu menu = new VinMenu("Menu", SizeMenu.ONE_LINE, parent) {
            @Override
            public void MenuCloseEvent(Player player) {
                closed.add(player);
            }
        };
        IconBuilder icon = new IconBuilder(new ItemStack(Material.STONE), new IconAttribute() {
            @Override
            public void onClick(ItemClickEvent e) {
                got.add(e);
                // Only left clicks request cancelling. With the icon's and the menu's own
                // cancelling turned off, the outcome of a click on this icon rests on this call
                // alone.
                e.setWillCancel(e.getClick() == ClickType.LEFT);
            }
        });
        icon.setCancelClick(false);
        menu.setCancelOnClick(false);
        menu.setItem(0, icon).setItem(1, new NextPageItem()).setItem(2, new PreviousPageItem());
        menu.setItem(3, new BackItem()).setItem(4, new CloseItem());
        menu.setItem(5, new MenuItem(new ItemStack(Material.DIRT)) {
            @Override
            public ItemStack getFinalIcon(Player player) {
                ItemStack page = super.getFinalIcon(player);
                page.setAmount(menu.getPage());
                return page;
            }
        });
        menu.open(p);
        // Clears the open sound so that only the click sounds are checked.
        p.sounds.clear();

        ItemStack cursor = new ItemStack(Material.DIRT);
        // A right click on the icon goes through. The icon gets the same cursor stack, the clicked
        // item, the click type and the slot, and the pling sound plays.
        assertFalse(click(p, 0, ClickType.RIGHT, cursor).isCancelled());
        ItemClickEvent e = got.get(0);
        assertSame(cursor, e.getCursor());
        assertEquals(Material.STONE, e.getClicked().getType());
        assertEquals(ClickType.RIGHT, e.getClick());
        assertEquals(0, e.getSlot());
        assertEquals(Arrays.asList("minecraft:block.note.pling"), p.sounds);
        assertTrue(click(p, 0, ClickType.LEFT, null).isCancelled());
        // Raw slot 36 lies in the player's inventory, below the nine menu slots, so it reaches no
        // icon and stays uncancelled; the icon has still seen only two clicks.
        assertFalse(click(p, 36, ClickType.LEFT, null).isCancelled());
        assertEquals(2, got.size());
        // an empty menu slot is cancelled only while the menu's setting is on
        assertFalse(click(p, 6, ClickType.LEFT, cursor).isCancelled());
        menu.setCancelOnClick(true);
        assertTrue(click(p, 6, ClickType.LEFT, cursor).isCancelled());
        // Even with the setting on, clicks in the player's own inventory are left alone.
        assertFalse(click(p, 36, ClickType.LEFT, cursor).isCancelled());

        // The next-page item cancels its click and redraws the menu, so slot 5 shows page 2 as its
        // amount; the previous-page item brings it back to 1.
        assertTrue(click(p, 1, ClickType.LEFT, null).isCancelled());
        assertEquals(2, top(p).getItem(5).getAmount());
        click(p, 2, ClickType.LEFT, null);
        assertEquals(1, top(p).getItem(5).getAmount());

        // The back item opens the parent and fires MenuCloseEvent; the close item shuts the
        // inventory and fires MenuCloseEvent a second time.
        click(p, 3, ClickType.LEFT, null);
        assertSame(parent, menu(p));
        assertEquals(Arrays.asList(p), closed);
        menu.open(p);
        click(p, 4, ClickType.LEFT, null);
        assertSame(null, menu(p));
        assertEquals(2, closed.size());
    }

    @Test
    void settingMenus() {
        CraftPlayer p = TestServer.join("menuSetter");
        VinMenu parent = new VinMenu("Parent");
        List<Object> done = new ArrayList<>();
        SettingCompleteEvent event = new SettingCompleteEvent() {
            @Override
            public void onComplete(Object obj) {
                done.add(obj);
            }
        };
        // The value is shown as the stack amount of the icon in slot 22, and the top inventory
        // allows stacks of up to 999.
        new SettingInteger(0, 3, 100, event).setParent(parent).open(p);
        assertEquals(999, top(p).getMaxStackSize());
        click(p, 18, ClickType.LEFT, null);
        click(p, 24, ClickType.LEFT, null);
        assertEquals(12, top(p).getItem(22).getAmount());
        assertEquals("\u00A7aValue 12", top(p).getItem(22).getItemMeta().getDisplayName());
        click(p, 26, ClickType.LEFT, null);
        click(p, 26, ClickType.LEFT, null);
        // When the value has been lowered to 0, the icon still shows amount 1, as the done click
        // then reports 0.
        assertEquals(1, top(p).getItem(22).getAmount());
        // Slot 44 hands the value to onComplete and then opens the parent.
        click(p, 44, ClickType.LEFT, null);
        assertEquals(Arrays.asList(0), done);
        assertSame(parent, menu(p));
        // This menu shows 40 rather than 50, and the raise in slot 18 leaves it at 40.
        new SettingInteger(0, 50, 40, event).open(p);
        assertEquals("\u00A7aValue 40", top(p).getItem(22).getItemMeta().getDisplayName());
        click(p, 18, ClickType.LEFT, null);
        assertEquals("\u00A7aValue 40", top(p).getItem(22).getItemMeta().getDisplayName());

        // The float value is shown with a decimal in the name, while the amount carries the whole
        // number.
        new SettingFloat(0, 1.5f, 10, event).setParent(parent).open(p);
        click(p, 18, ClickType.LEFT, null);
        click(p, 24, ClickType.LEFT, null);
        assertEquals(6, top(p).getItem(22).getAmount());
        assertEquals("\u00A7aValue 6.0", top(p).getItem(22).getItemMeta().getDisplayName());
        click(p, 26, ClickType.LEFT, null);
        click(p, 26, ClickType.LEFT, null);
        assertEquals("\u00A7aValue 0.0", top(p).getItem(22).getItemMeta().getDisplayName());
        assertEquals(1, top(p).getItem(22).getAmount());
        // Slot 36 returns to the parent without calling onComplete, so done still holds only the
        // integer result.
        click(p, 36, ClickType.LEFT, null);
        assertEquals(1, done.size());
        assertSame(parent, menu(p));
    }
}
