/*
 * Wraps one filter-state change as a Moxy view command. The integer type picks the tag passed to
 * the base class, and in apply it picks which filter-view method receives the stored state. The
 * add-to-end-single-tag strategy keeps only the latest command per tag, so repeated changes of one
 * type replace each other when the state is replayed.
 */
package app.filter;

import com.gartebex.ui.main.hitchhiking.filterScreen.FilterState;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public final class FilterViewCommand extends ViewCommand {
    public final int commandType;
    public final FilterState argument;

    public FilterViewCommand(FilterState argument, int type) {
        // Types 1 to 4 each get their own tag, while 0 and any other value share the last tag. For
        // example, commands of type 0 and type 7 would replace each other in the queue.
        super(type == 1 ? "setDestinationAddressInFilter"
                : type == 2 ? "setOriginAddressInFilter"
                : type == 3 ? "setTagsInFilter" :
                type == 4 ? "setTimeInFilter"
                : "setDayInFilter", AddToEndSingleTagStrategy.class);
        this.commandType = type;
        this.argument = argument;

    }

    @Override
    public void apply(MvpView mvpView) {
        // Types 0 to 3 each map to one view method. Any other value, including 4, falls through to
        // applyTimeFilter.
        switch (this.commandType) {
            case 0:
                ((HitchhikingFilterView) mvpView).updateFilterState(argument);
                return;
            case 1:
                ((HitchhikingFilterView) mvpView).applyDestinationFilter(argument);
                return;
            case 2:
                ((HitchhikingFilterView) mvpView).applyOriginFilter(argument);
                return;
            case 3:
                ((HitchhikingFilterView) mvpView).saveFilterState(argument);
                return;
            default:
                ((HitchhikingFilterView) mvpView).applyTimeFilter(argument);
                return;
        }
    }
}
