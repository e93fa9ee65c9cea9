// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.IntStream;

import io.netty.buffer.ByteBuf;

public interface class_9135 {
    /**
     * Lacks the real codec's maximum string length check.
     */
    class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> buf.readCharSequence(readVarInt(buf), StandardCharsets.UTF_8).toString());

    class_9139<ByteBuf, Integer> field_49675 = class_9139.of(ByteBuf::writeInt, ByteBuf::readInt);

    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.of((buf, list) -> {
            writeVarInt(buf, list.size());
            list.forEach(element -> codec.encode(buf, element));
        }, buf -> IntStream.range(0, readVarInt(buf)).mapToObj(i -> codec.decode(buf)).toList());
    }

    /**
     * Unlike the real reader, no five-byte limit or exception.
     */
    private static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte read = buf.readByte();
            value |= (read & 0x7F) << shift;
            if (read >= 0) {
                return value;
            }
        }
    }

    private static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }
}
