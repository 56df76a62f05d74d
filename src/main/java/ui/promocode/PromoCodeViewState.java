/*
 * Moxy view state for the promo code screen: each PromoCodeView call is wrapped in a command,
 * queued, forwarded to every attached view, then finished in the queue. The two action commands,
 * showInvalidPromoCode and hideKeyboard, use OneExecutionStateStrategy: if no view is attached,
 * they wait in the queue, run once on the next attach and are then dropped. The amount dialogs and
 * the error follow whatever strategy their command classes declare.
 */
package ui.promocode;

import com.gartebex.ui.main.promoCode.PromoCodeView;

import java.math.BigDecimal;
import java.util.Iterator;

import app.mvp.command.ShowMessageCommand;
import app.mvp.command.ViewActionCommand;

import amount.BigDecimalCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PromoCodeViewState extends MvpViewState implements PromoCodeView {

   @Override
   public final void showRegistrationBonusDialog(BigDecimal amount) {
      // BigDecimal is immutable, so the bonus shown on a later replay equals the amount passed
      // here.
      BigDecimalCommand command = new BigDecimalCommand(amount, 5);
      this.viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         PromoCodeView view = (PromoCodeView)iterator.next();
         view.showRegistrationBonusDialog(amount);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showInvalidPromoCode() {
      // Under OneExecutionStateStrategy, a call made while detached is held and run once on the
      // next attach, so the invalid-code dialog is neither lost nor shown again on later
      // reattaches.
      ViewActionCommand command = new ViewActionCommand(
                                                        "showInvalidPromoCodeDialog", 18, 
                                                        OneExecutionStateStrategy.class);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         PromoCodeView view = (PromoCodeView)iterator.next();
         view.showInvalidPromoCode();
      }

      // afterApply is where the one-shot strategy removes the command, and it is reached only
      // after a view has run it.
      viewCommands.afterApply(command);
   }

   @Override
   public final void hideKeyboard() {
      ViewActionCommand command = new ViewActionCommand("hideKeyboard", 17, 
                                                        OneExecutionStateStrategy.class);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         PromoCodeView view = (PromoCodeView)iterator.next();
         view.hideKeyboard();
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showError(String error) {
      // Unlike the two action methods, how long an error stays queued is decided by
      // ShowMessageCommand's strategy, not here.
      ShowMessageCommand command = new ShowMessageCommand(error, 22);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         PromoCodeView view = (PromoCodeView)iterator.next();
         view.showError(error);
      }

      viewCommands.afterApply(command);
   }

   @Override
   public final void showBonusesDialog(BigDecimal amount) {
      // Built with 4, unlike the registration bonus dialog's 5, although both carry just an
      // amount.
      BigDecimalCommand command = new BigDecimalCommand(amount, 4);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      Iterator iterator = views.iterator();

      while (iterator.hasNext())
      {
         PromoCodeView view = (PromoCodeView)iterator.next();
         view.showBonusesDialog(amount);
      }

      viewCommands.afterApply(command);
   }

}
