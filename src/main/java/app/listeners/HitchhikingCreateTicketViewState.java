/*
 * Moxy view state for the create-ticket screen: each view method wraps its arguments in a command
 * object, hands it to the command queue, then forwards the call to every attached view. Four
 * shared command classes carry fifteen of the seventeen calls: ViewActionCommand,
 * ShowMessageCommand, UpdateAddressesCommand and PinPositionCommand, each also given an integer.
 * BigDecimalCommand handles the price dialog and ShowDayPickerCommand the day picker. Every method
 * keeps the same order: beforeApply, an early return when no view is attached, the loop over
 * views, then afterApply.
 */
package app.listeners;

import app.map.commands.PinPositionCommand;
import app.mvp.collection.UpdateAddressesCommand;
import app.mvp.command.ViewActionCommand;
import app.mvp.command.ShowMessageCommand;

import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketView;

import java.math.BigDecimal;
import java.util.List;

import decimal.BigDecimalCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.SkipStrategy;

public final class HitchhikingCreateTicketViewState extends MvpViewState<HitchhikingCreateTicketView> implements HitchhikingCreateTicketView {
   @Override
   public final void closeDestinationPicker() {
      // Recorded under the name clearDestinationAddresses with selector 9; SkipStrategy stores
      // nothing in the queue, so only views attached right now see the picker close and a view
      // attaching later does not.
      ViewActionCommand viewActionCommand = new ViewActionCommand("clearDestinationAddresses", 9, SkipStrategy.class);
      // This is called before the view check so the queue's strategy sees the command even when no
      // view is attached; for strategies that keep commands, that is what lets it be replayed
      // later.
      this.viewCommands.beforeApply(viewActionCommand);
      // With no views the method stops here, and afterApply is not reached.
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.closeDestinationPicker();
      }

      // This runs only after every view has handled the call, letting the strategy update the
      // queue once the command has been applied.
      this.viewCommands.afterApply(viewActionCommand);
   }

   @Override
   public final void closeOriginPicker() {
      // Selector 10 with the name clearOriginAddresses, again under SkipStrategy, so the close is
      // not replayed to views attached later.
      ViewActionCommand viewActionCommand = new ViewActionCommand("clearOriginAddresses", 10, SkipStrategy.class);
      this.viewCommands.beforeApply(viewActionCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.closeOriginPicker();
      }

      this.viewCommands.afterApply(viewActionCommand);
   }

   @Override
   public final void showComment(String string) {
      // The integer is the only thing distinguishing this command from the other text commands in
      // this class, which use 5 to 11 on the same ShowMessageCommand type.
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 4);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showComment(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }

   @Override
   public final void showCommentDialog(String string) {
      // Selector 11 rather than 4 marks the dialog variant of the comment call.
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 11);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showCommentDialog(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }

   @Override
   public final void showDate(int n, int n2) {
      // Both ints are stored in the command so a replay passes the same pair; selector 3 here
      // versus 4 in showTimeDialog separates the two uses of PinPositionCommand.
      PinPositionCommand pinPositionCommand = new PinPositionCommand(n, n2, 3);
      this.viewCommands.beforeApply(pinPositionCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showDate(n, n2);
      }

      this.viewCommands.afterApply(pinPositionCommand);
   }

   @Override
   public final void showDestination(String string) {
      // Selector 5 is used for the destination text; showOrigin uses 6 with the same command
      // class.
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 5);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showDestination(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }

   @Override
   public final void showDestinationAddresses(List list) {
      // Selector 5 pairs this with the destination side, as showDestination also uses 5 on its own
      // command class; the origin list uses 6.
      UpdateAddressesCommand updateAddressesCommand = new UpdateAddressesCommand(list, 5);
      this.viewCommands.beforeApply(updateAddressesCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showDestinationAddresses(list);
      }

      this.viewCommands.afterApply(updateAddressesCommand);
   }

   @Override
   public final void showOrigin(String string) {
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 6);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showOrigin(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }

   @Override
   public final void showOriginAddresses(List list) {
      UpdateAddressesCommand updateAddressesCommand = new UpdateAddressesCommand(list, 6);
      this.viewCommands.beforeApply(updateAddressesCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showOriginAddresses(list);
      }

      this.viewCommands.afterApply(updateAddressesCommand);
   }

   @Override
   public final void showPrice(String string) {
      // Price text goes through ShowMessageCommand with selector 7, while the price dialog below
      // uses its own BigDecimalCommand.
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 7);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showPrice(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }

   @Override
   public final void showPriceDialog(BigDecimal bigDecimal) {
      // The amount reaches each view as the same BigDecimal reference this method was given.
      BigDecimalCommand bigDecimalCommand = new BigDecimalCommand(bigDecimal, 2);
      this.viewCommands.beforeApply(bigDecimalCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showPriceDialog(bigDecimal);
      }

      this.viewCommands.afterApply(bigDecimalCommand);
   }

   @Override
   public final void showSubmitEnabled() {
      // Named readyForCreateTicket with selector 11 under SkipStrategy, so enabling submit reaches
      // only views attached at this moment.
      ViewActionCommand viewActionCommand = new ViewActionCommand("readyForCreateTicket", 11, SkipStrategy.class);
      this.viewCommands.beforeApply(viewActionCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showSubmitEnabled();
      }

      this.viewCommands.afterApply(viewActionCommand);
   }

   @Override
   public final void showTags(String string) {
      // Tags text uses selector 8 and the tags dialog 10, the same split as comment and comment
      // dialog.
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 8);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showTags(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }

   @Override
   public final void showTagsDialog(String string) {
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 10);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showTagsDialog(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }

   @Override
   public final void showTime(String string) {
      // Time text is selector 9; the time dialog below passes its two ints through
      // PinPositionCommand instead.
      ShowMessageCommand showMessageCommand = new ShowMessageCommand(string, 9);
      this.viewCommands.beforeApply(showMessageCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showTime(string);
      }

      this.viewCommands.afterApply(showMessageCommand);
   }

   @Override
   public final void showTimeDialog(int n, int n2) {
      PinPositionCommand pinPositionCommand = new PinPositionCommand(n, n2, 4);
      this.viewCommands.beforeApply(pinPositionCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showTimeDialog(n, n2);
      }

      this.viewCommands.afterApply(pinPositionCommand);
   }

   @Override
   public final void showDayPicker(int n, int n2, int n3) {
      // Target 0 makes ShowDayPickerCommand call showDayPicker on a create-ticket view when
      // applied; the command uses SkipStrategy, so it is not replayed.
      ShowDayPickerCommand showDayPickerCommand = new ShowDayPickerCommand(n, n2, n3, 0);
      this.viewCommands.beforeApply(showDayPickerCommand);
      if (this.hasNotView()) {
         return;
      }

      for(HitchhikingCreateTicketView hitchhikingCreateTicketView : this.views) {
         hitchhikingCreateTicketView.showDayPicker(n, n2, n3);
      }

      this.viewCommands.afterApply(showDayPickerCommand);
   }
}
