/*
 * One Moxy view command class covers eight unrelated view calls. Each constructor fixes a tag, a
 * strategy and a kind from 0 to 7, and stores its two arguments as untyped first and second. apply
 * then casts the target view and both values back according to kind, so the constructor used must
 * match the view the command is sent to, or apply throws a ClassCastException.
 */
package app.orderCreation.listeners;

import com.gartebex.models.ui.DriverTicket;
import com.gartebex.models.ui.OrderInfoFinished;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsView;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView;
import com.gartebex.ui.main.orderCreation.OrderCreationMapView;
import com.gartebex.ui.main.orderOptions.RangeOptionsView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.ordersList.OrdersListView;

import app.constants2.OrderState;

import orders.OrderSummary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class OrdersViewCommand extends ViewCommand {
    /**
     * first and second have no fixed type; their real types are set by the constructor and read
     * back only in the matching apply branch.
     */
    public final Object first;
    public final Object second;

    public final int kind;


    /**
     * Overloads are resolved by static type at compile time. Two arguments declared as ArrayList
     * pick the kind 0 constructor below, while values declared as List reach this kind 1 drawRoute
     * form, even if they hold ArrayLists at runtime.
     */
    public OrdersViewCommand(List points,List lines ){
        super("buildRoute",(Class)SkipStrategy.class);
        this.kind = 1;

        this.first = points;
        this.second = lines;
    }



    public OrdersViewCommand(ArrayList routePoints, ArrayList routeLines){
        super("buildRoute",(Class)SkipStrategy.class);
        this.kind = 0;

        this.first = routePoints;
        this.second = routeLines;
    }



    /**
     * Kind 3 sends a fixed price and its currency to OrderProcessingView.showFixedPrice, the same
     * view type that kind 4 targets.
     */
    public OrdersViewCommand(BigDecimal price, String currency){
        super("changeFixedPrice",(Class)SkipStrategy.class);
        this.kind = 3;

        this.first = price;
        this.second = currency;
    }



    /**
     * AddToEndSingleTagStrategy keeps only the latest command with this tag, so a replay shows only
     * the most recent state message.
     */
    public OrdersViewCommand(OrderState state, String message){
        super("updateOrderStateDescription",(Class)AddToEndSingleTagStrategy.class);
        this.kind = 4;
        this.first = state;
        this.second = message;
    }
    public OrdersViewCommand(DriverTicket driverTicket,String message){
        super("showDriverTicket",(Class)SkipStrategy.class);
        this.kind = 7;

        this.first = driverTicket;
        this.second = message;
    }

    /**
     * A List first argument with a literal null second argument matches several constructors and
     * needs a cast to compile; an OrderSummary second argument selects kind 5.
     */
    public OrdersViewCommand(List tags,OrderSummary selectedTag){
        super("showOrders",(Class)AddToEndSingleTagStrategy.class);
        this.kind = 5;

        this.first = tags;
        this.second = selectedTag;
    }

    /**
     * An ArrayList paired with an OrderInfoFinished selects kind 6, which apply routes to
     * HistoryDetailsView.showOrderDetails.
     */
    public OrdersViewCommand(ArrayList orderInfoFinished,OrderInfoFinished uiModel){
        super("showCheck",(Class)AddToEndSingleTagStrategy.class);
        this.kind = 6;

        this.first = orderInfoFinished;
        this.second = uiModel;
    }

    /**
     * Kind 2 keeps at most one pending command under showListOptionsOrder, so a view attaching
     * later gets only the latest option list.
     */
    public OrdersViewCommand(List tariffOptions,String orderId){
        super("showListOptionsOrder",(Class)AddToEndSingleTagStrategy.class);
        this.kind = 2;

        this.first = tariffOptions;
        this.second = orderId;
    }



    @Override
    public void apply(MvpView mvpView) {
        switch(kind) {
            // Any kind without a case of its own goes here; among the constructors that is only
            // kind 7, the driver ticket.
            default:
                HitchhikingFilterView driverTicket = (HitchhikingFilterView) mvpView;
                driverTicket.showTicketInfo((DriverTicket) first,(String) second);
                break;
            case 6:
                HistoryDetailsView historyDetailsView = (HistoryDetailsView) mvpView;
                historyDetailsView.showOrderDetails((ArrayList) first, (OrderInfoFinished) second);
                break;
            case 5:
                OrdersListView listView = (OrdersListView) mvpView;
                listView.showOrders((List) first, (OrderSummary) second);
                break;
            case 4:
                OrderProcessingView processingView = (OrderProcessingView) mvpView;
                processingView.showStateMessage((OrderState) first, (String) second);
                break;
            case 3:
                OrderProcessingView orderProcessingView = (OrderProcessingView) mvpView;
                orderProcessingView.showFixedPrice((BigDecimal) first, (String) second);
                break;
            // RangeOptionsView.showOptions takes the order id first, so the stored pair is passed
            // in reverse order.
            case 2:
                RangeOptionsView optionsView = (RangeOptionsView) mvpView;
                optionsView.showOptions((String) second,(List) first);
                break;
            case 1:
                OrderCreationMapView mapView = (OrderCreationMapView) mvpView;
                mapView.drawRoute((List) first, (List) second);
                break;
            case 0:
                OneScreenOrderCreationView screenView = (OneScreenOrderCreationView)mvpView;
                screenView.showDriversAndRoutes((ArrayList) first,(ArrayList) second);
        }

    }
}
