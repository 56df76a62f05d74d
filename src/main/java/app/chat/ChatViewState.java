/*
 * Forwards ChatView calls to the attached views through Moxy's view state. Each method wraps its
 * call in a command, passes it to viewCommands before any view is checked, calls every attached
 * view, and then reports the command as applied.
 */
package app.chat;

import com.gartebex.ui.main.chat.ChatView;

import java.util.Iterator;

import app.orderprocessing.state.SimpleViewCommand;

import app.viewcommands.StringCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.SkipStrategy;

public final class ChatViewState extends MvpViewState<ChatView> implements ChatView {

    @Override
    public final void showChatPath(String path) {
        // The path goes into the command with it, so the same call can be replayed later under the
        // command's strategy.
        StringCommand stringCommand = new StringCommand(path, 19);

        this.viewCommands.beforeApply(stringCommand);
        // With no view attached the method returns here, so afterApply is skipped for this call.
        if (hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ChatView view = (ChatView) it.next();
            view.showChatPath(path);
        }
        this.viewCommands.afterApply(stringCommand);
    }

    @Override
    public final void showEmptyState2() {
        // The command is labelled "moveBack" and uses SkipStrategy, which in Moxy means it is not
        // stored for replay to views that attach later.
        SimpleViewCommand simpleViewCommand = new SimpleViewCommand(
                "moveBack",
                24,
                SkipStrategy.class
        );

        this.viewCommands.beforeApply(simpleViewCommand);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ChatView view = (ChatView) it.next();
            view.showEmptyState2();
        }
        this.viewCommands.afterApply(simpleViewCommand);
    }
}
