/*
 * Moxy view state for the payment selection screen. Each view method wraps its call in a command
 * and gives it to viewCommands.beforeApply, so the command's strategy can keep or drop it. It then
 * forwards the call to every attached view and calls afterApply. Dialog, error and progress
 * commands use SkipStrategy and reach only views attached at that moment. The method list uses
 * AddToEndSingleStrategy, so the newest list is replayed on reattach.
 */
package app.paymentmethods;

import app.dispatch.IntViewCommand;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionView;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ui.departuremap.NamedViewCommand;

public final class PaymentSelectionViewState extends MvpViewState<PaymentSelectionView> implements PaymentSelectionView
{
    @Override
    public final void showEditPayment(TypePaymentMethod.PayInfo payInfo) {
        // The command's apply calls showEditPayment with the same PayInfo, so any replay reaches
        // this method.
        final ShowOptionsPaymentDialogCommand showOptionsPaymentDialogCommand = new ShowOptionsPaymentDialogCommand(payInfo);
        this.viewCommands.beforeApply(showOptionsPaymentDialogCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PaymentSelectionView> iterator = this.views.iterator();
        // The view set is walked at call time, so each view attached now gets the call once, in
        // the set's iteration order.
        while (iterator.hasNext()) {
            ((PaymentSelectionView)iterator.next()).showEditPayment(payInfo);
        }
        this.viewCommands.afterApply(showOptionsPaymentDialogCommand);
    }
    
    @Override
    public final void showPaymentMethod(TypePaymentMethod.PayInfo payInfo) {
        // ShowPayForDebtDialogCommand replays showPaymentMethod with this PayInfo; under
        // SkipStrategy a view that attaches later never sees it.
        final ShowPayForDebtDialogCommand showPayForDebtDialogCommand = new ShowPayForDebtDialogCommand(payInfo);
        this.viewCommands.beforeApply(showPayForDebtDialogCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PaymentSelectionView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentSelectionView)iterator.next()).showPaymentMethod(payInfo);
        }
        this.viewCommands.afterApply(showPayForDebtDialogCommand);
    }
    
    @Override
    public final void showPaymentMethods(final List list) {
        // The command holds this List instance itself, not a copy, so changes made to the list
        // afterwards are visible when it is replayed.
        final ShowPaymentSelectionCommand showPaymentSelectionCommand = new ShowPaymentSelectionCommand(list);
        this.viewCommands.beforeApply(showPaymentSelectionCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PaymentSelectionView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentSelectionView)iterator.next()).showPaymentMethods(list);
        }
        this.viewCommands.afterApply(showPaymentSelectionCommand);
    }
    
    @Override
    public final void showError() {
        final NamedViewCommand namedViewCommand = new NamedViewCommand("showError", 19, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        // With no view attached the method returns right after beforeApply, so afterApply runs
        // only when the call was delivered.
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PaymentSelectionView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentSelectionView)iterator.next()).showError();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }
    
    @Override
    public final void showProgress() {
        final NamedViewCommand namedViewCommand = new NamedViewCommand("showProgress", 17, SkipStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PaymentSelectionView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentSelectionView)iterator.next()).showProgress();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }
    
    @Override
    public final void setSelectedIndex(final int n) {
        final IntViewCommand intViewCommand = new IntViewCommand(n, 16);
        this.viewCommands.beforeApply(intViewCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PaymentSelectionView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentSelectionView)iterator.next()).setSelectedIndex(n);
        }
        this.viewCommands.afterApply(intViewCommand);
    }
    
    @Override
    public final void showWelcome() {
        // Unlike the other named commands here, this one uses AddToEndSingleTagStrategy, so the last
        // call is replayed to views attaching later.
        final NamedViewCommand namedViewCommand = new NamedViewCommand("showWelcome", 18, AddToEndSingleTagStrategy.class);
        this.viewCommands.beforeApply(namedViewCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PaymentSelectionView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentSelectionView)iterator.next()).showWelcome();
        }
        this.viewCommands.afterApply(namedViewCommand);
    }

    /** Recorded as setSelectedIndex, the method the command replays. */
    @Override
    public final void showSelectedPaymentMethod(final int n) {
        // Delegating means this call is recorded and delivered exactly as setSelectedIndex, so
        // views receive setSelectedIndex(n) rather than showSelectedPaymentMethod.
        setSelectedIndex(n);
    }
}
