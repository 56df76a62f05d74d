/*
 * Moxy view state for the profile email editor: each call becomes a command handed to the queue
 * and is then forwarded to every attached view, stopping early when none is attached.
 */
package profile;

import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import app.mvp.command.ViewActionCommand;
import app.mvp.command.ShowMessageCommand;

public final class EditProfileEmailViewState extends MvpViewState<EditProfileEmailView> implements EditProfileEmailView {
   @Override
   public final void hideKeyboard() {
      // Under AddToEndSingleStrategy the command stays queued, so a view that attaches later still
      // gets hideKeyboard replayed.
      ViewActionCommand viewActionCommand = new ViewActionCommand("hideKeyboard", 12, AddToEndSingleStrategy.class);
      this.viewCommands.beforeApply(viewActionCommand);
      if (this.hasNotView()) {
         return;
      }

      for(EditProfileEmailView editProfileEmailView : this.views) {
         editProfileEmailView.hideKeyboard();
      }

      this.viewCommands.afterApply(viewActionCommand);
   }

   @Override
   public final void showEmail(String string) {
      // Selector 12 sets this apart from the create-ticket screen's ShowMessageCommand uses, which
      // run from 4 to 11.
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 12);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(EditProfileEmailView editProfileEmailView : this.views) {
         editProfileEmailView.showEmail(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }
}
