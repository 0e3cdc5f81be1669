/*
 * Menu button, red wool named Close by default, whose click asks the menu to close.
 */
package me.arvin.lib.builder.menu.item;

import java.util.Arrays;
import java.util.List;

import me.arvin.lib.builder.item.ItemBuilder;
import me.arvin.lib.builder.menu.event.ItemClickEvent;
import me.arvin.lib.enums.AMaterial;

import org.bukkit.inventory.ItemStack;

public class CloseItem extends StaticMenuItem {

        /**
         * The no-arg constructor reads these public static defaults, so reassigning them changes
         * later CloseItem instances.
         */
        public static String displayname = "&4Close";
        public static List<String> lore = Arrays.asList("&b[&cClick&b] &rClick to close");
        public static ItemStack stack = new ItemBuilder(
                        AMaterial.RED_WOOL.parseMaterial())
                        .buildMeta().item().build();

        public CloseItem() {
                super(displayname, stack, lore);
        }

        public CloseItem(ItemStack i, String dn, List<String> l) {
                super(dn, i, l);
        }

        @Override
        public void onItemClick(ItemClickEvent event) {
                // Close clears reopen, go-back and update requests, so the menu closes even if
                // another handler set one before.
                event.setWillClose(true);
        }
}
