/*
 * Acts as a one-argument callback whose behaviour depends on kind, with id reused as an adapter
 * position or as an index. Kinds 0 and 1 animate the ticket row at that position out, close the
 * matching ticket sheet, and subscribe to a delete request through the fragment's presenter, then
 * return Unit. Kind 0 deletes an active order by its id; kind 1 deletes a history order by its
 * ticketId. Every other kind passes the target list, id and argument to AmbiguousColumnResolver.a
 * and returns its result.
 */
package app.dispatch

import androidx.room.AmbiguousColumnResolver

import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.ui.customView.PagingRecyclerView
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment

import java.util.ArrayList

import kotlin.jvm.functions.Function1

class DispatchingFunction1(val target: Any?, val id: Int, val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val p1 = p1 as PrinonoAdapterClientTicketModel?
            target as MyOrdersFragment
            (target.binding!!.ticketsList as PagingRecyclerView).run model@{
                // No holder comes back for a position that is not laid out, so the animation is
                // skipped. Any holder that is found must be an AnimatedViewHolder.
                findViewHolderForAdapterPosition(id)?.let {
                    (it as AnimatedViewHolder).animateOut()
                }
            }

            // A null model still runs the animation but neither closes the sheet nor sends a
            // delete.
            p1?.let {
                target.activeTicketSheet.run {
                    dismiss()
                    isOpened = false
                }

                target.presenter.run {
                    // Both callbacks are built here; the success one gets the presenter and the
                    // same position id.
                    subscribe(
                        hitchhikingUseCase.deletePrinonoOrder(it.id),
                        OrderDeletedCallback(this, id),
                        DispatchingCallback(0)
                    )
                }
            }
            Unit
        }

        1 -> {
            val p1 = p1 as PrinonoAdapterClientTicketModel?
            target as MyOrdersFragment
            (target.binding!!.ticketsList as PagingRecyclerView).run model@{
                findViewHolderForAdapterPosition(id)?.let {
                    (it as AnimatedViewHolder).animateOut()
                }
            }

            p1?.let { model ->
                target.closedTicketSheet.run {
                    dismiss()
                    isOpened = false
                }
                target.presenter.run {
                    // A history delete needs a ticketId; without one the sheet is closed but no
                    // request is sent.
                    model.ticketId?.let { orderId ->
                        subscribe(
                            hitchhikingUseCase.deletePrinonoHistoryOrder(orderId),
                            HistoryOrderDeletedCallback(this, id),
                            DispatchingCallback(1)
                        )
                    }
                }
            }
            Unit
        }

        else -> {
            AmbiguousColumnResolver.a(target as ArrayList<Any?>, id, p1 as List<Any?>)
        }
    }
}
