package amount;

import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketView;
import com.gartebex.ui.main.promoCode.PromoCodeView;

import java.math.BigDecimal;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy command carrying one amount. Kind 3 is the edited ticket's price, 4 the promo code's
 * bonuses dialog and 5 its registration bonus dialog.
 */
public final class BigDecimalCommand extends ViewCommand {
    public final BigDecimal value;
    public final int kind;

    public BigDecimalCommand(BigDecimal value, int kind) {
        super(tagFor(kind), strategyFor(kind));
        this.value = value;
        this.kind = kind;
    }

    private static String tagFor(int kind) {
        switch (kind) {
            case 3: return "showPrice";
            case 4: return "showBonusesDialog";
            default: return "showRegistrationBonusDialog";
        }
    }

    /** The price is kept for a view that attaches later; each dialog is shown once. */
    private static Class<? extends StateStrategy> strategyFor(int kind) {
        return kind == 3 ? AddToEndSingleTagStrategy.class : OneExecutionStateStrategy.class;
    }

    @Override // moxy.viewstate.ViewCommand
    public void apply(MvpView mvpView) {
        switch (kind) {
            case 3: ((HitchhikingEditTicketView) mvpView).showPrice(value); break;
            case 4: ((PromoCodeView) mvpView).showBonusesDialog(value); break;
            default: ((PromoCodeView) mvpView).showRegistrationBonusDialog(value);
        }
    }
}
