/*
 * Text helpers for chat and items: '&' colour translation, {KEY} placeholder swapping in strings,
 * arrays, lists and item names and lore, plus a two-colour progress bar, a percent roll and
 * integer checks. getPlaceholder builds a key-to-value map for a player that the map-based
 * placeholder methods consume.
 */
package me.arvin.lib.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import me.arvin.lib.reflection.minecraft.Minecraft;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TextUtil {

	public static String firstCapital(String s) {
		// Colours are stripped so only the visible text is recased, then that text is swapped back
		// into s, e.g. "&aHELLO" gives "&aHello".
		String strip = ChatColor.stripColor(TextUtil.translate(s));
		s = s.replace(strip, strip.substring(0, 1).toUpperCase() + strip.substring(1).toLowerCase());
		return s;
	}

	public static String translate(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	/**
	 * Edits the given list in place and returns the same list, so the list must support set.
	 */
	public static List<String> translate(List<String> s) {
		for (int x=0; x<s.size(); x++) {
			s.set(x, translate(s.get(x)));
		}
		return s;
	}
	
	public static String dynamicBar(double current, double start) {
		// The bar is 30 characters of green then red, each count truncated: current 10 of start 40
		// gives 7.5, so 7 green and 22 red.
		double progress = current/start*30;
		return "§a§l"+StringUtils.repeat("█", (int) progress)+"§c§l"+StringUtils.repeat("█", (int) (30 - progress));
	}

	public static String replace(String ph, String t, String s) {
		// The literal ph is matched as given, without braces or upper-casing, after s is
		// translated.
		return StringUtils.replace(translate(s), ph, t);
	}

	/**
	 * Changes the meta of i itself and returns the same stack.
	 */
	public static ItemStack placeholder(String ph, String t, ItemStack i) {
		if (i.hasItemMeta()) {
			ItemMeta meta = i.getItemMeta();
			if (meta.hasDisplayName())
				meta.setDisplayName(TextUtil.placeholder(ph, t, meta.getDisplayName()));
			if (meta.hasLore()) {
				List<String> lore = meta.getLore();
				for (int x = 0; x < lore.size(); x++) {
					lore.set(x, TextUtil.placeholder(ph, t, lore.get(x)));
				}
				meta.setLore(lore);
			}
			i.setItemMeta(meta);
		}
		return i;
	}
	
	public static String placeholder(String ph, String t, String s) {
		// s is translated before the swap, so '&' codes inside t stay as typed; ph "name" matches
		// "{NAME}".
		return StringUtils.replace(TextUtil.translate(s), "{"+ph.toUpperCase()+"}", t);
	}
	
	/**
	 * Replaces entries in place; a null array is returned as null.
	 */
	public static String[] placeholder(String ph, String t, String... s) {
		if (s == null)
			return s;
		for (int x = 0; x < s.length; x++) {
			s[x] = placeholder(ph, t, s[x]);
		}
		return s;
	}
	
	/**
	 * Builds a new list and leaves s unchanged.
	 */
	public static List<String> placeholder(String ph, String t, List<String> s) {
		List<String> l = new ArrayList<String>();
		for (String string : s)
			l.add(placeholder(ph, t, string));
		return l;
	}
	
	public static ItemStack placeholder(HashMap<String, Object> ph, ItemStack i) {
		if (i.hasItemMeta()) {
			ItemMeta meta = i.getItemMeta();
			if (meta.hasDisplayName())
				meta.setDisplayName(TextUtil.placeholder(ph, meta.getDisplayName()));
			if (meta.hasLore()) {
				List<String> lore = meta.getLore();
				for (int x = 0; x < lore.size(); x++) {
					lore.set(x, TextUtil.placeholder(ph, lore.get(x)));
				}
				meta.setLore(lore);
			}
			i.setItemMeta(meta);
		}
		return i;
	}
	
	public static String placeholder(HashMap<String, Object> ph, String s) {
		for (String p : ph.keySet()) {
			// Keys are upper-cased and values turned to text with String.valueOf, so a null value
			// becomes "null"; unlike the single-key form, s is not colour-translated here.
			s = StringUtils.replace(s, "{"+p.toUpperCase()+"}", String.valueOf(ph.get(p)));
		}
		return s;
	}
	
	public static String[] placeholder(HashMap<String, Object> ph, String... s) {
		for (int x = 0; x < s.length; x++) {
			s[x] = placeholder(ph, s[x]);
		}
		return s;
	}
	
	public static List<String> placeholder(HashMap<String, Object> ph, List<String> s) {
		List<String> l = new ArrayList<String>();
		for (String string : s)
			l.add(placeholder(ph, string));
		return l;
	}
	
	/**
	 * A null player gives an empty map; HEIGHT is added only on servers newer than v1_12_R1.
	 */
	public static HashMap<String, Object> getPlaceholder(Player p) {
		HashMap<String, Object> ph = new HashMap<String, Object>();
		if (p != null) {
			ph.put("PLAYER", p.getName());
			ph.put("HEART", p.getHealth());
			ph.put("MAX_HEALTH", p.getMaxHealth());
			if (Minecraft.VERSION.newerThan(Minecraft.Version.v1_12_R1)) {
				ph.put("HEIGHT", p.getHeight());
			}
			ph.put("SLEEP", p.isSleeping());
			ph.put("OP", p.isOp());
		}
		return ph;
	}
	
	public static boolean getChance(int chance) {
		Random random = new Random();
		// nextInt(100) yields 0 to 99, so chance 0 never passes, 100 or more always passes, and 25
		// passes 25 times in 100.
		if (random.nextInt(100) < chance)
			return true;
		return false;
	}
	
	public static boolean isInt(Object s) {
		try {
			Integer.parseInt((String) s);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}
	
	/**
	 * An empty argument list gives true.
	 */
	public static boolean isInt(Object...os) {
		for (Object o : os)
			if (!isInt(o)) 
				return false;
		return true;
	}
	
}
