/*
 * Records calls on the hitchhiking filter screen's view and replays them through Moxy's view
 * state. Every method follows one pattern: it wraps its arguments in a ViewCommand and hands it to
 * viewCommands.beforeApply, so the command's strategy updates the queue. Then, only if at least
 * one view is attached, it forwards the call to every attached view and calls afterApply. With no
 * view attached, nothing runs at once, and a view that attaches later receives whatever the
 * strategy left queued. The views collection and the command queue are the state shared by all
 * methods.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen;

import app.map.commands.PinPositionCommand;

import app.mvp.collection.UpdateAddressesCommand;


import com.gartebex.models.ui.DriverTicket;

import app.orderCreation.listeners.OrdersViewCommand;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.mvp.command.ShowMessageCommand;
import app.mvp.command.ViewActionCommand;

import app.listeners.ShowDayPickerCommand;

import app.filter.FilterViewCommand;

public final class HitchhikingFilterViewState extends MvpViewState<HitchhikingFilterView> implements HitchhikingFilterView {
    public final void showOriginDialog() {
        // SkipStrategy keeps this command out of the queue, so the picker opens only on views
        // attached right now, and a view attaching later never sees it.
        ViewCommand viewActionCommand = new ViewActionCommand("showOriginAddressPicker", 23, SkipStrategy.class);
        // beforeApply runs before the views are touched, so the queue reflects this command even
        // when the loop below never runs.
        this.viewCommands.beforeApply(viewActionCommand);
        // hasNotView is true when no view is attached; in that case the views are not called and
        // afterApply is skipped too.
        if (!hasNotView()) {
            for (HitchhikingFilterView showOriginDialog : this.views) {
                showOriginDialog.showOriginDialog();
            }
            // afterApply runs once after every view has been called, not once per view.
            this.viewCommands.afterApply(viewActionCommand);
        }
    }

    /**
     * Under AddToEndSingleTagStrategy a newer placeholder replaces the queued one, so a view that
     * reattaches sees only the latest state.
     */
    public final void showPlaceholder(HitchhikingFilterView.Placeholder placeholder) {
        // The strategy comes from the command class itself, which stores the placeholder so it can
        // be applied again to a view that attaches later.
        ViewCommand showOriginAddressEmptyStateCommand = new ShowOriginAddressEmptyStateCommand(placeholder);
        this.viewCommands.beforeApply(showOriginAddressEmptyStateCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView showPlaceholder : this.views) {
                showPlaceholder.showPlaceholder(placeholder);
            }
            this.viewCommands.afterApply(showOriginAddressEmptyStateCommand);
        }
    }

    public final void applyTimeFilter(FilterState locationClientImpl) {
        // The five filter methods (updateFilterState, applyDestinationFilter, applyOriginFilter,
        // saveFilterState and this one) all build a FilterViewCommand and differ only in the
        // trailing int: 0, 1, 2, 3 and 4 here. Keep each value paired with its method when
        // editing.
        ViewCommand filterViewCommand = new FilterViewCommand(locationClientImpl, 4);
        this.viewCommands.beforeApply(filterViewCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView applyTimeFilter : this.views) {
                applyTimeFilter.applyTimeFilter(locationClientImpl);
            }
            this.viewCommands.afterApply(filterViewCommand);
        }
    }

    public final void applyDestinationFilter(FilterState locationClientImpl) {
        // Uses the same FilterViewCommand class with the value 1; the FilterState reference is
        // passed unchanged both to the command and to each view.
        ViewCommand filterViewCommand = new FilterViewCommand(locationClientImpl, 1);
        this.viewCommands.beforeApply(filterViewCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView applyDestinationFilter : this.views) {
                applyDestinationFilter.applyDestinationFilter(locationClientImpl);
            }
            this.viewCommands.afterApply(filterViewCommand);
        }
    }

    public final void applyOriginFilter(FilterState locationClientImpl) {
        // Uses FilterViewCommand with the value 2; apart from that it is identical to the
        // destination variant above.
        ViewCommand filterViewCommand = new FilterViewCommand(locationClientImpl, 2);
        this.viewCommands.beforeApply(filterViewCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView applyOriginFilter : this.views) {
                applyOriginFilter.applyOriginFilter(locationClientImpl);
            }
            this.viewCommands.afterApply(filterViewCommand);
        }
    }

    public final void appendTickets(List list) {
        // UpdateAddressesCommand is shared with showDestinationAddresses (9) and
        // showOriginAddresses (11); this method's value is 10. The same list reference goes to the
        // command and to every view.
        ViewCommand updateAddressesCommand = new UpdateAddressesCommand(list, 10);
        this.viewCommands.beforeApply(updateAddressesCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView appendTickets : this.views) {
                appendTickets.appendTickets(list);
            }
            this.viewCommands.afterApply(updateAddressesCommand);
        }
    }

    public final void showTicketInfo(DriverTicket driverTicket, String str) {
        // The ticket and the string travel together in one OrdersViewCommand and reach each view
        // in the same argument order.
        ViewCommand ordersViewCommand = new OrdersViewCommand(driverTicket, str);
        this.viewCommands.beforeApply(ordersViewCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView showTicketInfo : this.views) {
                showTicketInfo.showTicketInfo(driverTicket, str);
            }
            this.viewCommands.afterApply(ordersViewCommand);
        }
    }

    public final void saveFilterState(FilterState locationClientImpl) {
        // Uses FilterViewCommand with the value 3; like the other filter calls, it does not check
        // the state before forwarding it.
        ViewCommand filterViewCommand = new FilterViewCommand(locationClientImpl, 3);
        this.viewCommands.beforeApply(filterViewCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView saveFilterState : this.views) {
                saveFilterState.saveFilterState(locationClientImpl);
            }
            this.viewCommands.afterApply(filterViewCommand);
        }
    }

    public final void clearTickets() {
        // SkipStrategy again, so this clear reaches only the views attached now and is never
        // replayed to a view that attaches later.
        ViewCommand viewActionCommand = new ViewActionCommand("clearDriversTickets", 20, SkipStrategy.class);
        this.viewCommands.beforeApply(viewActionCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView clearTickets : this.views) {
                clearTickets.clearTickets();
            }
            this.viewCommands.afterApply(viewActionCommand);
        }
    }

    public final void resetOriginDialog() {
        // This reset uses AddToEndSingleTagStrategy, so unlike clearDestinationAddresses it survives
        // detachment. Only the most recent one is kept.
        ViewCommand viewActionCommand = new ViewActionCommand("clearOriginAddresses", 21, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(viewActionCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView resetOriginDialog : this.views) {
                resetOriginDialog.resetOriginDialog();
            }
            this.viewCommands.afterApply(viewActionCommand);
        }
    }

    public final void showDestinationAddresses(List list) {
        // Uses UpdateAddressesCommand with the value 9; an empty list is forwarded as is, since
        // nothing here checks its size.
        ViewCommand updateAddressesCommand = new UpdateAddressesCommand(list, 9);
        this.viewCommands.beforeApply(updateAddressesCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView showDestinationAddresses : this.views) {
                showDestinationAddresses.showDestinationAddresses(list);
            }
            this.viewCommands.afterApply(updateAddressesCommand);
        }
    }

    public final void setCurrency(String str) {
        // ShowMessageCommand is shared by callPhone (23), setCurrency (24) and showTagsDialog
        // (25); the string goes unchanged to the command and to each view.
        ViewCommand showMessageCommand = new ShowMessageCommand(str, 24);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView currency : this.views) {
                currency.setCurrency(str);
            }
            this.viewCommands.afterApply(showMessageCommand);
        }
    }

    public final void resetDestinationDialog() {
        // SkipStrategy runs this reset only against views attached now; with none attached, the
        // call has no lasting effect.
        ViewCommand viewActionCommand = new ViewActionCommand("clearDestinationAddresses", 19, SkipStrategy.class);
        this.viewCommands.beforeApply(viewActionCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView resetDestinationDialog : this.views) {
                resetDestinationDialog.resetDestinationDialog();
            }
            this.viewCommands.afterApply(viewActionCommand);
        }
    }

    public final void showOriginAddresses(List list) {
        // Uses UpdateAddressesCommand with the value 11, the origin counterpart of
        // showDestinationAddresses.
        ViewCommand updateAddressesCommand = new UpdateAddressesCommand(list, 11);
        this.viewCommands.beforeApply(updateAddressesCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView showOriginAddresses : this.views) {
                showOriginAddresses.showOriginAddresses(list);
            }
            this.viewCommands.afterApply(updateAddressesCommand);
        }
    }

    public final void showTimeDialog(int i, int i2) {
        // Both ints go in the same order to PinPositionCommand (with 7) and to each view; nothing
        // here checks their range.
        ViewCommand pinPositionCommand = new PinPositionCommand(i, i2, 7);
        this.viewCommands.beforeApply(pinPositionCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView showTimeDialog : this.views) {
                showTimeDialog.showTimeDialog(i, i2);
            }
            this.viewCommands.afterApply(pinPositionCommand);
        }
    }

    public final void setDate(int i, int i2, int i3) {
        // The three ints go in the same order to ShowDayPickerCommand (with 2) and to each view,
        // with no validation here.
        ViewCommand showDayPickerCommand = new ShowDayPickerCommand(i, i2, i3, 2);
        this.viewCommands.beforeApply(showDayPickerCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView date : this.views) {
                date.setDate(i, i2, i3);
            }
            this.viewCommands.afterApply(showDayPickerCommand);
        }
    }

    public final void showEmptyState() {
        // Under AddToEndSingleTagStrategy, a newer queued command with the same tag replaces the
        // older one, so a view that attaches later gets only the latest.
        ViewCommand viewActionCommand = new ViewActionCommand("hideOriginAddressEmptyState", 22, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(viewActionCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView showEmptyState : this.views) {
                showEmptyState.showEmptyState();
            }
            this.viewCommands.afterApply(viewActionCommand);
        }
    }

    public final void showTagsDialog(String str) {
        // Uses ShowMessageCommand with the value 25; the string is forwarded as is.
        ViewCommand showMessageCommand = new ShowMessageCommand(str, 25);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView showTagsDialog : this.views) {
                showTagsDialog.showTagsDialog(str);
            }
            this.viewCommands.afterApply(showMessageCommand);
        }
    }

    public final void callPhone(String str) {
        // Uses ShowMessageCommand with the value 23; the string reaches each attached view
        // unchanged.
        ViewCommand showMessageCommand = new ShowMessageCommand(str, 23);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView callPhone : this.views) {
                callPhone.callPhone(str);
            }
            this.viewCommands.afterApply(showMessageCommand);
        }
    }

    public final void updateFilterState(FilterState locationClientImpl) {
        // Uses FilterViewCommand with the value 0, the lowest of the five filter-command values.
        ViewCommand filterViewCommand = new FilterViewCommand(locationClientImpl, 0);
        this.viewCommands.beforeApply(filterViewCommand);
        if (!hasNotView()) {
            for (HitchhikingFilterView updateFilterState : this.views) {
                updateFilterState.updateFilterState(locationClientImpl);
            }
            this.viewCommands.afterApply(filterViewCommand);
        }
    }
}
