// Stand-in for the Minecraft server's ChatMessageType: chat, system message and action bar.
package net.minecraft.server.v1_12_R1;

public enum ChatMessageType {
    CHAT, SYSTEM, GAME_INFO
}
