/*
 * Moxy view state for AboutAppView. Each method wraps its arguments in a command, registers it
 * with viewCommands, calls the same method directly on every attached view, and then reports the
 * command as applied.
 */
package app.ui.viewstate;

import app.dispatch.StringViewCommand;

import app.mvp.collection.ShowTextCommand;

import com.gartebex.ui.main.aboutApp.AboutAppView;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class AboutAppViewState
extends MvpViewState
implements AboutAppView {
    @Override
    public final void showAppVersion(String version) {
        StringViewCommand stringViewCommand = new StringViewCommand(version,11);
        this.viewCommands.beforeApply(stringViewCommand);
        // With no view attached the method returns before afterApply, leaving whatever beforeApply
        // stored for later replay.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((AboutAppView)iterator.next()).showAppVersion(version);
        }
        this.viewCommands.afterApply(stringViewCommand);
    }

    @Override
    public final void showLinks(String firstLink, String secondLink) {
        // Both links travel in one ShowTextCommand and follow the same before, views, after
        // sequence as showAppVersion.
        ShowTextCommand showTextCommand = new ShowTextCommand(firstLink,secondLink,1);
        this.viewCommands.beforeApply(showTextCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((AboutAppView)iterator.next()).showLinks(firstLink, secondLink);
        }
        this.viewCommands.afterApply(showTextCommand);
    }
}
