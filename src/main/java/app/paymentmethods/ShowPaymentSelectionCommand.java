/*
 * Moxy command carrying the payment method list. AddToEndSingleStrategy keeps only the newest
 * command of this kind in the queue, so a view attaching later receives the last list through
 * apply.
 */
package app.paymentmethods;

import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionView;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ShowPaymentSelectionCommand extends ViewCommand<PaymentSelectionView>
{
    public final List methods;

    public ShowPaymentSelectionCommand(List methods) {
        super("showPaymentSelection", AddToEndSingleStrategy.class);
        this.methods = methods;
    }

    @Override
    public final void apply(PaymentSelectionView paymentSelectionView) {
        paymentSelectionView.showPaymentMethods(methods);
    }
}
