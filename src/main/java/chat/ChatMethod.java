/*
 * Maps each chat operation to the dotted string name stored with it, read through getMethodName;
 * getEntries exposes every constant as one list.
 */
package chat;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ChatMethod {
    MESSAGES_FOUND("chat.messagesFound"),
    MESSAGE_SENT("chat.messageSent"),
    MESSAGE_RECEIVED("chat.messageReceived"),
    MESSAGE_READ("chat.messagesRead"),
    SEND_MESSAGE("chat.sendMessage"),
    READ_MESSAGE("chat.readMessages"),

    GET_ALL_MESSAGES("chat.getAllMessages");

    /**
     * Built from values() once when the enum class loads, so each getEntries call returns the same
     * object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String methodName;

    ChatMethod(String methodName) {
        this.methodName = methodName;
    }

    @NotNull
    public static EnumEntries<ChatMethod> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getMethodName() {
        return methodName;
    }
}
