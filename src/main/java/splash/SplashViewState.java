package splash;

import com.gartebex.ui.main.splash.SplashView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * SplashPresenter's view state: each call goes to the attached views and, per SplashView's
 * one-execution strategy, is not replayed to a view attached later.
 */
public final class SplashViewState extends MvpViewState<SplashView> implements SplashView {
	@Override
	public final void showMessage(int messageRes) {
		apply(new SplashCommand("showMessage", 0, messageRes));
	}

	@Override
	public final void showSlidingMenu() {
		// showSlidingMenu and lockDrawer carry no resource, so 0 fills the unused slot.
		apply(new SplashCommand("showSlidingMenu", 1, 0));
	}

	@Override
	public final void lockDrawer() {
		apply(new SplashCommand("lockDrawer", 2, 0));
	}

	/**
	 * The command is handed to viewCommands before any view is called. afterApply runs only when
	 * at least one view took the call.
	 */
	private void apply(SplashCommand command) {
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			for (SplashView view : this.views) {
				command.apply(view);
			}
			this.viewCommands.afterApply(command);
		}
	}

	/** One SplashView call: 0 showMessage, 1 showSlidingMenu, 2 lockDrawer. */
	static final class SplashCommand extends ViewCommand<SplashView> {
		private final int method;
		private final int messageRes;

		SplashCommand(String tag, int method, int messageRes) {
			super(tag, OneExecutionStateStrategy.class);
			this.method = method;
			this.messageRes = messageRes;
		}

		@Override
		public void apply(SplashView view) {
			// Any method number other than 0 and 1 falls to lockDrawer. messageRes is read only
			// for 0.
			switch (method) {
				case 0: view.showMessage(messageRes); break;
				case 1: view.showSlidingMenu(); break;
				default: view.lockDrawer();
			}
		}
	}
}
