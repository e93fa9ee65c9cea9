/*
 * Exposes class_338's message list field_2061 and three of its private methods through
 * ChatHudMixinAccess. It also lets ChatHandler accept or cancel each message given to the
 * three-argument addMessage. While rendering, any line that starts with IMAGE_TAG is drawn as a
 * SentImages texture instead of as text. Accepted messages and group messages added here each call
 * SentImages.onChatLine once.
 */
package pl.evmevik.mixin;

import java.util.List;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_303;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_5481;
import net.minecraft.class_7469;
import net.minecraft.class_7591;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.evmevik.chats.ChatHandler;
import pl.evmevik.chats.ChatHudMixinAccess;
import pl.evmevik.image.SentImages;

@Mixin(class_338.class)
public abstract class ChatHudMixin implements ChatHudMixinAccess {
    @Shadow @Final private List<class_303> field_2061;
    /**
     * Marks an image line; the text after it must be the decimal key of an entry in
     * SentImages.images.
     */
    @Unique private static final String IMAGE_TAG = "\uE000:";

    @Shadow
    protected abstract void method_44813();

    @Shadow
    protected abstract void method_1815(class_303 message);

    @Shadow
    protected abstract void method_58744(class_303 message);

    @Override
    public void _0TUtilsMod$clearMessagesList() {
        field_2061.clear();
    }

    @Override
    public void _0TUtilsMod$addMessages(List<class_303> messages) {
        field_2061.addAll(messages);
    }

    @Override
    public List<class_303> _0TUtilsMod$getMessagesList() {
        // Returns the live list rather than a copy, so edits by the caller change the hud's
        // messages.
        return field_2061;
    }

    @Override
    public void _0TUtilsMod$refreshVisibles() {
        method_44813();
    }

    @Override
    public void _0TUtilsMod$addGroupChatMessage(class_303 message) {
        // Bypasses addMessage, so onAddMessage and ChatHandler never see this message; onChatLine
        // is called here to match the accepted path.
        method_1815(message);
        method_58744(message);
        SentImages.INSTANCE.onChatLine();
    }

    @Inject(method = "addMessage(Lnet/minecraft/text/Text;Lnet/minecraft/network/message/MessageSignatureData;Lnet/minecraft/client/gui/hud/MessageIndicator;)V", at = @At("HEAD"), cancellable = true)
    private void onAddMessage(class_2561 message, class_7469 signature, class_7591 indicator, CallbackInfo ci) {
        // A true result lets the original addMessage run; false cancels it at HEAD.
        if (ChatHandler.getInstance().onMessage(message, ChatHandler.ALL_CHAT_ID, signature, indicator)) {
            SentImages.INSTANCE.onChatLine();
        } else {
            ci.cancel();
        }
    }

    @WrapOperation(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTextWithShadow(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/OrderedText;III)I"))
    private int drawImage(class_332 context, class_327 textRenderer, class_5481 text, int x, int y, int color, Operation<Integer> original) {
        // Rebuilds the line's plain text from its code points, dropping styles, so it can be
        // tested for the tag.
        StringBuilder line = new StringBuilder();
        text.accept((index, style, codePoint) -> {
            line.appendCodePoint(codePoint);
            return true;
        });
        if (!line.toString().startsWith(IMAGE_TAG)) {
            return original.call(context, textRenderer, text, x, y, color);
        }
        SentImages.Entry image = SentImages.INSTANCE.images.get(Integer.parseInt(line.substring(IMAGE_TAG.length())));
        int height = SentImages.LINES_PER_IMAGE * 9;
        // The width keeps the aspect ratio in integer maths, multiplying before dividing: a
        // 200x100 image at height 36 gives 200*36/100 = 72.
        int width = image.size.x * height / image.size.y;
        // u and v are 0 and the region equals the texture size, so the whole image is scaled into
        // width by height.
        context.method_25290(class_1921::method_62277, image.image, x, y, 0, 0, width, height, width, height);
        return x + width;
    }
}
