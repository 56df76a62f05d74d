/*
 * Moxy view state for the address list widget: showAddresses records an OrderFlagCommand holding
 * the list and refresh flag before the no-view check, forwards the call to each attached view,
 * then calls afterApply. A view that attaches later can receive the recorded call as the command's
 * strategy allows.
 */
package app.prinono.types;

import com.gartebex.ui.common.widgetListAddress.WidgetListAddressView;

import java.util.Iterator;
import java.util.List;

import app.orderprocessing.state.OrderFlagCommand;

import moxy.viewstate.MvpViewState;

public final class AddressListViewState extends MvpViewState implements WidgetListAddressView
{
   @Override
   public final void showAddresses(List allAddresses, boolean refresh)
   {
      OrderFlagCommand command = new OrderFlagCommand(allAddresses, refresh);

      this.viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      for (Iterator iterator = this.views.iterator(); iterator.hasNext();)
      {
         WidgetListAddressView WidgetListAddressView = (WidgetListAddressView)iterator.next();
         WidgetListAddressView.showAddresses(allAddresses, refresh);
      }

      this.viewCommands.afterApply(command);
   }

}
