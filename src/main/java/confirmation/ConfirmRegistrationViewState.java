package confirmation;

import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * ConfirmRegistrationPresenter's view state: each call goes to the attached views and, per
 * ConfirmRegistrationView's add-to-end-single strategy, the latest call of each method is replayed
 * to a view attached later.
 */
public final class ConfirmRegistrationViewState extends MvpViewState<ConfirmRegistrationView>
		implements ConfirmRegistrationView {
	@Override
	public final void showPhoneNumber(String phone) {
		apply(new ConfirmCommand("showPhoneNumber", 0, phone, false, 0));
	}

	@Override
	public final void showErrorDialog(String message, boolean isGeoError) {
		apply(new ConfirmCommand("showErrorDialog", 1, message, isGeoError, 0));
	}

	@Override
	public final void showDefaultError() {
		apply(new ConfirmCommand("showDefaultError", 2, null, false, 0));
	}

	@Override
	public final void showCallButton() {
		apply(new ConfirmCommand("showCallButton", 3, null, false, 0));
	}

	@Override
	public final void hideCallButton() {
		apply(new ConfirmCommand("hideCallButton", 4, null, false, 0));
	}

	@Override
	public final void showSmsButton() {
		apply(new ConfirmCommand("showSmsButton", 5, null, false, 0));
	}

	@Override
	public final void hideSmsButton() {
		apply(new ConfirmCommand("hideSmsButton", 6, null, false, 0));
	}

	@Override
	public final void updateWaitCount(int time) {
		apply(new ConfirmCommand("updateWaitCount", 7, null, false, time));
	}

	@Override
	public final void showRequestWaitCount() {
		apply(new ConfirmCommand("showRequestWaitCount", 8, null, false, 0));
	}

	@Override
	public final void hideWaitCount() {
		apply(new ConfirmCommand("hideWaitCount", 9, null, false, 0));
	}

	@Override
	public final void hideKeyboard() {
		apply(new ConfirmCommand("hideKeyboard", 10, null, false, 0));
	}

	private void apply(ConfirmCommand command) {
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			for (ConfirmRegistrationView view : this.views) {
				command.apply(view);
			}
			this.viewCommands.afterApply(command);
		}
	}

	/**
	 * One ConfirmRegistrationView call, numbered in the order the view state declares them. An error
	 * (1, 2) is shown once; the others are kept.
	 */
	static final class ConfirmCommand extends ViewCommand<ConfirmRegistrationView> {
		private final int method;
		private final String text;
		private final boolean flag;
		private final int number;

		ConfirmCommand(String tag, int method, String text, boolean flag, int number) {
			super(tag, method == 1 || method == 2 ? OneExecutionStateStrategy.class : AddToEndSingleTagStrategy.class);
			this.method = method;
			this.text = text;
			this.flag = flag;
			this.number = number;
		}

		@Override
		public void apply(ConfirmRegistrationView view) {
			switch (method) {
				case 0: view.showPhoneNumber(text); break;
				case 1: view.showErrorDialog(text, flag); break;
				case 2: view.showDefaultError(); break;
				case 3: view.showCallButton(); break;
				case 4: view.hideCallButton(); break;
				case 5: view.showSmsButton(); break;
				case 6: view.hideSmsButton(); break;
				case 7: view.updateWaitCount(number); break;
				case 8: view.showRequestWaitCount(); break;
				case 9: view.hideWaitCount(); break;
				default: view.hideKeyboard();
			}
		}
	}
}
