/*
 * Moxy view state for the history screen. Each method wraps its call in a command and hands it to
 * viewCommands.beforeApply, so the command's strategy decides whether it is kept. It then forwards
 * the call to every attached view and reports it through afterApply. The two named commands use
 * SkipStrategy, so a view that attaches later does not receive them.
 */
package app.history.ui;

import app.dispatch.IntViewCommand;

import com.gartebex.ui.main.history.HistoryView;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.SkipStrategy;
import ui.departuremap.NamedViewCommand;

public final class HistoryViewState extends MvpViewState<HistoryView> implements HistoryView
{
    @Override
    public final void showNetworkError() {
        final NamedViewCommand namedViewCommand = new NamedViewCommand("showLoadError", 15, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        // With no view attached the method returns right after beforeApply, so afterApply is
        // called only when the call was delivered.
        if (this.hasNotView()) {
            return;
        }
        final Iterator<HistoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HistoryView)iterator.next()).showNetworkError();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }
    
    @Override
    public final void refreshList() {
        final NamedViewCommand namedViewCommand = new NamedViewCommand("updateHistoryList", 16, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<HistoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HistoryView)iterator.next()).refreshList();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }
    
    @Override
    public final void removeItem(final int n) {
        final IntViewCommand intViewCommand = new IntViewCommand(n, 15);
        this.viewCommands.beforeApply(intViewCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<HistoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((HistoryView)iterator.next()).removeItem(n);
        }
        this.viewCommands.afterApply(intViewCommand);
    }
}
