/*
 * Moxy view state for the agreement screen: showAgreementLinks records a ShowTextCommand for the
 * two strings, forwards the same call to each attached AgreementView, then reports the command as
 * applied.
 */
package agreement;

import app.mvp.collection.ShowTextCommand;

import com.gartebex.ui.main.agreement.AgreementView;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class AgreementViewState extends MvpViewState implements AgreementView {

    @Override
    public final void showAgreementLinks(String str, String str2) {
        ShowTextCommand showAgreementLinksCommand = new ShowTextCommand(str, str2, 2);
        // The command is recorded before the view check, so it is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(showAgreementLinksCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((AgreementView) it.next()).showAgreementLinks(str, str2);
        }
        viewCommands.afterApply(showAgreementLinksCommand);
    }
}
