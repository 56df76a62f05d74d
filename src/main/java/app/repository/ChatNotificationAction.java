/*
 * Runs one database change for a given id when invoked as an RxJava action, with mode choosing the
 * DAO and the operation.
 */
package app.repository;

import com.gartebex.models.database.ChatNotificationRoomModel;

import io.reactivex.rxjava3.functions.Action;

public final class ChatNotificationAction implements Action {
    public final int mode;
    public final DatabaseDataSourceImpl owner;
    public final long chatId;

    public ChatNotificationAction(DatabaseDataSourceImpl owner, long chatId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.chatId = chatId;
    }

    @Override
    public final void run() {
        // Mode 0 deletes the address row with that id, mode 1 inserts a chat-notification row for
        // it, and any other mode deletes the chat-notification row.
        switch (this.mode) {
            case 0:
                this.owner.getMyAddressDao().deleteById(this.chatId);
                break;
            case 1:
                this.owner.getChatNotificationsDao().insert(new ChatNotificationRoomModel(0L, this.chatId));
                break;
            default:
                this.owner.getChatNotificationsDao().deleteById(this.chatId);
                break;
        }
    }
}
