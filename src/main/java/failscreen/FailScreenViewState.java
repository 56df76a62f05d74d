package failscreen;

import com.gartebex.ui.main.failScreen.FailScreenView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * FailScreenPresenter's view state: each call goes to the attached views and, per FailScreenView's
 * strategies, the latest message is replayed to a view attached later; a retry or recreate runs once.
 */
public final class FailScreenViewState extends MvpViewState<FailScreenView> implements FailScreenView {
	@Override
	public final void showMessage(int resId) {
		apply(new FailCommand("showMessage", 0, resId));
	}

	@Override
	public final void retryOrNavigateBack() {
		apply(new FailCommand("retryOrNavigateBack", 1, 0));
	}

	@Override
	public final void recreateScreen() {
		apply(new FailCommand("recreateScreen", 2, 0));
	}

	private void apply(FailCommand command) {
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			for (FailScreenView view : this.views) {
				command.apply(view);
			}
			this.viewCommands.afterApply(command);
		}
	}

	/** One FailScreenView call: 0 showMessage, 1 retryOrNavigateBack, 2 recreateScreen. */
	static final class FailCommand extends ViewCommand<FailScreenView> {
		private final int method;
		private final int resId;

		FailCommand(String tag, int method, int resId) {
			super(tag, method == 0 ? AddToEndSingleTagStrategy.class : OneExecutionStateStrategy.class);
			this.method = method;
			this.resId = resId;
		}

		@Override
		public void apply(FailScreenView view) {
			switch (method) {
				case 0: view.showMessage(resId); break;
				case 1: view.retryOrNavigateBack(); break;
				default: view.recreateScreen();
			}
		}
	}
}
