/*
 * Defines the client-to-server group chat message as a record of a player string and a text
 * string. It has a fixed ID under namespace 0tu and a codec that covers both fields.
 */
package pl.evmevik.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record GroupChatC2SMessagePayload(String player, String text) implements class_8710 {
    public static final class_2960 PACKET_ID = class_2960.method_60655("0tu", "group_chat_packet_c2s");
    public static final class_8710.class_9154<GroupChatC2SMessagePayload> ID = new class_8710.class_9154<>(PACKET_ID);
    /**
     * Each field is paired with field_48554 and its accessor, and the constructor reference takes
     * the values in the same player-then-text order.
     */
    public static final class_9139<class_9129, GroupChatC2SMessagePayload> CODEC = class_9139.method_56435(
            class_9135.field_48554,
            GroupChatC2SMessagePayload::player,
            class_9135.field_48554,
            GroupChatC2SMessagePayload::text,
            GroupChatC2SMessagePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
