/*
 * Methods a mixin adds to another class, so outside code can clear, add, read and refresh chat
 * message lists.
 */
package pl.evmevik.chats;

import java.util.List;

import net.minecraft.class_303;

public interface ChatHudMixinAccess {
    void _0TUtilsMod$clearMessagesList();

    void _0TUtilsMod$addMessages(List<class_303> messages);

    List<class_303> _0TUtilsMod$getMessagesList();

    void _0TUtilsMod$refreshVisibles();

    void _0TUtilsMod$addGroupChatMessage(class_303 message);
}
