package profilename;

import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import app.mvp.command.ViewActionCommand;
import app.mvp.command.ShowMessageCommand;

/**
 * Moxy view state for the name-editing screen; it records each call as a command before
 * forwarding it to attached views.
 */
public final class EditProfileNameViewState extends MvpViewState<EditProfileNameView> implements EditProfileNameView {
   @Override
   public final void hideKeyboard() {
      // AddToEndSingleStrategy keeps this command so a view attached later still has the keyboard
      // hidden.
      ViewActionCommand viewActionCommand = new ViewActionCommand("hideKeyboard", 13, AddToEndSingleStrategy.class);
      this.viewCommands.beforeApply(viewActionCommand);
      if (this.hasNotView()) {
         return;
      }

      for(EditProfileNameView editProfileNameView : this.views) {
         editProfileNameView.hideKeyboard();
      }

      this.viewCommands.afterApply(viewActionCommand);
   }

   @Override
   public final void showName(String string) {
      // Code 13 makes this shared message command replay showName.
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 13);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(EditProfileNameView editProfileNameView : this.views) {
         editProfileNameView.showName(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }
}
