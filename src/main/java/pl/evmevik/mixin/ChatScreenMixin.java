/*
 * Adds chat tab widgets to the chat screen, shared through the ChatHandler singleton, along with
 * tips and group chat sending. init builds or resizes the tabs and picks the selected one before
 * render draws them with their notification markers and the current tip. Clicks go to any tab
 * under the cursor and to TipManager.
 */
package pl.evmevik.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_8021;

import org.spongepowered.asm.mixin.Debug;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pl.evmevik.ZeroTickUtils;
import pl.evmevik.chats.ChatHandler;
import pl.evmevik.chats.CustomChat;
import pl.evmevik.tips.Sequences;
import pl.evmevik.tips.TipManager;

@Debug(export = true)
@Mixin(class_408.class)
public abstract class ChatScreenMixin extends class_437 {
    @Shadow protected class_342 field_2382;
    /**
     * Set in initMixin and read by render and onMouseClick, so both rely on init having run first.
     */
    @Unique private ChatHandler chatHandler;
    @Unique private class_2960 NOTIFICATION_SPRITE = class_2960.method_60655(ZeroTickUtils.MOD_ID, "notification");

    protected ChatScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "init", at = @At("HEAD"))
    private void initMixin(CallbackInfo ci) {
        this.chatHandler = ChatHandler.getInstance();
        // The handler outlives the screen, so the two tabs are created only while its list is
        // empty; later opens only resize the existing widgets to the new screen size.
        if (this.chatHandler.chats.isEmpty()) {
            this.chatHandler.chats.add(new CustomChat(this.field_22787, ChatHandler.ALL_CHAT_ID, 0, this.field_22790, "All Chat", "A"));
            this.chatHandler.chats.add(new CustomChat(this.field_22787, ChatHandler.GROUP_CHAT_ID, 1, this.field_22790, "Group Chat", "G"));
        } else {
            this.chatHandler.updateChatWidgets(this.field_22789, this.field_22790);
        }

        // Looked up after the list is filled, because the lookup needs the tabs to exist.
        this.chatHandler.selectedChatWidget = this.chatHandler.findSelectedWidget();

        TipManager.getInstance().setCurrentSequence(Sequences.GUIDE);
    }

    @Inject(method = "render", at = @At("HEAD"))
    private void render(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Clearing every tab before marking the chosen one leaves only that one highlighted, even
        // if the selection changed since the last frame.
        this.chatHandler.chats.forEach(chat -> chat.widget().setSelected(false));
        this.chatHandler.selectedChatWidget.setSelected(true);
        this.chatHandler.chats.forEach(chat -> chat.widget().method_25394(context, mouseX, mouseY, delta));
        this.chatHandler.chats.forEach(chat -> {
            if (chat.doesStackHaveItems()) {
                RenderSystem.enableBlend();
                // The 8 by 8 sprite starts 6 pixels left of the tab's right edge and 4 above its
                // top, so it overlaps that corner.
                context.method_52708(class_1921::method_62277,
                        NOTIFICATION_SPRITE,
                        8, 8,
                        0, 0,
                        chat.rightX - 6, chat.topY - 4,
                        8, 8);
                RenderSystem.disableBlend();
            }
        });
        TipManager.getInstance().render(context, mouseX, mouseY, delta);
    }

    @WrapOperation(method = "keyPressed", at = @At(value = "INVOKE", target = "net/minecraft/client/gui/screen/ChatScreen.sendMessage (Ljava/lang/String;Z)V"))
    private void wrapSendMessage(class_408 instance, String chatText, boolean addToHistory, Operation<Void> original) {
        // With group chat selected, the text is sent through method_45730 prefixed with "group
        // chat ", and the original send, including addToHistory, is skipped.
        if (ChatHandler.getInstance().isGroupChatSelected()) {
            this.field_22787.field_1724.field_3944.method_45730("group chat " + chatText);
        } else {
            original.call(instance, chatText, addToHistory);
        }
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"))
    private void onMouseClick(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Injected at the head without cancelling, so the screen's own click handling still runs,
        // and overlapping tabs are all pressed.
        chatHandler.chats.forEach(chat -> {
            if (_0TUtilsMod$isClickInBounds(chat.widget(), mouseX, mouseY)) {
                chat.widget().method_25306();
            }
        });
        TipManager.getInstance().mouseClicked(mouseX, mouseY, button);
    }

    @Unique
    public boolean _0TUtilsMod$isClickInBounds(class_8021 widget, double mouseX, double mouseY) {
        // Edges are inclusive: a widget at x 10 with width 20 accepts mouseX from 10 to 30.
        return mouseX >= widget.method_46426() &&
                mouseX <= widget.method_46426() + widget.method_25368() &&
                mouseY >= widget.method_46427() &&
                mouseY <= widget.method_46427() + widget.method_25364();
    }
}
