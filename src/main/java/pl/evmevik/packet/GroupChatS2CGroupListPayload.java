/*
 * Defines the server-to-client group list payload: an owner name plus lists of admin and player
 * names. It has its own ID under namespace 0tu and a codec that covers all three fields.
 */
package pl.evmevik.packet;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record GroupChatS2CGroupListPayload(String ownerName, List<String> admins, List<String> players) implements class_8710 {
    public static final class_2960 PACKET_ID = class_2960.method_60655("0tu", "group_list_packet_s2c");
    public static final class_8710.class_9154<GroupChatS2CGroupListPayload> ID = new class_8710.class_9154<>(PACKET_ID);
    /**
     * Both list fields wrap the string codec with method_56433 and method_56363, so each list
     * element is handled as a string. The accessor pairs and the constructor keep the owner,
     * admins, players order.
     */
    public static final class_9139<class_9129, GroupChatS2CGroupListPayload> CODEC = class_9139.method_56436(
            class_9135.field_48554,
            GroupChatS2CGroupListPayload::ownerName,
            class_9135.field_48554.method_56433(class_9135.method_56363()),
            GroupChatS2CGroupListPayload::admins,
            class_9135.field_48554.method_56433(class_9135.method_56363()),
            GroupChatS2CGroupListPayload::players,
            GroupChatS2CGroupListPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
