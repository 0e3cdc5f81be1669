/*
 * Player helpers that check held items, inventory room and entity types, send colour-translated
 * messages, and move players. Item checks go through getMain and pick the API by server version:
 * before v1_9_R1 only the single hand exists, later both hands are checked. teleport uses the
 * Bukkit API across worlds, but within a world it sets position and connection state through
 * TeleportReflection and sends a position packet itself.
 */
package me.arvin.lib.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import me.arvin.lib.reflection.Reflection;
import me.arvin.lib.reflection.TeleportReflection;
import me.arvin.lib.reflection.minecraft.Minecraft;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerUtil {
	
	// NMS
	public static String getLocale(Player p) {
		try {
			// Reads the public locale field of the handle returned by getHandle; any reflection
			// failure prints the trace and gives "en_US", while a null field value gives "null".
			Method getHandle = p.getClass().getMethod("getHandle");
			final Object entityPlayer = getHandle.invoke(p);
			final Field field = entityPlayer.getClass().getField("locale");
			final Object locale = field.get(entityPlayer);
			return String.valueOf(locale);
		} catch (Exception e) {
			e.printStackTrace();
			return "en_US";
		}
	}

	public static boolean isPlayer(Entity e) {
		if (e instanceof Player) {
			return true;
		}
		return false;
	}

	/**
	 * An empty argument list gives true, since no entity fails the check.
	 */
	public static boolean isPlayer(Entity... e) {
		for (Entity n : e) {
			if (!(n instanceof Player)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares by reference, so an equal but separate ItemStack does not count. The off-hand is
	 * checked from v1_9_R1 on, as in getMain.
	 */
	public static boolean isHolding(Player p, ItemStack i) {
		if (getMain(p) != i) {
			if (Minecraft.VERSION.olderThan(Minecraft.Version.v1_9_R1) || p.getInventory().getItemInOffHand() != i)
				return false;
		}
		return true;
	}

	public static boolean isHolding(Player p, Material m) {
		if (getMain(p).getType() != m) {
			if (Minecraft.VERSION.olderThan(Minecraft.Version.v1_9_R1) || p.getInventory().getItemInOffHand().getType() != m)
				return false;
		}
		return true;
	}

	public static boolean isHoldingBetween(Player p, List<ItemStack> l) {
		for (ItemStack i : l) {
			if (isHolding(p, i))
				return true;
		}
		return false;
	}

	public static boolean isHoldingBetweenMaterial(Player p, List<Material> l) {
		for (Material m : l) {
			if (isHolding(p, m))
				return true;
		}
		return false;
	}

	public static ItemStack getMain(Player player) {
		ItemStack result;
		if (Minecraft.VERSION.olderThan(Minecraft.Version.v1_9_R1)) {
			result = player.getItemInHand();
		} else {
			result = player.getInventory().getItemInMainHand();
		}
		return result;
	}

	public static boolean canFit(Player p, ItemStack i) {
		// Any empty slot is taken as room for the whole stack, whatever its amount.
		if (p.getInventory().firstEmpty() != -1)
			return true;
		int amount = i.getAmount();
		for (ItemStack item : p.getInventory().getContents()) {
			// armor and off-hand slots may be empty even when storage is full
			if (item != null && item.isSimilar(i))
				amount -= item.getMaxStackSize() - item.getAmount();
		}
		// Example: i has amount 10 and similar stacks of 60 and 56 are held, which have room for
		// 4 + 8 = 12, so 10 - 12 = -2 and the result is true.
		if (amount <= 0)
			return true;
		return false;
	}

	public static final Player getPlayer(UUID u) {
		// Bukkit returns null when no online player has this UUID.
		return Bukkit.getPlayer(u);
	}

	/**
	 * Each line is translated for '&' colour codes and sent as its own message.
	 */
	public static void sendMessage(Player p, List<String> list) {
		for (String s : list) {
			p.sendMessage(TextUtil.translate(s));
		}
	}

	public static void sendMessage(Player p, String... list) {
		for (String s : list) {
			p.sendMessage(TextUtil.translate(s));
		}
	}

	public static void teleport(Player p, Location l) {
		// A null player does nothing; a player in another world takes the Bukkit path.
		if (p == null) {
			return;
		}

		if (p.getWorld() != l.getWorld()) {
			p.teleport(l);
		} else {
			double x = l.getX();
			double y = l.getY();
			double z = l.getZ();
			try {
				Object handle = p.getClass().getMethod("getHandle").invoke(p);
				// An open container other than the default one is closed before moving.
				if (TeleportReflection.activeContainer.get(handle) != TeleportReflection.defaultContainer.get(handle)) {
					TeleportReflection.closeInventory.invoke(handle);
				}
				// The player's current yaw and pitch are kept.
				TeleportReflection.position.invoke(handle, x, y, z, TeleportReflection.yaw.get(handle), TeleportReflection.pitch.get(handle));

				Object connection = TeleportReflection.connectionField.get(handle);
				// The connection is marked as just teleported, with the target stored as its last
				// position.
				TeleportReflection.justTeleportedField.set(connection, true);
				TeleportReflection.lastPosXField.set(connection, x);
				TeleportReflection.lastPosYField.set(connection, y);
				TeleportReflection.lastPosZField.set(connection, z);

				Object packet;

				if (Minecraft.VERSION.olderThan(Minecraft.Version.v1_9_R1)) {
					packet = TeleportReflection.packetConstructor.newInstance(x, y, z, 0, 0, TeleportReflection.teleportFlags);
				} else {
					// From v1_9_R1 on, the connection also holds the target as a vector and a
					// teleport counter that goes into the packet.
					TeleportReflection.teleportPosField.set(connection, TeleportReflection.vec3D.newInstance(x, y, z));

					int teleportAwait = TeleportReflection.teleportAwaitField.getInt(connection) + 1;
					// The counter wraps to 0 when it reaches Integer.MAX_VALUE, so it stays
					// positive.
					if (teleportAwait == Integer.MAX_VALUE) {
						teleportAwait = 0;
					}

					TeleportReflection.teleportAwaitField.set(connection, teleportAwait);
					// Copies the value of eField into AField on the same connection.
					TeleportReflection.AField.set(connection, TeleportReflection.eField.get(connection));

					packet = TeleportReflection.packetConstructor.newInstance(x, y, z, 0, 0, TeleportReflection.teleportFlags, teleportAwait);
				}

				Reflection.sendPacket(p, packet);

			} catch (Exception e) {
				// Failures are printed, and the Bukkit API moves the player instead.
				e.printStackTrace();
				p.teleport(l);
			}
		}
	}

}
