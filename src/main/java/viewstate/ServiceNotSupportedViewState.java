package viewstate;

import android.location.Location;
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * ServiceNotSupportedPresenter's view state: a location goes to the views attached at that moment
 * and, per the one-execution strategy, is not replayed to a view attached later.
 */
public final class ServiceNotSupportedViewState extends MvpViewState<ServiceNotSupportedView>
		implements ServiceNotSupportedView {
	@Override
	public final void onLocationRecieved(Location location) {
		LocationCommand command = new LocationCommand(location);
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			// Views are called directly. LocationCommand.apply serves only when viewCommands
			// replays the command.
			for (ServiceNotSupportedView view : this.views) {
				view.onLocationRecieved(location);
			}
			this.viewCommands.afterApply(command);
		}
	}

	/**
	 * Keeps the Location it was given, so a replay hands over that same object.
	 */
	static final class LocationCommand extends ViewCommand<ServiceNotSupportedView> {
		private final Location location;

		LocationCommand(Location location) {
			super("onLocationRecieved", OneExecutionStateStrategy.class);
			this.location = location;
		}

		@Override
		public void apply(ServiceNotSupportedView view) {
			view.onLocationRecieved(location);
		}
	}
}
