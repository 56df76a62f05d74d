/*
 * Ticket click callback for the orders fragment: it closes the bottom sheet named by kind, then
 * navigates the presenter's router to the edit screen for the clicked ticket. Kind 0 handles the
 * active-ticket sheet and every other kind handles the closed-ticket sheet; apart from that, both
 * paths are the same.
 */
package app.dispatch;

import kotlin.Unit;
import app.dialogs.ActiveTicketSheet;
import app.dialogs.CancelDialog;

import com.gartebex.models.ui.PrinonoAdapterClientTicketModel;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter;
import com.gartebex.ui.navigation.HitchhikingEditTicketScreen;

import kotlin.jvm.functions.Function1;

public final class TicketEditClickListener implements Function1 {
    public final int kind;
    public final MyOrdersFragment fragment;

    public TicketEditClickListener(MyOrdersFragment myOrdersFragment, int i) {
        this.kind = i;
        this.fragment = myOrdersFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches return Unit, which is what Kotlin's Function1 expects; callers get no
        // result from it.
        switch (this.kind) {
            case 0: {
                PrinonoAdapterClientTicketModel it = (PrinonoAdapterClientTicketModel) obj;
                MyOrdersFragment host = this.fragment;
                if (it != null) {
                    // shown is reset right after dismiss so the fragment's own flag matches the
                    // closed sheet; skipping the reset would leave the sheet marked as open.
                    ActiveTicketSheet activeTicketSheet = host.activeTicketSheet;
                    activeTicketSheet.dismiss();
                    activeTicketSheet.shown = false;
                    MyOrdersPresenter presenter = host.getPresenter();
                    HitchhikingEditTicketScreen screen = new HitchhikingEditTicketScreen(it);
                    presenter.router.navigateTo(screen);
                } else {
                    host.getClass();
                }
                return Unit.INSTANCE;
            }
            default: {
                PrinonoAdapterClientTicketModel it = (PrinonoAdapterClientTicketModel) obj;
                MyOrdersFragment host = this.fragment;
                if (it != null) {
                    CancelDialog cancelDialog = host.closedTicketSheet;
                    cancelDialog.dismiss();
                    // The same reset as for the active sheet, applied to the closed-ticket dialog.
                    cancelDialog.shown = false;
                    MyOrdersPresenter presenter = host.getPresenter();
                    HitchhikingEditTicketScreen screen = new HitchhikingEditTicketScreen(it);
                    presenter.router.navigateTo(screen);
                } else {
                    host.getClass();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
