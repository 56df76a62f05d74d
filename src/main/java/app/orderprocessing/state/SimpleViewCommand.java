package app.orderprocessing.state;

import com.gartebex.ui.main.chat.ChatView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

/**
 * A view command without arguments, named by its tag; kind picks the view's call: 0 to 23 and 25
 * to 27 the order screen's (OrderProcessingView), 24 the chat's (ChatView).
 */
public final class SimpleViewCommand extends ViewCommand {
    public final int kind;

    public SimpleViewCommand(String tag, int kind, Class strategyType) {
        super(tag, strategyType);
        this.kind = kind;
    }

    @Override
    public final void apply(MvpView mvpView) {
        if (kind == 24) {
            ((ChatView) mvpView).showEmptyState2();
            return;
        }
        OrderProcessingView view = (OrderProcessingView) mvpView;
        switch (kind) {
            case 0: view.cameraZoomMinus(); break;
            case 1: view.cameraZoomPlus(); break;
            case 2: view.clearMap(); break;
            case 3: view.hideRoute(); break;
            case 4: view.hideChatBadge(); break;
            case 5: view.hideCurrentLocationMarker(); break;
            case 6: view.hideDispatcherCall(); break;
            case 7: view.showLoading(); break;
            case 8: view.hideDriverInfo(); break;
            case 9: view.removeRoute(); break;
            case 10: view.restoreCopyright(); break;
            case 11: view.setDefaultTileSource(); break;
            case 12: view.setYandexTileSource(); break;
            case 13: view.finishOrder(); break;
            case 14: view.showCancelButton(); break;
            case 15: view.hidePanel(); break;
            case 16: view.showRetryDialog(); break;
            case 17: view.showContent(); break;
            case 18: view.showDispatcherCall(); break;
            case 19: view.hideCancelButton(); break;
            case 20: view.showCarIcons(); break;
            case 21: view.hideProgress(); break;
            case 22: view.showRoute(); break;
            case 23: view.showNoServiceZone(); break;
            case 25: view.hideOrderPanel(); break;
            case 26: view.showCarInfo(); break;
            default: view.hidePaymentMethod();
        }
    }
}
