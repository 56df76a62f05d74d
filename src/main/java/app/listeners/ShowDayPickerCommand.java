/*
 * A Moxy view command that carries three ints and, when applied, calls a date method on one of
 * three view types chosen by targetView. A value of 0 reaches the create-ticket day picker, 1 the
 * edit-ticket desired date and time, and any other value the filter view's setDate. SkipStrategy
 * keeps it out of the saved queue.
 */
package app.listeners;

import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketView;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketView;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class ShowDayPickerCommand extends ViewCommand {
   public final int first;
   public final int second;
   public final int third;
   // selects which view interface the command is applied to
   public final int targetView;

   public ShowDayPickerCommand(int first, int second, int third, int targetView) {
      super("showDayPicker", SkipStrategy.class);
      this.targetView = targetView;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void apply(MvpView mvpView) {
      switch(this.targetView) {
         case 0: {
            ((HitchhikingCreateTicketView) mvpView).showDayPicker(this.first, this.second, this.third);
            break;
         }
         case 1: {
            ((HitchhikingEditTicketView) mvpView).showDesiredDateTime(this.first, this.second, this.third);
            break;
         }
         default: {
            ((HitchhikingFilterView) mvpView).setDate(this.first, this.second, this.third);
            break;
         }
      }
   }
}
