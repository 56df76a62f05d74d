/*
 * Moxy command that records a showPaymentMethod call with its PayInfo under the tag
 * showPayForDebtDialog. SkipStrategy keeps it out of the queue for later views, and apply invokes
 * showPaymentMethod on the given view.
 */
package app.paymentmethods;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionView;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class ShowPayForDebtDialogCommand extends ViewCommand<PaymentSelectionView>
{
    public final TypePaymentMethod.PayInfo payInfo;

    public ShowPayForDebtDialogCommand(TypePaymentMethod.PayInfo payInfo) {
        super("showPayForDebtDialog", SkipStrategy.class);
        this.payInfo = payInfo;
    }

    @Override
    public final void apply(PaymentSelectionView paymentSelectionView) {
        paymentSelectionView.showPaymentMethod(payInfo);
    }
}
