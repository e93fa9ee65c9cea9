/*
 * Defines a server-to-client group info payload that carries a type string and optional player and
 * rank strings. It is identified under namespace 0tu and converted by a three-field codec.
 */
package pl.evmevik.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record GroupChatS2CInfoPayload(String type, @Nullable String player, @Nullable String rank) implements class_8710 {
    public static final class_2960 PACKET_ID = class_2960.method_60655("0tu", "group_info_packet_s2c");
    public static final class_8710.class_9154<GroupChatS2CInfoPayload> ID = new class_8710.class_9154<>(PACKET_ID);
    /**
     * The three string fields are paired in type, player, rank order, which matches the record's
     * constructor parameters.
     */
    public static final class_9139<class_9129, GroupChatS2CInfoPayload> CODEC = class_9139.method_56436(
            class_9135.field_48554,
            GroupChatS2CInfoPayload::type,
            class_9135.field_48554,
            GroupChatS2CInfoPayload::player,
            class_9135.field_48554,
            GroupChatS2CInfoPayload::rank,
            GroupChatS2CInfoPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * These explicit accessors return the stored components unchanged but carry the Nullable mark,
     * so callers should check player and rank for null before using them.
     */
    @Nullable
    public String player() {
        return player;
    }

    @Nullable
    public String rank() {
        return rank;
    }
}
