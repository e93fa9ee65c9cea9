/*
 * Defines a server-to-client payload that holds a single url string, identified by the
 * image_chatbridge_s2c path under namespace 0tu.
 */
package pl.evmevik.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ImageSendS2CMessagePayload(String url) implements class_8710 {
    public static final class_2960 PACKET_ID = class_2960.method_60655("0tu", "image_chatbridge_s2c");
    public static final class_8710.class_9154<ImageSendS2CMessagePayload> ID = new class_8710.class_9154<>(PACKET_ID);
    /**
     * method_56434 builds the codec from one field pair, so the url string is the payload's only
     * content.
     */
    public static final class_9139<class_9129, ImageSendS2CMessagePayload> CODEC = class_9139.method_56434(
            class_9135.field_48554,
            ImageSendS2CMessagePayload::url,
            ImageSendS2CMessagePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
