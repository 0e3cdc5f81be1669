/*
 * Menu button, an arrow named Back by default, whose click asks the menu to go back.
 */
package me.arvin.lib.builder.menu.item;

import java.util.Arrays;
import java.util.List;

import me.arvin.lib.builder.item.ItemBuilder;
import me.arvin.lib.builder.menu.event.ItemClickEvent;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class BackItem extends StaticMenuItem {

        /**
         * These public static defaults are read by the no-arg constructor, so changing them
         * affects BackItem instances created afterwards.
         */
        public static String displayname = "&aBack";
        public static List<String> lore = Arrays.asList("&b[&aClick&b] &rGo back");
        public static ItemStack stack = new ItemBuilder(
                        Material.ARROW)
                        .buildMeta().item().build();

        public BackItem() {
                super(displayname, stack, lore);
        }

        public BackItem(ItemStack i, String dn, List<String> l) {
                super(dn, i, l);
        }

	@Override
        public void onItemClick(ItemClickEvent event) {
                // Going back also clears any close or update request made earlier in this click.
                event.setWillGoBack(true);
        }
}
