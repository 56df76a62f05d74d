/*
 * Cicerone screen that opens HitchhikingCreateTicketFragment and passes the filter fields for a
 * new ticket as a Parcelable argument.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.ui.PrinonoFilterFieldForCreateTicket
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class HitchhikingCreateTicketScreen(private val prinonoFilterFieldForCreateTicket: PrinonoFilterFieldForCreateTicket): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return HitchhikingCreateTicketFragment().apply {
            // The fragment must read the key "dataForCreateTickets"; the constructor parameter is
            // non-null, so this argument is always present.
            val bundle = Bundle().apply { putParcelable("dataForCreateTickets", prinonoFilterFieldForCreateTicket) }
            arguments = bundle
        }
    }
}
