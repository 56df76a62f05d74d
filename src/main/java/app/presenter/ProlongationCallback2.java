/*
 * A no-argument callback whose action is chosen at construction by caseIndex.
 */
package app.presenter;

import com.gartebex.ui.main.orderProlongation.OrderProlongationPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ProlongationCallback2 implements Function0 {
    public final int caseIndex;
    public final OrderProlongationPresenter presenter;

    public ProlongationCallback2(OrderProlongationPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // Case 0 opens order processing, while case 1 and any other value reload the order info.
        // In the reload cases routeId is read when the callback runs, not when it is built. Unit
        // is returned because a Function0 must give back a value.
        switch (this.caseIndex) {
            case 0:
                this.presenter.openOrderProcessing();
                return Unit.INSTANCE;
            case 1:
                OrderProlongationPresenter orderProlongationPresenter = this.presenter;
                orderProlongationPresenter.loadOrderInfo(orderProlongationPresenter.routeId);
                return Unit.INSTANCE;
            default:
                OrderProlongationPresenter orderProlongationPresenter2 = this.presenter;
                orderProlongationPresenter2.loadOrderInfo(orderProlongationPresenter2.routeId);
                return Unit.INSTANCE;
        }
    }
}
