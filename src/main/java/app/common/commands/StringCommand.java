package app.common.commands;

import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

/**
 * A view command carrying one text for the order screen (OrderProcessingView); kind picks the
 * view's call, and the call's name is the command's tag.
 */
public final class StringCommand extends ViewCommand {
    private static final String[] NAMES = {
        "showPhone", "showRoute", "showPickupAddress", "showDriverName", "showDriverAvatar",
        "showCarNumber", "showTitle", "showPrice", "showError", "showComment",
        "showDestinationAddress", "showStatus", "showDistance", "showCarAlias", "showShortInfoCar",
        "showPaymentMethod"
    };

    public final String value;
    public final int kind;

    /** Kinds run from 6 (showPhone) to 21 (showPaymentMethod), in NAMES' order. */
    public StringCommand(String value, int kind) {
        super(kind >= 6 && kind - 6 < NAMES.length ? NAMES[kind - 6] : "showText", AddToEndSingleTagStrategy.class);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void apply(MvpView mvpView) {
        OrderProcessingView view = (OrderProcessingView) mvpView;
        switch (kind) {
            case 6: view.showPhone(value); break;
            case 7: view.showRoute(value); break;
            case 8: view.showPickupAddress(value); break;
            case 9: view.showDriverName(value); break;
            case 10: view.showDriverAvatar(value); break;
            case 11: view.showCarNumber(value); break;
            case 12: view.showTitle(value); break;
            case 13: view.showPrice(value); break;
            case 14: view.showError(value); break;
            case 15: view.showComment(value); break;
            case 16: view.showDestinationAddress(value); break;
            case 17: view.showStatus(value); break;
            case 18: view.showDistance(value); break;
            case 19: view.showCarAlias(value); break;
            case 20: view.showShortInfoCar(value); break;
            default: view.showPaymentMethod(value);
        }
    }
}
