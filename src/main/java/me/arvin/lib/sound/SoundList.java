package me.arvin.lib.sound;

/**
 * Maps each sound to its namespaced name for three server version ranges. The constructor prefixes
 * every name with "minecraft:", so PLING yields "minecraft:block.note_block.pling" from getV13().
 * SoundUtil picks the getter that matches the running server.
 */
public enum SoundList {
	DRAGON_GROWL	("mob.enderdragon.growl",	"entity.enderdragon.growl",		"entity.ender_dragon.growl"),
	BEAM			("random.orb",				"entity.experience_orb.pickup",	"entity.experience_orb.pickup"),
	PLING			("note.pling",				"block.note.pling",				"block.note_block.pling"),
	PORTAL_TRAVEL	("portal.travel",			"block.portal.travel",			"block.portal.travel"),
	TNT_IGNITE		("game.tnt.primed",			"entity.tnt.primed",			"entity.tnt.primed");
	
	private String legacyName;
	private String midName;
	private String modernName;
	
	private SoundList(String legacyName, String midName, String modernName) {
		// The prefix is added once here, so callers pass these strings straight to playSound.
		this.legacyName = "minecraft:" + legacyName;
		this.midName = "minecraft:" + midName;
		this.modernName = "minecraft:" + modernName;
	}
	
	public String getV8() {
		return legacyName;
	}
	
	public String getV9() {
		return midName;
	}
	
	public String getV13() {
		return modernName;
	}
	
}
