/*
 * Menu button, red wool named Previous Page by default, that moves its menu back one page and asks
 * for a refresh.
 */
package me.arvin.lib.builder.menu.item;

import java.util.Arrays;
import java.util.List;

import me.arvin.lib.builder.item.ItemBuilder;
import me.arvin.lib.builder.menu.event.ItemClickEvent;
import me.arvin.lib.enums.AMaterial;
import me.arvin.lib.util.TextUtil;

import org.bukkit.inventory.ItemStack;

/**
 * Unlike the other buttons this extends MenuItem directly, using the List constructor with no
 * attribute.
 */
public class PreviousPageItem extends MenuItem {

	private static String displayname = TextUtil.translate("&cPrevious Page");
	private static List<String> lore = Arrays.asList("&b[&aClick&b] &rClick to go previous page");
	private static ItemStack stack = new ItemBuilder(
			AMaterial.RED_WOOL.parseMaterial())
			.buildMeta().item().build();

	public PreviousPageItem() {
		// The List constructor colour-translates both name and lore with TextUtil.
		super(displayname, stack, lore, null);
	}

	public PreviousPageItem(ItemStack i, String displayname, List<String> lore) {
		super(displayname, i, lore, null);
	}

	@Override
	public void onItemClick(ItemClickEvent event) {
		// The page drops by one with no lower bound checked here, e.g. page 0 would become -1.
		event.getMenu().setPage(event.getMenu().getPage() - 1);
		// Update clears reopen, go-back and close, so the menu is redrawn on the new page.
		event.setWillUpdate(true);
	}
}
