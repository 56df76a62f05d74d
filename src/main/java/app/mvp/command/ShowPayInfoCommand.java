/*
 * Carries the four values of a pay-info call so they can be replayed to a history details view. It
 * uses AddToEndSingleStrategy, so only the newest such command stays queued.
 */
package app.mvp.command;

import com.gartebex.models.TypePaymentMethod;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ShowPayInfoCommand extends ViewCommand
{
    public final TypePaymentMethod.PayInfo payInfo;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public ShowPayInfoCommand(TypePaymentMethod.PayInfo payInfo, String firstText, String secondText, String thirdText)
    {
        super("showPayInfo", AddToEndSingleStrategy.class);
        this.payInfo = payInfo;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Passes the stored values back in the order they were received.
     */
    @Override
    public final void apply(MvpView view)
    {
        ((HistoryDetailsView) view).showPayInfo(payInfo, firstText, secondText, thirdText);
    }
}
