/*
 * Gives static access to the plugin instance and one lazily created SupportAPI built from it.
 */
package me.arvin.lib;

import me.arvin.lib.support.SupportAPI;

public class ALib {

    private static SupportAPI sup;

    public static Main getInst() {
        return Main.get();
    }

    public static SupportAPI SupportAPI() {
        if (sup == null) sup = new SupportAPI(getInst());
        return sup;
    }
}
