package testmap;

import com.gartebex.ui.main.testMap.TestMapView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * TestMapPresenter's view state: onMapRefresh reaches the attached views once and is not replayed.
 */
public final class TestMapViewState extends MvpViewState<TestMapView> implements TestMapView {
    @Override
    public void onMapRefresh() {
        OnMapRefreshCommand command = new OnMapRefreshCommand();
        this.viewCommands.beforeApply(command);
        // Without a view the command is still handed to viewCommands. afterApply follows only
        // delivery to views.
        if (!this.hasNotView()) {
            for (TestMapView view : this.views) {
                view.onMapRefresh();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * apply is used when viewCommands replays the command; the loop above calls the views
     * directly.
     */
    static final class OnMapRefreshCommand extends ViewCommand<TestMapView> {
        OnMapRefreshCommand() {
            super("onMapRefresh", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TestMapView view) {
            view.onMapRefresh();
        }
    }
}
