/*
 * Checks that getting the shared server enables the plugin, registers it under the name ArvinLib,
 * and that translateColor turns "&" codes into section-sign codes.
 */
package me.arvin.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void pluginYmlStartsMain() {
        TestServer.get();
        assertTrue(Main.get().isEnabled());
        assertSame(Main.get(), TestServer.get().getPluginManager().getPlugin("ArvinLib"));
        // "&a" becomes "§a" and the upper-case "&L" becomes lower-case "§l", while "&z" is no
        // color code and stays as written.
        assertEquals("\u00A7aHi \u00A7lthere &z", Main.get().translateColor("&aHi &Lthere &z"));
    }
}
