package app.viewcommands;

import com.gartebex.ui.main.chat.ChatView;
import com.gartebex.ui.main.geocodingScreen.GeocodingView;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy command carrying one text. Kind 19 is the chat's path, 25 the geocoding screen's error, 28
 * the order details' message and 29 their phone.
 */
public final class StringCommand extends ViewCommand {
    public final String value;
    public final int kind;

    public StringCommand(String value, int kind) {
        super(tagFor(kind), strategyFor(kind));
        this.value = value;
        this.kind = kind;
    }

    private static String tagFor(int kind) {
        switch (kind) {
            case 19: return "showChatPath";
            case 25: return "showError";
            case 28: return "showMessage";
            default: return "showPhone";
        }
    }

    /** A message is shown once; the path, the error and the phone are kept for a view that attaches later. */
    private static Class<? extends StateStrategy> strategyFor(int kind) {
        return kind == 28 ? OneExecutionStateStrategy.class : AddToEndSingleTagStrategy.class;
    }

    @Override // moxy.viewstate.ViewCommand
    public void apply(MvpView mvpView) {
        switch (kind) {
            case 19: ((ChatView) mvpView).showChatPath(value); break;
            case 25: ((GeocodingView) mvpView).showError(value); break;
            case 28: ((HistoryDetailsView) mvpView).showMessage(value); break;
            default: ((HistoryDetailsView) mvpView).showPhone(value);
        }
    }
}
