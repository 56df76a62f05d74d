/*
 * A Moxy command that carries one placeholder value for the hitchhiking filter view. Its tag is
 * "showOriginAddressEmptyState" and its strategy is AddToEndSingleStrategy, so a newer command of
 * this class replaces the queued one. apply passes the stored placeholder to the view again.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ShowOriginAddressEmptyStateCommand extends ViewCommand {
    public final HitchhikingFilterView.Placeholder state;

    public ShowOriginAddressEmptyStateCommand(HitchhikingFilterView.Placeholder placeholder) {
        super("showOriginAddressEmptyState", AddToEndSingleStrategy.class);
        this.state = placeholder;
    }

    public final void apply(MvpView mvpView) {
        ((HitchhikingFilterView) mvpView).showPlaceholder(this.state);
    }
}
