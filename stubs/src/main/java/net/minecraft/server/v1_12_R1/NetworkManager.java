// Stand-in for the Minecraft server's NetworkManager: the player's Netty channel (an
// EmbeddedChannel) with itself as "packet_handler", keeping the packets that reach the server.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager extends ChannelInboundHandlerAdapter {
    public final Channel channel = new EmbeddedChannel();
    public final List<Object> received = new ArrayList<>();

    public NetworkManager() {
        channel.pipeline().addLast("packet_handler", this);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        received.add(msg);
    }
}
