/*
 * Lists attribute names, each with a type label and integer bounds. The type is a plain string,
 * "Double" or "Integer", not a class. Because the bounds are ints, Double attributes still get
 * whole-number limits, such as -5 to 5 for SPEED. The bounds are only stored here; checking values
 * against them is left to callers.
 */
package me.arvin.lib.enums;

public enum TagsAttribute {
    ATTACK_RATE("generic.attackSpeed", "Double", -3, 3),
    ATTACK_DAMAGE("generic.attackDamage", "Integer", -100, 100),
    HEALTH("generic.maxHealth", "Integer", -10, 100),
    SPEED("generic.movementSpeed", "Double", -5, 5),
    DEFENSE("generic.armor", "Integer", -30, 30),
    SHIELD("generic.armorToughness", "Integer", -20, 20),
    KNOCKBACK_RESISTANCE("generic.knockbackResistance", "Double", -1, 1),
    FOLLOW_RANGE("generic.followRange", "Double", -2048, 2048),
    HORSE_JUMP("horse.jumpStrength", "Double", -2, 2),
    ZOMBIE_REINFORCEMENT("zombie.spawnReinforcements", "Double", -1, 1),
    LUCK("generic.luck", "Integer", -1024, 1024);

    private String name, type;
    /**
     * Both bounds are inclusive-looking pairs from the constant list, e.g. HEALTH is -10 to 100,
     * and min is always below max in every constant.
     */
    private int min, max;

    TagsAttribute(String name, String type, int min, int max){
        this.name = name;
        this.type = type;
        this.min = min;
        this.max = max;
    }

    public String getName(){
        return this.name;
    }

    public String getType(){
        return this.type;
    }

    public int getMin(){
        return this.min;
    }

    public int getMax(){
        return this.max;
    }
}
