/*
 * Registers the group chat and image payload types with Fabric networking and installs client
 * receivers that turn incoming server packets into chat lines or image loads. The constructor
 * registers all payload types before installing any receiver. Each receiver builds its text or
 * reads its data where the packet arrives, then passes the ChatHandler or SentImages call to
 * context.client().execute so it runs on the client thread. Group-list packets become a framed
 * block with comma-joined names, and info packets map a type string to one styled sentence.
 */
package pl.evmevik.packet;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import pl.evmevik.chats.ChatHandler;
import pl.evmevik.image.SentImages;

public class PacketRegister {

    /**
     * Four payload types go to the server-to-client registry and get receivers below. The outgoing
     * group chat message goes to the client-to-server registry and has no receiver here.
     */
    public PacketRegister() {
        PayloadTypeRegistry.playS2C().register(GroupChatS2CMessagePayload.ID, GroupChatS2CMessagePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(GroupChatS2CInfoPayload.ID, GroupChatS2CInfoPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(GroupChatS2CGroupListPayload.ID, GroupChatS2CGroupListPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ImageSendS2CMessagePayload.ID, ImageSendS2CMessagePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(GroupChatC2SMessagePayload.ID, GroupChatC2SMessagePayload.CODEC);

        ClientPlayNetworking.registerGlobalReceiver(ImageSendS2CMessagePayload.ID, (payload, context) -> {
            context.client().execute(() ->
                    SentImages.INSTANCE.onImageReceive(payload.url())
            );
        });

        ClientPlayNetworking.registerGlobalReceiver(GroupChatS2CMessagePayload.ID, (payload, context) -> {
            // The whole message gets the single formatting looked up from colorIndex, so one
            // packet always renders in one style.
            class_2561 message = class_2561.method_43470(payload.text()).method_27692(class_124.method_534(payload.colorIndex()));
            context.client().execute(() -> {
                // A sender named Server, in any letter case, is added as a message with no player
                // name. Any other name is passed along as the sender.
                if (!payload.player().equalsIgnoreCase("Server")) {
                    ChatHandler.getInstance().addGroupChatMessage(message, payload.player());
                } else {
                    ChatHandler.getInstance().addGroupChatMessage(message);
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(GroupChatS2CGroupListPayload.ID, (payload, context) -> {
            // Sections are appended as siblings, each with its own style. For example, admins Bob
            // and Cy give the line "Admins: Bob, Cy".
            class_2561 message = class_2561.method_43470("============ Group Info ============\n\n").method_27692(class_124.field_1062)
                               .method_10852(class_2561.method_43470("Owner: " + payload.ownerName() + "\n").method_27692(class_124.field_1075))
                               .method_10852(class_2561.method_43470("Admins: " + formatPlayers(payload.admins()) + "\n").method_27692(class_124.field_1075))
                               .method_10852(class_2561.method_43470("Players: " + formatPlayers(payload.players()) + "\n\n").method_27692(class_124.field_1075))
                               .method_10852(class_2561.method_43470("============ ===== ==== ============").method_27692(class_124.field_1062));
            context.client().execute(() -> ChatHandler.getInstance().addGroupChatMessage(message));
        });

        ClientPlayNetworking.registerGlobalReceiver(GroupChatS2CInfoPayload.ID, (payload, context) -> {
            class_2561 message = getTextFromPacket(payload);
            context.client().execute(() -> {
                ChatHandler.getInstance().addGroupChatMessage(message);
            });
        });
    }

    /**
     * Adds the separator only between entries: "A", "B", "C" gives "A, B, C", one name gives just
     * that name, and an empty list gives an empty string.
     */
    public String formatPlayers(List<String> players) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < players.size(); i++) {
            builder.append(players.get(i));
            if (i != players.size() - 1) builder.append(", ");
        }
        return builder.toString();
    }

    /**
     * The player and rank fields are inserted only by the types that use them and are ignored by
     * the rest. A null type would throw from the string switch.
     */
    public class_2561 getTextFromPacket(GroupChatS2CInfoPayload packet) {
        String type = packet.type();
        String player = packet.player();
        String rank = packet.rank();
        class_5250 text;
        // For example, type player_promoted with player Alice and rank Admin gives "Alice has been
        // promoted to Admin!".
        switch (type) {
            case "player_promoted":
                text = class_2561.method_43470(player + " has been promoted to " + rank + "!").method_27692(class_124.field_1060);
                break;
            case "player_demoted":
                text = class_2561.method_43470(player + " has been demoted to " + rank + "!").method_27692(class_124.field_1061);
                break;
            case "client_kicked":
                text = class_2561.method_43470("You have been kicked from the group!").method_27692(class_124.field_1061);
                break;
            case "player_kicked":
                text = class_2561.method_43470(player + " has been kicked from the group!").method_27692(class_124.field_1061);
                break;
            case "invite_removed":
                text = class_2561.method_43470("The invite to " + player + " has expired!").method_27692(class_124.field_1061);
                break;
            case "player_invited":
                text = class_2561.method_43470(player + " has been invited to the group!").method_27692(class_124.field_1060);
                break;
            case "player_joined":
                text = class_2561.method_43470(player + " has joined the group!").method_27692(class_124.field_1060);
                break;
            case "player_left":
                text = class_2561.method_43470(player + " has left the group!").method_27692(class_124.field_1061);
                break;
            case "group_disbanded":
                text = class_2561.method_43470("The group has been disbanded!").method_27692(class_124.field_1061);
                break;
            case "client_invited":
                // Here player is the name of the group's owner, not the invited client, which is
                // why it takes the possessive form.
                text = class_2561.method_43470("You have been invited to " + player + "'s group!").method_27692(class_124.field_1060);
                break;
            // Any type string not matched above shows a generic error line instead of failing, so
            // new or misspelled types still produce a visible message.
            default:
                text = class_2561.method_43470("An error occurred!").method_27692(class_124.field_1061);
        }
        return text;
    }
}
