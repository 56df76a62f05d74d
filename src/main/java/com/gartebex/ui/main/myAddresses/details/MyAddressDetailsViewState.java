package com.gartebex.ui.main.myAddresses.details;

import com.gartebex.models.ui.MyAddress;

import app.dispatch.ObjectViewCommand;
import app.slidingmenu.SlidingMenuViewCommand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records the commands sent to MyAddressDetailsView and replays the latest of each to a view that
 * attaches later (the view's strategy is AddToEndSingle).
 */
public final class MyAddressDetailsViewState extends MvpViewState<MyAddressDetailsView> implements MyAddressDetailsView {

    @Override
    public void showAddress(MyAddress address) {
        ObjectViewCommand command = new ObjectViewCommand(address);
        // The command is recorded before the view check, so a command sent with no view attached
        // is still replayed later.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MyAddressDetailsView view : views) {
            view.showAddress(address);
        }
        // afterApply runs only after attached views got the command; with no views it is skipped.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // Kind 9 of the shared command is this view's hideKeyboard.
        SlidingMenuViewCommand command = new SlidingMenuViewCommand("hideKeyboard", 9, AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MyAddressDetailsView view : views) {
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }
}
