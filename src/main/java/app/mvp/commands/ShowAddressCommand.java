package app.mvp.commands;

import com.gartebex.ui.main.geocodingScreen.GeocodingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy command carrying an address text and whether it should trigger a new search. Kind 1 is the
 * geocoding screen's showAddress, kept once for a view that attaches later.
 */
public final class ShowAddressCommand extends ViewCommand {
    public final String address;
    public final boolean notifyTextChanged;
    /**
     * kind is stored but not read when the command is applied.
     */
    public final int kind;

    public ShowAddressCommand(String address, boolean notifyTextChanged, int kind) {
        // Every instance shares the tag "showAddress" under AddToEndSingle, so a newer address
        // replaces the kept one. A view attached later sees only the last address.
        super("showAddress", AddToEndSingleStrategy.class);
        this.address = address;
        this.notifyTextChanged = notifyTextChanged;
        this.kind = kind;
    }

    /**
     * The view must be a GeocodingView, or the cast throws.
     */
    @Override // moxy.viewstate.ViewCommand
    public void apply(MvpView mvpView) {
        ((GeocodingView) mvpView).showAddress(address, notifyTextChanged);
    }
}
