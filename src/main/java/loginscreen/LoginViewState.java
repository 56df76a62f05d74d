package loginscreen;

import com.gartebex.models.ui.Country;
import com.gartebex.ui.main.login.LoginView;
import java.util.ArrayList;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * LoginPresenter's view state: each call goes to the attached views and, per LoginView's
 * add-to-end-single strategy, the latest call of each method is replayed to a view attached later.
 */
public final class LoginViewState extends MvpViewState<LoginView> implements LoginView {
	@Override
	public final void showInvalidNumberMessage() {
		apply(new LoginCommand("showInvalidNumberMessage", 0, null));
	}

	@Override
	public final void verifyWithRecaptcha(String siteKey) {
		apply(new LoginCommand("verifyWithRecaptcha", 1, siteKey));
	}

	@Override
	public final void hideKeyboard() {
		apply(new LoginCommand("hideKeyboard", 2, null));
	}

	@Override
	public final void setCountry(Country country) {
		apply(new LoginCommand("setCountry", 3, country));
	}

	@Override
	public final void showCountryPicker(ArrayList<Country> countryList) {
		apply(new LoginCommand("showCountryPicker", 4, countryList));
	}

	private void apply(LoginCommand command) {
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			for (LoginView view : this.views) {
				command.apply(view);
			}
			this.viewCommands.afterApply(command);
		}
	}

	/**
	 * One LoginView call: 0 showInvalidNumberMessage, 1 verifyWithRecaptcha, 2 hideKeyboard, 3 setCountry, 4
	 * showCountryPicker. The message, the reCAPTCHA and the picker run once; the others are kept.
	 */
	static final class LoginCommand extends ViewCommand<LoginView> {
		private final int method;
		private final Object argument;

		LoginCommand(String tag, int method, Object argument) {
			super(tag, method != 2 && method != 3 ? OneExecutionStateStrategy.class : AddToEndSingleTagStrategy.class);
			this.method = method;
			this.argument = argument;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void apply(LoginView view) {
			switch (method) {
				case 0: view.showInvalidNumberMessage(); break;
				case 1: view.verifyWithRecaptcha((String) argument); break;
				case 2: view.hideKeyboard(); break;
				case 3: view.setCountry((Country) argument); break;
				default: view.showCountryPicker((ArrayList<Country>) argument);
			}
		}
	}
}
