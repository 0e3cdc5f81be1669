// Stand-in for the server's start: creates the stand-in server, loads and enables every plugin
// whose plugin.yml is on the classpath, ticks 20 times a second until standard input says "stop"
// or closes, then disables the plugins.
package org.bukkit.craftbukkit;

import java.util.Scanner;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public class Main {
    private static volatile boolean running = true;

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.loadPlugins();
        Thread console = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine() && !in.nextLine().trim().equals("stop")) {
                System.out.println("[Server] Unknown command. Type \"stop\" to stop the server.");
            }
            running = false;
        });
        console.setDaemon(true);
        console.start();
        while (running) {
            server.tick();
            Thread.sleep(50);
        }
        server.getPluginManager().disablePlugins();
        System.out.println("[Server] Stopped");
    }
}
