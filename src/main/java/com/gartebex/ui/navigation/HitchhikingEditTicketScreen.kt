/*
 * Cicerone screen that opens HitchhikingEditTicketFragment for one existing client ticket, handed
 * over as a Parcelable argument.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class HitchhikingEditTicketScreen(private val ticketModel: PrinonoAdapterClientTicketModel): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return HitchhikingEditTicketFragment().apply {
            // Read back under "dataForEditTickets"; the ticket is non-null, so every fragment
            // built here has arguments.
            val bundle = Bundle().apply { putParcelable("dataForEditTickets", ticketModel) }
            arguments = bundle
        }
    }
}
