/*
 * Moxy view command that passes payment info to OneScreenOrderCreationView.showPaymentInfo. With
 * AddToEndSingleStrategy only the newest command of this type stays queued, so a view attaching
 * later sees just the latest payment info.
 */
package app.orderCreation.listeners;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class PayPreferCommand extends ViewCommand {
    public final TypePaymentMethod.PayInfo payInfo;

    public PayPreferCommand(TypePaymentMethod.PayInfo payInfo){
        super("showPayPrefer", (Class)AddToEndSingleStrategy.class);
        this.payInfo = payInfo;
    }

    @Override
    public void apply(MvpView mvpView){
        ((OneScreenOrderCreationView)mvpView).showPaymentInfo(this.payInfo);
    }
}
