package mainview;

import com.gartebex.ui.main.MainView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * MainPresenter's view state: per MainView's skip strategy, a call reaches the views attached at
 * that moment and is not kept for views attached later.
 */
public final class MainViewState extends MvpViewState<MainView> implements MainView {
	@Override
	public final void setDrawerLockEnabled(boolean lockEnabled) {
		apply(new MainCommand("setDrawerLockEnabled", 0, lockEnabled, null));
	}

	@Override
	public final void showCallDispatcherDialog() {
		apply(new MainCommand("showCallDispatcherDialog", 1, false, null));
	}

	@Override
	public final void showCallDispatcherSuccess() {
		apply(new MainCommand("showCallDispatcherSuccess", 2, false, null));
	}

	@Override
	public final void showCallDispatcherError() {
		apply(new MainCommand("showCallDispatcherError", 3, false, null));
	}

	@Override
	public final void callPhone(String inputPhone) {
		// The phone number travels in text, and a call made while no view is attached is never
		// dialled later.
		apply(new MainCommand("callPhone", 4, false, inputPhone));
	}

	@Override
	public final void moveChatMessageUp() {
		apply(new MainCommand("moveChatMessageUp", 5, false, null));
	}

	@Override
	public final void resetChatMessagePosition() {
		apply(new MainCommand("resetChatMessagePosition", 6, false, null));
	}

	/**
	 * The command is stored before the view check, but SkipStrategy keeps nothing, so a call made
	 * while no view is attached is lost.
	 */
	private void apply(MainCommand command) {
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			for (MainView view : this.views) {
				command.apply(view);
			}
			this.viewCommands.afterApply(command);
		}
	}

	/** One MainView call, chosen by method in the order MainView declares them. */
	static final class MainCommand extends ViewCommand<MainView> {
		private final int method;
		/**
		 * flag is used only by setDrawerLockEnabled and text only by callPhone; the other calls
		 * pass false and null.
		 */
		private final boolean flag;
		private final String text;

		MainCommand(String tag, int method, boolean flag, String text) {
			super(tag, SkipStrategy.class);
			this.method = method;
			this.flag = flag;
			this.text = text;
		}

		@Override
		public void apply(MainView view) {
			// The numbers must match those passed above, and any number past 5 falls to
			// resetChatMessagePosition.
			switch (method) {
				case 0: view.setDrawerLockEnabled(flag); break;
				case 1: view.showCallDispatcherDialog(); break;
				case 2: view.showCallDispatcherSuccess(); break;
				case 3: view.showCallDispatcherError(); break;
				case 4: view.callPhone(text); break;
				case 5: view.moveChatMessageUp(); break;
				default: view.resetChatMessagePosition();
			}
		}
	}
}
