/*
 * Menu button, green wool named Next Page by default, that moves its menu forward one page and
 * asks for a refresh.
 */
package me.arvin.lib.builder.menu.item;

import java.util.Arrays;
import java.util.List;

import me.arvin.lib.builder.item.ItemBuilder;
import me.arvin.lib.builder.menu.event.ItemClickEvent;
import me.arvin.lib.enums.AMaterial;
import me.arvin.lib.util.TextUtil;

import org.bukkit.inventory.ItemStack;

public class NextPageItem extends StaticMenuItem {

	/**
	 * The name is colour-translated once when the class loads, while the lore stays raw.
	 */
	private static String displayname = TextUtil.translate("&aNext Page");
	private static List<String> lore = Arrays.asList("&b[&aClick&b] &rClick to go next page");
	private static ItemStack stack = new ItemBuilder(
			AMaterial.GREEN_WOOL.parseMaterial())
			.buildMeta().item().build();

	public NextPageItem() {
		super(displayname, stack, lore);
	}

	public NextPageItem(ItemStack i, String displayname, List<String> lore) {
		super(displayname, i, lore);
	}

	@Override
	public void onItemClick(ItemClickEvent event) {
		// The page is raised by one with no upper bound checked here, e.g. page 2 becomes 3.
		event.getMenu().setPage(event.getMenu().getPage() + 1);
		// Update clears reopen, go-back and close, so the menu is redrawn on the new page.
		event.setWillUpdate(true);
	}
}
