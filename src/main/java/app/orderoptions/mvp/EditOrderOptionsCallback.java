/*
 * No-argument callback that, when invoked, asks the edit-order-options presenter to load the order
 * with the stored id and then returns Unit.INSTANCE.
 */
package app.orderoptions.mvp;

import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EditOrderOptionsCallback implements Function0 {
    public final int mode;
    public final EditOrderOptionsPresenter presenter;
    public final long orderId;

    /**
     * The presenter, id and mode are fixed for the callback's lifetime, so invoking it repeatedly
     * reloads the same order each time.
     */
    public EditOrderOptionsCallback(EditOrderOptionsPresenter editOrderOptionsPresenter, long orderId, int mode) {
        this.mode = mode;
        this.presenter = editOrderOptionsPresenter;
        this.orderId = orderId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every mode value takes the same path: load the stored order, then return
        // Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                this.presenter.loadOrderInfo(this.orderId);
                return Unit.INSTANCE;
            default:
                this.presenter.loadOrderInfo(this.orderId);
                return Unit.INSTANCE;
        }
    }
}
