package me.arvin.lib.builder.menu.menu;

/**
 * Chest sizes by rows of nine slots.
 */
public enum SizeMenu {
    ONE_LINE(9), TWO_LINE(18), THREE_LINE(27), FOUR_LINE(36), FIVE_LINE(45), SIX_LINE(54);

    private final int numeric;

    SizeMenu(int numeric) {
        this.numeric = numeric;
    }

    public int getNumeric() {
        return numeric;
    }
}
