/*
 * Lets a player pick an int between a lower and an upper bound in a five-row menu and report it to
 * a SettingCompleteEvent. The layout and flow match SettingFloat, but the steps are 10, 5 and 1.
 * Inner items share the enclosing menu's result, min and max. Step clicks clamp result and request
 * a redraw. Confirm calls the event and then asks to go back.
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

public class SettingInteger extends VinMenu {
    /**
     * The constructor and each step click keep this inside [min, max] when min is not above max.
     * It is public for outside reads.
     */
    public int result;
    private int min;
    private int max;
    /**
     * Called only from ConfirmItem, with the value at the time of the click.
     */
    public SettingCompleteEvent event;

    public SettingInteger(int min, int start, int max, SettingCompleteEvent event) {
        super("Setting", SizeMenu.FIVE_LINE);
        // The stack limit is applied to the inventory when open runs.
        setMaxStack(999);
        int size = getSize().getNumeric();
        // Third row, slots 18 to 26: increases on the left, decreases on the right, and the
        // current value in the middle.
        setItem(18, new IncreaseItem(10));
        setItem(19, new IncreaseItem(5));
        setItem(20, new IncreaseItem(1));

        setItem(22, new ValueItem());

        setItem(24, new DecreaseItem(1));
        setItem(25, new DecreaseItem(5));
        setItem(26, new DecreaseItem(10));

        // These are the first and last slots of the bottom row, whatever the menu size is.
        setItem(size - 9, new CancelItem());
        setItem(size - 1, new ConfirmItem());
        this.min = min;
        this.max = max;
        // With min 1, max 50 and start 0, result begins at 1. If min is above max, result is min.
        this.result = Math.max(min, Math.min(start, max));
        this.event = event;
    }

    public class CancelItem extends MenuItem {
        public CancelItem() {
            super("&cCancel", new ItemBuilder(AMaterial.RED_WOOL)
                    .withDurability(14)
                    .buildMeta().item().build(),
                    Arrays.asList("&b[&aClick&b] &rCancel"), null);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
            event.setWillGoBack(true);
        }
    }

    public class ConfirmItem extends MenuItem {
        public ConfirmItem() {
            super("&aConfirm", new ItemBuilder(AMaterial.GREEN_WOOL)
                    .withDurability(5)
                    .buildMeta()
                    .item().build(),
                    Arrays.asList("&b[&aClick&b] &rConfirm"), null);
        }

        @Override
        public void onItemClick(ItemClickEvent e) {
            // The parent is opened one tick later only if one was set with setParent. Otherwise
            // the menu stays open after reporting.
            event.onComplete(result);
            e.setWillGoBack(true);
        }
    }

    public class IncreaseItem extends MenuItem {
        private int amount;

        public IncreaseItem(int amount) {
            super("&aIncrease {AMOUNT}", new ItemBuilder(AMaterial.GREEN_STAINED_GLASS)
                    .withDurability(5)
                    .buildMeta().item().build(),
                    Arrays.asList("&b[&aClick&b] &rIncrease {AMOUNT}"), null);
            this.amount = amount;
        }

        @Override
        public ItemStack getFinalIcon(Player player) {
            ItemStack finalIcon = super.getFinalIcon(player);
            // The icon count equals the step, so 10, 5 and 1 show as 10, 5 and 1 items.
            finalIcon.setAmount(amount < 1 ? 1 : amount);
            HashMap<String, Object> placeholder = new HashMap<>();
            placeholder.put("AMOUNT", amount);
            placeholder.put("VALUE", result);
            return TextUtil.placeholder(placeholder, finalIcon);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
            // Repeated clicks stop at max, and willUpdate redraws all slots on the next tick.
            result = Math.min(result + amount, max);
            event.setWillUpdate(true);
        }
    }

    public class DecreaseItem extends MenuItem {
        private int amount;

        public DecreaseItem(int amount) {
            super("&cDecrease {AMOUNT}", new ItemBuilder(AMaterial.RED_STAINED_GLASS)
                    .withDurability(14)
                    .buildMeta().item().build(),
                    Arrays.asList("&b[&cClick&b] &rDecrease {AMOUNT}"), null);
            this.amount = amount;
        }

        @Override
        public ItemStack getFinalIcon(Player player) {
            ItemStack finalIcon = super.getFinalIcon(player);
            // This caps the count at 64 and sets no lower bound. The steps used here are 1, 5 and
            // 10, so each icon shows its own step.
            finalIcon.setAmount(amount > 64 ? 64 : amount);
            HashMap<String, Object> placeholder = new HashMap<>();
            placeholder.put("AMOUNT", amount);
            placeholder.put("VALUE", result);
            return TextUtil.placeholder(placeholder, finalIcon);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
            // Repeated clicks stop at min.
            result = Math.max(result - amount, min);
            event.setWillUpdate(true);
        }
    }

    public class ValueItem extends MenuItem {
        public ValueItem() {
            super("&aValue {VALUE}", new ItemBuilder(AMaterial.WHITE_STAINED_GLASS)
                    .buildMeta().item().build(),
                    Arrays.asList("&b[&aValue&b] &r{VALUE}"), null);
        }

        @Override
        public ItemStack getFinalIcon(Player player) {
            ItemStack finalIcon = super.getFinalIcon(player);
            // The count is kept between 1 and 64. For example, 0 shows 1 item and 150 shows 64.
            finalIcon.setAmount((result > 64 ? 64 : result < 1 ? 1 : result));
            HashMap<String, Object> placeholder = new HashMap<>();
            placeholder.put("VALUE", result);
            return TextUtil.placeholder(placeholder, finalIcon);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
            // Clicking the display changes no value and only redraws.
            event.setWillUpdate(true);
        }
    }
}
