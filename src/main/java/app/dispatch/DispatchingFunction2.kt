/*
 * Acts as a two-argument callback whose behaviour depends on kind, and each branch casts target,
 * p1 and p2 to its own types. Most branches push a choice from the UI into a fragment's presenter
 * and return Unit: ticket display, tariff selection, option toggles and time pickers. Kind 3
 * checks one coroutine context element against a collector's context and returns an updated Int
 * count. Kinds 6 and 7 find the next delimiter in a character sequence from a start index and
 * return its position and length as a Pair, or null when there is none.
 */
package app.dispatch

import com.gartebex.models.network.OptionsListNetworkModel
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.ui.customView.peldaZo.PeldaZoView
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment
import orderoptions.OrderOptionsCallback
import app.ui.animation.formatMinutesAsTime

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.Job

class DispatchingFunction2(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            target as MyOrdersFragment
            p1 as Int
            p2 as PrinonoAdapterClientTicketModel
            with(target.presenter) {
                // A non-null ticketId decides between the closed and the active ticket view; p1 is
                // passed through as the index.
                if (p2.ticketId != null) {
                    viewState.showClosedTicket(p1, p2, errorReporter.getCurrencySign())
                } else {
                    viewState.showActiveTicket(p1, p2, errorReporter.getCurrencySign())
                }
            }
            Unit
        }

        1 -> {
            target as PeldaZoView
            p1 as Long
            p2 as Int
            // The selection is forwarded only when a pending index exists and differs from p2, but
            // the sheet is hidden in every case.
            if (target.pendingIndex != null && p2 != target.pendingIndex) {
                target.onItemSelected?.invoke(p1, p2)
            }
            target.hideSheet()
            Unit
        }

        2 -> {
            target as OneScreenOrderCreationFragment
            p1 as Long
            p2 as Int
            target.binding!!.tariffsLayout.tariffList.startLottieAnimationOnIndex(p2, false)
            // The status text is cleared and the tariff id set before updateOrderInfo, so that
            // call sees the new tariff.
            target.presenter.orderUseCase.setStatusText("")
            target.presenter.run {
                orderUseCase.setTariffId(p1)
                updateOrderInfo()
            }
            Unit
        }

        3 -> {
            // Checks that the element comes from the collector's own coroutine context
            var index = p1 as Int
            p2 as CoroutineContext.Element

            // p1 is a running count that comes back incremented when the element matches the
            // collector's context.
            val key: CoroutineContext.Key<*> = p2.key
            val collectContext = target as CoroutineContext
            val collectElement = collectContext[key]
            // For the Job key, the walk climbs from the emitting job through ScopeCoroutine
            // parents. It stops at the collector's job, at a job of any other class, or at null.
            // Example: an emitter that is a ScopeCoroutine whose parent is the collector's job
            // reaches that job, and the count rises by one.
            if (key === Job) {
                val collectorJob = collectElement as Job?
                var parent = p2 as Job?
                while (true) {
                    if (parent == null) {
                        break
                    }

                    if (parent === collectorJob) {
                        break
                    }

                    if (!Class.forName("kotlinx.coroutines.internal.ScopeCoroutine").isInstance(parent)) {
                        break
                    }

                    parent = parent.parent
                }
                // Stopping anywhere other than the collector's job throws IllegalStateException
                // via error. When the collector has no job and the walk ends at null, the check
                // passes without adding to the count.
                if (parent !== collectorJob) {
                    error(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $parent, expected child of $collectorJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )

                } else {
                    if (collectorJob != null) index++
                }
            } else {
                if (p2 !== collectElement) {
                    // Int.MIN_VALUE keeps the result negative even after later increments, so a
                    // mismatch is never hidden.
                    index = Int.MIN_VALUE
                } else {
                    index++
                }
            }
            index
        }

        4 -> {
            target as OrderCreationMapFragment
            p1 as Long
            p2 as Int
            target.binding!!.tariffsLayout.recyclerList.startLottieAnimationOnIndex(p2, false)
            target.presenter.orderUseCase.setStatusText("")
            target.presenter.run {
                orderUseCase.setTariffId(p1)
                updateAddressSummary()
            }
            Unit
        }

        5 -> {
            target as RangeOptionsFragment
            p1 as Long
            p2 as Boolean
            // An option id that is not in the list is ignored.
            target.presenter.options?.find { it.id == p1 }?.isSelected = p2
            Unit
        }

        6 -> {
            // Next occurrence of any delimiter char, with a match length of 1
            val position = (p1 as CharSequence).indexOfAny(target as CharArray, p2 as Int, false)
            // Example: "a,b" with delimiters [','] from index 0 gives 1 to 1.
            if (position < 0) null else position to 1
        }

        7 -> {
            // Next occurrence of any delimiter string, as its position and length
            val sequence = p1 as CharSequence
            val delimiters = target as List<String>
            var index = p2 as Int
            // A single delimiter goes straight to indexOf without clamping the start. Several
            // delimiters are tried at each index from max(start, 0) up to and including the
            // length, and the first in list order wins. So ["a", "ab"] on "xab" from 0 gives
            // position 1 with "a". A start past the length yields null.
            val match: Pair<Int, String>? = if (delimiters.size == 1) {
                val delimiter = delimiters.single()
                val position = sequence.indexOf(delimiter, index, false)
                if (position >= 0) position to delimiter else null
            } else {
                index = index.coerceAtLeast(0)
                val last = sequence.length
                var found: Pair<Int, String>? = null
                if (index <= last) {
                    while (true) {
                        val delimiter = delimiters.firstOrNull {
                            it.regionMatches(0, sequence, index, it.length, false)
                        }
                        if (delimiter != null) {
                            found = index to delimiter
                            break
                        }
                        if (index == last) {
                            break
                        }
                        index++
                    }
                }
                found
            }
            // The matched string is replaced by its length.
            match?.let { it.first to it.second.length }
        }

        8 -> {
            target as EditOrderOptionsFragment
            p1 as Long
            p2 as Boolean
            with(target.presenter) {
                // The local selection is toggled first, so the request carries every option now
                // selected. The request is sent only when both the order id and the option list
                // exist.
                orderOptions?.options?.find { it.id == p1 }?.isSelected = p2
                val selectedIds = orderOptions?.options?.filter { it.isSelected }?.map { it.id }
                val orderId = orderOptions?.orderId
                if (orderId != null && selectedIds != null) {
                    launchRequest(
                        orderProcessingUseCase.updateOrderOptions(orderId, OptionsListNetworkModel(selectedIds)),
                        DispatchingCallback(21),
                        OrderOptionsCallback(this, 1)
                    )
                }
            }
            Unit
        }

        9 -> {
            target as HitchhikingCreateTicketFragment
            p1 as Int
            p2 as Int
            // The time is stored before the picker is dismissed.
            target.presenter.setTime(p1, p2)
            target.timePicker.dismiss()
            Unit
        }

        10 -> {
            target as HitchhikingEditTicketFragment
            p1 as Int
            p2 as Int
            target.presenter.setTime(p1, p2)
            target.timePicker.dismiss()
            Unit
        }

        else -> {
            target as HitchhikingFilterFragment
            p1 as Int
            p2 as Int
            with(target.presenter) {
                ticketsTime.hour = p1
                ticketsTime.minutes = p2
                requestParams.desiredDateTime = ticketsTime.localTime
                refreshTickets()
                isPickerShown = true
                // p1 is hours and p2 is minutes, folded into total minutes: 9 and 30 give 570.
                filterState.d = formatMinutesAsTime((p1 * 60 + p2).toLong())
                viewState.applyTimeFilter(filterState)
            }
            Unit
        }
    }
}
