/*
 * Mirrors the edit-ticket view for the Moxy MVP library: each method wraps its arguments in a
 * command object, hands it to the inherited viewCommands queue, then forwards the same call to
 * every attached view. The queue sees the command before any view does, so views that attach later
 * can have it replayed as the command's strategy allows. Commands built with SkipStrategy only
 * reach views attached at call time. The only state is the inherited views set and queue, and
 * every method follows the same order: record, check for views, forward, finish.
 */
package app.prinono.editticket;

import app.map.commands.PinPositionCommand;

import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketView;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import app.mvp.collection.UpdateAddressesCommand;
import app.mvp.command.ShowMessageCommand;
import app.mvp.command.ViewActionCommand;
import app.listeners.ShowDayPickerCommand;

import amount.BigDecimalCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Every interface method is overridden here, so a presenter can call the view interface without
 * knowing whether a view is currently attached.
 */
public final class HitchhikingEditTicketViewState extends MvpViewState implements HitchhikingEditTicketView
{

   @Override
   public final void showDestination(String destination)
   {
      // The command is built even with no view attached, because it is what gets stored for
      // replay; each ShowMessageCommand in this class passes a different int alongside its text.
      ShowMessageCommand command = new ShowMessageCommand(destination, 15);
      // Recording must come before the no-view check: moved after the early return, a call made
      // while the screen is detached would never be replayed on attach.
      viewCommands.beforeApply(command);

      // With no view the method returns without afterApply, so a strategy that drops commands
      // after execution keeps this one for the next view.
      if (hasNotView()) {
         return;
      }

      // views is the inherited set of attached views, iterated raw, hence the cast on each
      // element.
      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         // The string is forwarded unchanged; nothing here formats it or checks it for null.
         view.showDestination(destination);
      }

      // afterApply runs once after all views got the call, so the strategy updates the queue once
      // per dispatch, not once per view.
      viewCommands.afterApply(command);
   }

   @Override
   public final void showComment(String comment) {
      ShowMessageCommand command = new ShowMessageCommand(comment, 14);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showComment(comment);
      }

      viewCommands.afterApply(command);
   }


   @Override
   public final void showTags(String tags)
   {
      ShowMessageCommand command = new ShowMessageCommand(tags, 18);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showTags(tags);
      }

      viewCommands.afterApply(command);
   }


   @Override
   public final void showDate(int dayOfMonth, int month) {
      // Day and month are plain ints with no range check here; a call with 31 and 2 reaches each
      // view exactly as 31 and 2.
      PinPositionCommand command = new PinPositionCommand(dayOfMonth, month, 5);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showDate(dayOfMonth, month);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showCost(String cost) {
      ShowMessageCommand command = new ShowMessageCommand(cost, 17);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showCost(cost);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showOrigin(String origin) {
      ShowMessageCommand command = new ShowMessageCommand(origin, 16);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showOrigin(origin);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showDesiredDate(String desiredDate) {
      ShowMessageCommand command = new ShowMessageCommand(desiredDate, 21);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showDesiredDate(desiredDate);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showPrice(BigDecimal price) {
      // BigDecimal is immutable, so queuing it cannot let a later change alter what a reattached
      // view receives.
      BigDecimalCommand command = new BigDecimalCommand(price, 3);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showPrice(price);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showLoading() {
      // This command names an action and uses Moxy's SkipStrategy, which keeps it out of the
      // replay queue: a view attached after this call never gets showLoading.
      ViewActionCommand command = new ViewActionCommand("clearOriginAddresses", 15, SkipStrategy.class);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showLoading();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void refreshView() {
      // Also SkipStrategy, so a refresh only reaches views attached at call time.
      ViewActionCommand command = new ViewActionCommand("readyForSaveTicket", 16, SkipStrategy.class);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.refreshView();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showOrigins(List origins) {
      // The raw List is handed to the command and to each view by one reference; this class makes
      // no copy and does no null or empty check.
      UpdateAddressesCommand command = new UpdateAddressesCommand(origins, 
                                                                  7);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showOrigins(origins);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void hideLoading() {
      // SkipStrategy again, so a view attaching between showLoading and hideLoading receives
      // neither call.
      ViewActionCommand command = new ViewActionCommand("clearDestinationAddresses", 
                                                        14, SkipStrategy.class);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.hideLoading();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showDestinations(List destinations) {
      UpdateAddressesCommand command = new UpdateAddressesCommand(destinations, 
                                                                  8);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showDestinations(destinations);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showDesiredTime(int hourOfDay, int minute) {
      // Hour and minute are forwarded unvalidated; a call with 9 and 5 reaches each view as
      // showDesiredTime(9, 5), leaving formatting to the view.
      PinPositionCommand command = new PinPositionCommand(hourOfDay, minute, 
                                                          6);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showDesiredTime(hourOfDay, minute);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showDesiredDateTime(int year, int month, int dayOfMonth) {
      // Year, month and day travel in one command, so a replay restores all three together rather
      // than field by field.
      ShowDayPickerCommand command = new ShowDayPickerCommand(year, month, 
                                                                            dayOfMonth, 
                                                                            1);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showDesiredDateTime(year, month, dayOfMonth);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showError(String error) {
      // Errors share the queue with the field values, so whether an error raised while detached
      // appears on attach depends on ShowMessageCommand's strategy.
      ShowMessageCommand command = new ShowMessageCommand(error, 20);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showError(error);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showTime(String time) {
      // Time arrives preformatted as a String, unlike showDesiredTime, which takes hour and minute
      // as ints.
      ShowMessageCommand command = new ShowMessageCommand(time, 19);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         HitchhikingEditTicketView view = (HitchhikingEditTicketView)iterator.next();
         view.showTime(time);
      }

      viewCommands.afterApply(command);
   }


}
