package me.arvin.lib.packetlistener.handler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime from methods. Both flags default to false, so an unmarked method forces neither
 * direction.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PacketOptions {

    /**
     * Mark a packet as Server Side.
     * @return false IF Packet Incoming. true if Packet Outgoing
     */
    public boolean forceServer() default false;

    /**
     * Mark a packet as Player Side.
     * @return false IF Packet Outgoing. true if Packet Incoming
     */
    public boolean forcePlayer() default false;

}
