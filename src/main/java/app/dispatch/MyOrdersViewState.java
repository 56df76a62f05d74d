/*
 * Records each call a presenter makes on a MyOrdersView as a Moxy view command and forwards it to
 * every attached view. Every show or set method follows one pattern. It builds a command holding
 * its arguments and a mode or action code, passes it to viewCommands.beforeApply so the command's
 * strategy can update the queue, calls the same method on each view in views, then passes it to
 * afterApply.
 */
package app.dispatch;

import com.gartebex.models.ui.PrinonoAdapterClientTicketModel;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class MyOrdersViewState extends MvpViewState<MyOrdersView> implements MyOrdersView {
	/**
	 * Queues a list command with mode 0, while showHistoryOrders builds the same command type with
	 * mode 1, so the mode is the only difference between the two.
	 */
	public final void showActiveOrders(ArrayList list) {
		ViewCommand listDataViewCommand = new ListDataViewCommand(list, 0);
		this.viewCommands.beforeApply(listDataViewCommand);
		// afterApply runs only when at least one view was called; with no view, the command stays
		// wherever its strategy's beforeApply put it.
		if (!this.hasNotView()) {
			for (MyOrdersView myOrdersView : this.views) {
				myOrdersView.showActiveOrders(list);
			}

			this.viewCommands.afterApply(listDataViewCommand);
		}
	}

	/**
	 * Mode 1 gives the command the tag showHistoryTicket, but when ShowTicketCommand is applied,
	 * mode 1 reaches the view through showClosedTicket.
	 */
	@Override
	public final void showHistoryTicket(int orderId, PrinonoAdapterClientTicketModel ticket, String ticketCode) {
		ViewCommand showTicketCommand = new ShowTicketCommand(orderId, ticket, ticketCode, 1);
		this.viewCommands.beforeApply(showTicketCommand);
		if (!this.hasNotView()) {
			for (MyOrdersView myOrdersView : this.views) {
				myOrdersView.showHistoryTicket(orderId, ticket, ticketCode);
			}

			this.viewCommands.afterApply(showTicketCommand);
		}
	}

	/**
	 * ObjectViewCommand takes only the map, with no mode argument.
	 */
	public final void showOrderDetails(HashMap hashMap) {
		ViewCommand objectViewCommand = new ObjectViewCommand(hashMap);
		this.viewCommands.beforeApply(objectViewCommand);
		if (!this.hasNotView()) {
			for (MyOrdersView myOrdersView : this.views) {
				myOrdersView.showOrderDetails(hashMap);
			}

			this.viewCommands.afterApply(objectViewCommand);
		}
	}

	/**
	 * IntViewCommand gets the count and mode 0; removeTicketAt passes its position through here.
	 */
	public final void showOrdersCount(int ordersCount) {
		ViewCommand intViewCommand = new IntViewCommand(ordersCount, 0);
		this.viewCommands.beforeApply(intViewCommand);
		if (!this.hasNotView()) {
			for (MyOrdersView myOrdersView : this.views) {
				myOrdersView.showOrdersCount(ordersCount);
			}

			this.viewCommands.afterApply(intViewCommand);
		}
	}

	/**
	 * Mode 0 tags the command showActiveTicket, and ShowTicketCommand.apply then calls
	 * showActiveTicket with the same three arguments.
	 */
	public final void showActiveTicket(int orderId, PrinonoAdapterClientTicketModel ticket, String ticketCode) {
		ViewCommand showTicketCommand = new ShowTicketCommand(orderId, ticket, ticketCode, 0);
		this.viewCommands.beforeApply(showTicketCommand);
		if (!this.hasNotView()) {
			for (MyOrdersView myOrdersView : this.views) {
				myOrdersView.showActiveTicket(orderId, ticket, ticketCode);
			}

			this.viewCommands.afterApply(showTicketCommand);
		}
	}

	public final void showHistoryOrders(ArrayList list) {
		ViewCommand listDataViewCommand = new ListDataViewCommand(list, 1);
		this.viewCommands.beforeApply(listDataViewCommand);
		if (!this.hasNotView()) {
			for (MyOrdersView myOrdersView : this.views) {
				myOrdersView.showHistoryOrders(list);
			}

			this.viewCommands.afterApply(listDataViewCommand);
		}
	}

	/**
	 * The string is wrapped with mode 0; setCurrencySign also arrives here with its currency sign
	 * as the string.
	 */
	public final void showError(String error) {
		ViewCommand stringViewCommand = new StringViewCommand(error, 0);
		this.viewCommands.beforeApply(stringViewCommand);
		if (!this.hasNotView()) {
			for (MyOrdersView myOrdersView : this.views) {
				myOrdersView.showError(error);
			}

			this.viewCommands.afterApply(stringViewCommand);
		}
	}

	/**
	 * NavigationCommand takes its tag and strategy from the caller, so they are given here; action
	 * 0 makes its apply call setupPagination.
	 */
	public final void setPagingListener() {
		ViewCommand navigationCommand = new NavigationCommand("setPagingListener", 0, SkipStrategy.class);
		this.viewCommands.beforeApply(navigationCommand);
		if (!this.hasNotView()) {
			for (MyOrdersView myOrdersView : this.views) {
				myOrdersView.setPagingListener();
			}

			this.viewCommands.afterApply(navigationCommand);
		}
	}

	// The view's names for the calls above: each queues the command of its counterpart.
	@Override
	public final void setTickets(ArrayList tickets) {
		showActiveOrders(tickets);
	}

	@Override
	public final void appendTickets(ArrayList tickets) {
		showHistoryOrders(tickets);
	}

	@Override
	public final void showClosedTicket(int position, PrinonoAdapterClientTicketModel ticket, String currencySign) {
		showHistoryTicket(position, ticket, currencySign);
	}

	@Override
	public final void showListTitles(HashMap listTitles) {
		showOrderDetails(listTitles);
	}

	@Override
	public final void removeTicketAt(int position) {
		showOrdersCount(position);
	}

	@Override
	public final void setCurrencySign(String currencySign) {
		showError(currencySign);
	}

	@Override
	public final void setupPagination() {
		setPagingListener();
	}
}
