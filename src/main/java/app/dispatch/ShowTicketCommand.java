/*
 * Carries one ticket display call for MyOrdersView, with mode choosing both the command tag and
 * the view method apply calls.
 */
package app.dispatch;

import com.gartebex.models.ui.PrinonoAdapterClientTicketModel;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class ShowTicketCommand extends ViewCommand {
	public final int mode;
	public final int orderId;
	public final PrinonoAdapterClientTicketModel ticket;
	public final String ticketCode;

	public ShowTicketCommand(int orderId, PrinonoAdapterClientTicketModel ticket, String ticketCode, int mode) {
		// Mode 1 is tagged showHistoryTicket and every other mode showActiveTicket, both under
		// SkipStrategy.
		super(mode == 1 ? "showHistoryTicket" : "showActiveTicket", SkipStrategy.class);
		this.mode = mode;
		this.orderId = orderId;
		this.ticket = ticket;
		this.ticketCode = ticketCode;
	}

	public final void apply(MvpView mvpView) {
		// Only mode 0 calls showActiveTicket; mode 1 and any other value call showClosedTicket
		// with the same three fields.
		switch (mode) {
			case 0:
				((MyOrdersView) mvpView).showActiveTicket(this.orderId, this.ticket, this.ticketCode);
				break;
			default:
				((MyOrdersView) mvpView).showClosedTicket(this.orderId, this.ticket, this.ticketCode);
		}
	}
}
