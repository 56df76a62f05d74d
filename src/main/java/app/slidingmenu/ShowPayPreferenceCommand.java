/*
 * Carries a payment preference to the sliding menu view so Moxy can queue it and deliver it again.
 */
package app.slidingmenu;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ShowPayPreferenceCommand extends ViewCommand {
    public final TypePaymentMethod.PayInfo payInfo;
    public ShowPayPreferenceCommand(TypePaymentMethod.PayInfo payInfo) {
        // AddToEndSingleStrategy removes an earlier queued command of the same type before adding
        // this one at the end, so a later view receives only the newest preference.
        super("showPayPrefer", AddToEndSingleStrategy.class);
        this.payInfo = payInfo;
    }
    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((SlidingMenuView) mvpView).showPayPreference(this.payInfo);
    }
}
