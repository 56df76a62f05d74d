package app.orderprocessing.state;

import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The order screen's animateMarker call (a size and its unit), kept for replay. */
public final class FloatIntCommand extends ViewCommand {
    public final int intValue;
    public final float floatValue;

    public FloatIntCommand(int intValue, float floatValue) {
        // Only the latest animateMarker call is kept, and a view that attaches again gets it.
        super("animateMarker", AddToEndSingleStrategy.class);
        this.intValue = intValue;
        this.floatValue = floatValue;
    }

    /**
     * The constructor takes the int first, but the view call takes the float first.
     */
    @Override
    public final void apply(MvpView mvpView) {
        ((OrderProcessingView) mvpView).animateMarker(floatValue, intValue);
    }
}
