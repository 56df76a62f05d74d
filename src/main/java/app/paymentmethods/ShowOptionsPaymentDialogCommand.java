/*
 * Moxy command that records a showEditPayment call with its PayInfo under the tag
 * showOptionsPaymentDialog. With SkipStrategy it is not kept for views that attach later, and
 * apply replays the call on the given view.
 */
package app.paymentmethods;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionView;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class ShowOptionsPaymentDialogCommand extends ViewCommand<PaymentSelectionView>
{
    public final TypePaymentMethod.PayInfo payInfo;

    public ShowOptionsPaymentDialogCommand(TypePaymentMethod.PayInfo payInfo) {
        super("showOptionsPaymentDialog", SkipStrategy.class);
        this.payInfo = payInfo;
    }

    @Override
    public final void apply(PaymentSelectionView paymentSelectionView) {
        paymentSelectionView.showEditPayment(payInfo);
    }
}
