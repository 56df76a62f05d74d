/*
 * Kotlin no-argument callback. When invoked, it asks the payment selection presenter to load the
 * order with the id captured at construction.
 */
package app.paymentmethods;

import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OrderPollCallback implements Function0
{
    public final int type;
    public final PaymentSelectionPresenter presenter;
    public final long orderId;

    public OrderPollCallback(PaymentSelectionPresenter paymentSelectionPresenter, long orderId, int type) {
        this.type = type;
        this.presenter = paymentSelectionPresenter;
        this.orderId = orderId;
    }

    @Override
    public final Object invoke() {
        // Every type takes the same path: loadOrder with the stored id, then Unit.INSTANCE.
        switch (this.type) {
            case 0:
                this.presenter.loadOrder(this.orderId);
                // Unit.INSTANCE is the Kotlin result a Function0 callback returns when it has no
                // value to give.
                return Unit.INSTANCE;
            default:
                this.presenter.loadOrder(this.orderId);
                return Unit.INSTANCE;
        }
    }
}
