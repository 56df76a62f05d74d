/*
 * Moxy view state for the address-details edit screen. Each view method wraps its call in a
 * ViewCommand, records it in viewCommands and forwards it to every attached view. Because commands
 * are recorded first, views that attach later get the stored commands replayed. The tag strategies
 * keep only the newest command for each tag.
 */
package app.addressdetails;

import app.dispatch.StringViewCommand;

import com.gartebex.models.ui.ClientAddress;
import com.gartebex.ui.main.addressDetails.AddressDetailsEditView;

import app.orderCreation.listeners.ScreenActionCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public final class AddressDetailsEditViewState extends MvpViewState implements AddressDetailsEditView {

    @Override
    public final void showAddressSaved() {
        ScreenActionCommand command = new ScreenActionCommand("showSuccessSaveMyAddress", 19, AddToEndSingleTagStrategy.class);
        // beforeApply records the command even when no view is attached, so it can be replayed
        // once a view attaches.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns here, and afterApply is not called for this
        // command.
        if (this.hasNotView()) {
            return;
        }
        Iterator<AddressDetailsEditView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AddressDetailsEditView view = (AddressDetailsEditView) iterator.next();
            view.showAddressSaved();
        }
        // afterApply runs only after every attached view has handled the call, so the command's
        // strategy can then update the stored queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showDetails(ClientAddress.Details details) {
        // SetAddressDetailsCommand uses AddToEndSingleStrategy, so a newer showDetails call
        // replaces the stored one instead of queuing both.
        SetAddressDetailsCommand command = new SetAddressDetailsCommand(details);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<AddressDetailsEditView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AddressDetailsEditView view = (AddressDetailsEditView) iterator.next();
            view.showDetails(details);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideKeyboard() {
        ScreenActionCommand command = new ScreenActionCommand("hideKeyboard", 18, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<AddressDetailsEditView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AddressDetailsEditView view = iterator.next();
            view.hideKeyboard();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showAddressName(String name) {
        // The command keeps name, so a view that attaches later receives the same text.
        StringViewCommand command = new StringViewCommand(name, 19);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<AddressDetailsEditView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AddressDetailsEditView view = iterator.next();
            view.showAddressName(name);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showMapPrompt() {
        // The tag string given here is what the tag strategy matches on, so it decides which
        // stored command this one replaces.
        ScreenActionCommand command = new ScreenActionCommand("hideAddToMyAddressButton", 17, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<AddressDetailsEditView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AddressDetailsEditView view = (AddressDetailsEditView) iterator.next();
            view.showMapPrompt();
        }
        this.viewCommands.afterApply(command);
    }
}
