/*
 * Lets a player pick a float between a lower and an upper bound in a five-row menu, then passes
 * the chosen value to a SettingCompleteEvent. The constructor puts step buttons and a value
 * display in the third row, and Cancel and Confirm at the ends of the bottom row. Every inner item
 * reads or writes the enclosing menu's result, min and max fields. Each step click clamps result
 * to the range and asks VinMenu to redraw, so every icon's {AMOUNT} and {VALUE} placeholders show
 * the new total. Confirm reports result and then asks to go back, while Cancel only asks to go
 * back.
 */
package me.arvin.lib.builder.menu.menu;

import java.util.Arrays;
import java.util.HashMap;

import me.arvin.lib.builder.item.ItemBuilder;
import me.arvin.lib.builder.menu.event.ItemClickEvent;
import me.arvin.lib.builder.menu.event.SettingCompleteEvent;
import me.arvin.lib.builder.menu.item.MenuItem;
import me.arvin.lib.enums.AMaterial;
import me.arvin.lib.util.TextUtil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SettingFloat extends VinMenu {
    /**
     * The constructor and every step click keep this inside [min, max] as long as min is not above
     * max. It is public, so callers can read it directly.
     */
    public float result;
    private float min;
    private float max;
    /**
     * Receives result when Confirm is clicked. Cancel never calls it.
     */
    public SettingCompleteEvent event;

    public SettingFloat(float min, float start, float max, SettingCompleteEvent event) {
        super("Setting", SizeMenu.FIVE_LINE);
        // Raises the inventory stack limit above the default of 64, and open applies it with
        // setMaxStackSize.
        setMaxStack(999);
        int size = getSize().getNumeric();
        // Slots 18 to 26 form the third row. Larger increases sit on the left, larger decreases on
        // the right, and the value display is in the middle at 22.
        setItem(18, new IncreaseItem(5f));
        setItem(19, new IncreaseItem(1f));
        setItem(20, new IncreaseItem(0.5f));

        setItem(22, new ValueItem());

        setItem(24, new DecreaseItem(0.5f));
        setItem(25, new DecreaseItem(1f));
        setItem(26, new DecreaseItem(5f));

        // size - 9 and size - 1 are the first and last slots of the bottom row, so these two
        // buttons move with the menu size.
        setItem(size - 9, new CancelItem());
        setItem(size - 1, new ConfirmItem());
        this.min = min;
        this.max = max;
        // Clamps the start value into the range. With min 0, max 10 and start 12, result begins at
        // 10. If min is above max, result becomes min.
        this.result = Math.max(min, Math.min(start, max));
        this.event = event;
    }

    public class ConfirmItem extends MenuItem {
        public ConfirmItem() {
            super("&aConfirm", new ItemBuilder(AMaterial.GREEN_WOOL)
                    .buildMeta()
                    .item().build(),
                    Arrays.asList("&b[&aClick&b] &rConfirm"), null);
        }

        @Override
        public void onItemClick(ItemClickEvent e) {
            // Reports the value as it stands at the click. Going back runs one tick later and only
            // opens a parent set with setParent, because this constructor sets none.
            event.onComplete(result);
            e.setWillGoBack(true);
        }
    }

    public class CancelItem extends MenuItem {
        public CancelItem() {
            super("&cCancel", new ItemBuilder(AMaterial.RED_WOOL)
                    .buildMeta()
                    .item().build(),
                    Arrays.asList("&b[&aClick&b] &rCancel"), null);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
            event.setWillGoBack(true);
        }
    }

    public class IncreaseItem extends MenuItem {
        private float amount;

        public IncreaseItem(float amount) {
            super("&aIncrease {AMOUNT}", new ItemBuilder(AMaterial.GREEN_STAINED_GLASS)
                    .withDurability(5)
                    .buildMeta()
                    .item().build(),
                    Arrays.asList("&b[&aClick&b] &rIncrease {AMOUNT}"), null);
            this.amount = amount;
        }

        @Override
        public ItemStack getFinalIcon(Player player) {
            ItemStack finalIcon = super.getFinalIcon(player);
            // The stack count shows the step size, rounded down, with at least one item: 0.5 shows
            // 1 and 5 shows 5.
            finalIcon.setAmount(amount < 1 ? 1 : (int) amount);
            HashMap<String, Object> placeholder = new HashMap<>();
            placeholder.put("AMOUNT", amount);
            placeholder.put("VALUE", result);
            return TextUtil.placeholder(placeholder, finalIcon);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
            // This only changes the field, up to max. willUpdate makes VinMenu redraw every slot a
            // tick later, so the value and the labels show the new total.
            result = Math.min(result + amount, max);
            event.setWillUpdate(true);
        }
    }

    public class DecreaseItem extends MenuItem {
        private float amount;

        public DecreaseItem(float amount) {
            super("&cDecrease {AMOUNT}", new ItemBuilder(AMaterial.RED_STAINED_GLASS)
                    .buildMeta()
                    .item().build(),
                    Arrays.asList("&b[&cClick&b] &rDecrease {AMOUNT}"), null);
            this.amount = amount;
        }

        @Override
        public ItemStack getFinalIcon(Player player) {
            ItemStack finalIcon = super.getFinalIcon(player);
            finalIcon.setAmount(amount < 1 ? 1 : (int) amount);
            HashMap<String, Object> placeholder = new HashMap<>();
            placeholder.put("AMOUNT", amount);
            placeholder.put("VALUE", result);
            return TextUtil.placeholder(placeholder, finalIcon);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
            // This mirrors the increase. With result 0.3, step 0.5 and min 0, result becomes 0,
            // not -0.2.
            result = Math.max(result - amount, min);
            event.setWillUpdate(true);
        }
    }

    public class ValueItem extends MenuItem {
        public ValueItem() {
            super("&aValue {VALUE}", new ItemBuilder(AMaterial.WHITE_STAINED_GLASS_PANE)
                    .buildMeta().item().build(),
                    Arrays.asList("&b[&aValue&b] &r{VALUE}"), null);
        }

        @Override
        public ItemStack getFinalIcon(Player player) {
            ItemStack finalIcon = super.getFinalIcon(player);
            // The count is kept between 1 and 64, and the cast truncates. For example, 0.5 shows 1,
            // 12.7 shows 12 and 200 shows 64.
            finalIcon.setAmount((result > 64 ? 64 : result < 1 ? 1 : (int) result));
            HashMap<String, Object> placeholder = new HashMap<>();
            placeholder.put("VALUE", result);
            return TextUtil.placeholder(placeholder, finalIcon);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
            // Clicking the display changes no value and only triggers a redraw.
            event.setWillUpdate(true);
        }
    }
}
