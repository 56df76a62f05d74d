package decimal;

import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketView;

import java.math.BigDecimal;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Moxy command carrying one amount: kind 2 opens the new ticket's price dialog, once. */
public final class BigDecimalCommand extends ViewCommand {
    public final BigDecimal value;
    public final int kind;

    public BigDecimalCommand(BigDecimal value, int kind) {
        // With OneExecutionStateStrategy the command is applied once and is not replayed to a view
        // that attaches later.
        super("showPriceDialog", OneExecutionStateStrategy.class);
        this.value = value;
        this.kind = kind;
    }

    /**
     * The cast limits this command to HitchhikingCreateTicketView. Any other view throws
     * ClassCastException. Only value is passed on.
     */
    @Override // moxy.viewstate.ViewCommand
    public void apply(MvpView mvpView) {
        ((HitchhikingCreateTicketView) mvpView).showPriceDialog(value);
    }
}
