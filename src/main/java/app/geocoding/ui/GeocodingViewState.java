/*
 * Moxy view state that stands between a presenter and its GeocodingView instances. Each method
 * wraps its call in a command and hands it to viewCommands.beforeApply. If views are attached, it
 * then calls the same method on each of them before calling afterApply. With no view attached it
 * stops after beforeApply, and the command's strategy decides whether the command is replayed
 * later. AddToEndSingleTagStrategy keeps only the newest command with a given tag, while
 * SkipStrategy does not keep the command at all.
 */
package app.geocoding.ui;

import app.map.commands.BooleanStateCommand;

import app.mvp.collection.UpdateAddressesCommand;

import app.mvp.commands.ShowAddressCommand;

import app.viewcommands.StringCommand;

import com.gartebex.ui.main.geocodingScreen.GeocodingView;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ui.departuremap.NamedViewCommand;

public final class GeocodingViewState extends MvpViewState<GeocodingView> implements GeocodingView {
    @Override
    public final void showAddress(String str, boolean flag) {
    // beforeApply runs before the view check, so the command is recorded even while no view is
    // attached.
    ShowAddressCommand showAddressCommand = new ShowAddressCommand(str, flag, 1);
        this.viewCommands.beforeApply(showAddressCommand);
        // Returning here skips afterApply, which only follows actual delivery to views.
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).showAddress(str, flag);
        }
        this.viewCommands.afterApply(showAddressCommand);
    }

    @Override
    public final void showProfileAddresses() {
        // AddToEndSingleTagStrategy keeps only the newest command with this name, so a view that
        // attaches later sees it once.
        NamedViewCommand namedViewCommand = new NamedViewCommand("showProfileAddresses", 11, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).showProfileAddresses();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    @Override
    public final void setSearchClearable(boolean clearable) {
    BooleanStateCommand booleanStateCommand = new BooleanStateCommand(clearable, 22);
        this.viewCommands.beforeApply(booleanStateCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).setSearchClearable(clearable);
        }
        this.viewCommands.afterApply(booleanStateCommand);
    }

    @Override
    public final void showNetworkError() {
        // Tagged by name, so repeated network errors leave a single queued copy for a view that
        // attaches later.
        NamedViewCommand namedViewCommand = new NamedViewCommand("showNetworkError", 10, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).showNetworkError();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    @Override
    public final void setChooseButton() {
        // Under SkipStrategy this reaches only the views attached at the moment of the call; a
        // view that attaches afterwards never sees it.
        NamedViewCommand namedViewCommand = new NamedViewCommand("setChooseButton", 7, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).setChooseButton();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    @Override
    public final void showAddresses(List list) {
    // The same list object is handed to the command and to every attached view.
    UpdateAddressesCommand updateAddressesCommand = new UpdateAddressesCommand(list, 4);
        this.viewCommands.beforeApply(updateAddressesCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).showAddresses(list);
        }
        this.viewCommands.afterApply(updateAddressesCommand);
    }

    @Override
    public final void hideKeyboard() {
        // Also tagged, so several calls made while no view is attached replay as one.
        NamedViewCommand namedViewCommand = new NamedViewCommand("hideKeyboard", 6, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).hideKeyboard();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    @Override
    public final void showError(String str) {
    StringCommand stringCommand = new StringCommand(str, 25);
        this.viewCommands.beforeApply(stringCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).showError(str);
        }
        this.viewCommands.afterApply(stringCommand);
    }

    @Override
    public final void setSkipButton() {
        // Follows the same single-tag rule as the other named commands: only the latest
        // setSkipButton is kept for replay.
        NamedViewCommand namedViewCommand = new NamedViewCommand("setSkipButton", 8, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).setSkipButton();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    @Override
    public final void showDeleteButton() {
        // Like setChooseButton, this is a skipped command: views attached later do not receive it.
        NamedViewCommand namedViewCommand = new NamedViewCommand("showDeleteButton", 9, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (Object obj : this.views) {
            ((GeocodingView) obj).showDeleteButton();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    // The view's names for the calls above: each queues the command of its counterpart.
    @Override
    public final void showLocationButton() {
        showProfileAddresses();
    }

    @Override
    public final void showProgress() {
        showNetworkError();
    }

    @Override
    public final void hideProgress() {
        setChooseButton();
    }

    @Override
    public final void closeScreen() {
        // closeScreen reaches attached views as a hideKeyboard call and is queued under the
        // hideKeyboard tag.
        hideKeyboard();
    }

    @Override
    public final void hideDestinationField() {
        setSkipButton();
    }

    @Override
    public final void showDestinationSelection() {
        showDeleteButton();
    }
}
