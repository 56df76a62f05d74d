/*
 * Moxy view command carrying one object, where the constructor overload picked by the argument's
 * type fixes kind, tag and state strategy together. apply then casts value back to that same type
 * and passes it to the matching view method, so each constructor and its apply branch must stay in
 * step. For example, new ObjectViewCommand(uri) gives kind 10, tag "showClientPhoto" and
 * AddToEndSingleTagStrategy, and apply calls ProfileView.showClientPhoto(uri).
 */
package app.dispatch;

import android.net.Uri;

import app.constants2.OrderState;

import com.gartebex.models.ui.ClientInfo;
import com.gartebex.models.ui.Country;
import com.gartebex.models.ui.LoyaltyProgram;
import com.gartebex.models.ui.MyAddress;
import com.gartebex.models.ui.WaitingCarInfo;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsView;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView;
import com.gartebex.ui.main.login.LoginView;
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsView;
import com.gartebex.ui.main.orderProcessing.OrderProcessingView;
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingView;
import com.gartebex.ui.main.profileScreen.ProfileView;
import com.gartebex.ui.main.slidingMenu.SlidingMenuView;
import com.gartebex.ui.main.timePicker.TimePickerView;

import events.MapCustomizing;

import java.util.HashMap;
import java.util.Locale;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.joda.time.LocalDateTime;

public final class ObjectViewCommand extends ViewCommand {
    /**
     * Set only by the constructors, to a value from 0 to 10; apply switches on it.
     */
    public final int kind;
    /**
     * Holds the constructor argument as a plain Object, so apply can recover its type only through
     * kind.
     */
    public final Object value;

    /**
     * The overload is chosen at compile time from the declared type, so the caller's variable
     * type, not the runtime class, decides kind.
     */
    public ObjectViewCommand(HashMap decorator) {
        // SkipStrategy means the map reaches only a view attached now and is not replayed later.
        super("setDecorator", SkipStrategy.class);
        this.kind = 0;
        this.value = decorator;
    }

    public ObjectViewCommand(Country country) {
        // AddToEndSingleTagStrategy keeps just the newest command with this tag, so a view that
        // attaches later still receives the latest country.
        super("showBeforePickCountry", AddToEndSingleTagStrategy.class);
        this.kind = 1;
        this.value = country;
    }

    public ObjectViewCommand(LoyaltyProgram loyaltyProgram) {
        super("showBonuses", AddToEndSingleTagStrategy.class);
        this.kind = 2;
        this.value = loyaltyProgram;
    }

    public ObjectViewCommand(ClientInfo clientInfo) {
        super("showProfileInfo", AddToEndSingleTagStrategy.class);
        this.kind = 3;
        this.value = clientInfo;
    }

    public ObjectViewCommand(MyAddress myAddress) {
        super("showMyAddress", AddToEndSingleTagStrategy.class);
        this.kind = 4;
        this.value = myAddress;
    }

    public ObjectViewCommand(LocalDateTime localDateTime) {
        // Kinds 5, 6, 8 and 9 also use SkipStrategy and are lost for views that are detached when
        // the command runs.
        super("initPickers", SkipStrategy.class);
        this.kind = 5;
        this.value = localDateTime;
    }

    public ObjectViewCommand(Locale locale) {
        super("showChooseCallTypeDialog", SkipStrategy.class);
        this.kind = 6;
        this.value = locale;
    }

    public ObjectViewCommand(OrderState orderState) {
        super("updateUIScreen", AddToEndSingleTagStrategy.class);
        this.kind = 7;
        this.value = orderState;
    }

    public ObjectViewCommand(WaitingCarInfo waitingCarInfo) {
        super("setTaxiInfo", SkipStrategy.class);
        this.kind = 8;
        this.value = waitingCarInfo;
    }

    public ObjectViewCommand(MapCustomizing mapCustomizing) {
        super("customizeMap", SkipStrategy.class);
        this.kind = 9;
        this.value = mapCustomizing;
    }

    public ObjectViewCommand(Uri uri) {
        super("showClientPhoto", AddToEndSingleTagStrategy.class);
        this.kind = 10;
        this.value = uri;
    }

    @Override // moxy.viewstate.ViewCommand
    public void apply(MvpView mvpView) {
        // A view must implement the interface cast to in its kind's branch; kind 10 is served by
        // the default branch.
        switch (kind) {
            case 0: ((MyOrdersView) mvpView).showListTitles((HashMap) value); break;
            case 1: ((LoginView) mvpView).setCountry((Country) value); break;
            case 2: ((SlidingMenuView) mvpView).showBonuses((LoyaltyProgram) value); break;
            case 3: ((SlidingMenuView) mvpView).showProfileInfo((ClientInfo) value); break;
            case 4: ((MyAddressDetailsView) mvpView).showAddress((MyAddress) value); break;
            case 5: ((TimePickerView) mvpView).showOrderTime((LocalDateTime) value); break;
            case 6: ((OrderProcessingView) mvpView).setLocale((Locale) value); break;
            case 7: ((OrderProcessingView) mvpView).showOrderState((OrderState) value); break;
            case 8: ((OrderWaitingView) mvpView).showCarInfo((WaitingCarInfo) value); break;
            case 9: ((HistoryDetailsView) mvpView).showPaymentMethod((MapCustomizing) value); break;
            default: ((ProfileView) mvpView).showClientPhoto((Uri) value);
        }
    }
}
