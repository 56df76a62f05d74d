/*
 * Records each MyAddressView call as a Moxy view command and forwards it to every attached view,
 * so the command's strategy decides whether it is kept for views that attach later. Every method
 * follows the same order: build the command, pass it to viewCommands.beforeApply, stop if no view
 * is attached, call the same method on each attached view, then call afterApply.
 */
package app.mvp.collection;

import app.dispatch.NavigationCommand;
import app.dispatch.StringViewCommand;

import com.gartebex.ui.main.myAddresses.MyAddressView;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.SkipStrategy;

public final class MyAddressViewState extends MvpViewState implements MyAddressView {
    @Override
    public final void dismissDialog() {
        // Tagged hideMyAddressActionsDialog with SkipStrategy, so a hide issued while detached is
        // not kept for views that attach later.
        NavigationCommand cmd = new NavigationCommand("hideMyAddressActionsDialog", 24, SkipStrategy.class);
        this.viewCommands.beforeApply(cmd);
        // With no attached view, the command is only recorded in viewCommands, and afterApply is
        // never reached.
        if (this.hasNotView()) {
            return;
        }

        Iterator<MyAddressView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().dismissDialog();
        }

        this.viewCommands.afterApply(cmd);
    }

    @Override
    public final void showActionsDialog(String str, String str2) {
        // Type 0 makes ShowTextCommand a skipped showMyAddressActionsDialog command that calls
        // showActionsDialog when applied.
        ShowTextCommand cmd = new ShowTextCommand(str, str2, 0);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }

        Iterator<MyAddressView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showActionsDialog(str, str2);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public final void showAddresses(List list) {
        // Type 0 gives the tag showMyAddresses and SkipStrategy through the default branches, and
        // routes apply to MyAddressView.showAddresses.
        UpdateAddressesCommand cmd = new UpdateAddressesCommand(list, 0);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }

        Iterator<MyAddressView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showAddresses(list);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public final void removeAddress(long j) {
        // Skipped, so a removal made with no view attached is not replayed.
        RemoveMyAddressPositionCommand cmd = new RemoveMyAddressPositionCommand(j);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }

        Iterator<MyAddressView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().removeAddress(j);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public final void showMessage(String str) {
        // The message goes through the same record-then-forward path as the other calls.
        StringViewCommand cmd = new StringViewCommand(str, 7);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MyAddressView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showMessage(str);
        }
        this.viewCommands.afterApply(cmd);
    }
}
