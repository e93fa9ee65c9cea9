// Stand-in for Fabric API's ClientPlayNetworking: prints what it sends.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<class_8710>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), (PlayPayloadHandler<class_8710>) handler) == null;
    }

    /**
     * Encodes the payload into a throwaway buffer and prints it, instead of sending it to the
     * server as Fabric API does.
     */
    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        PayloadTypeRegistry.Codecs.C2S.get(id).encode(new class_9129(Unpooled.buffer()), payload);
        System.out.println("to server: " + id + " " + payload);
    }

    public static void receive(class_2960 id, class_9129 buf) {
        RECEIVERS.get(id).receive(PayloadTypeRegistry.Codecs.S2C.get(id).decode(buf), class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
