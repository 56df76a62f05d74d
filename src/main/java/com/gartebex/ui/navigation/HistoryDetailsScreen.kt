/*
 * Cicerone screen that builds a HistoryDetailsFragment with the given order summary in its
 * arguments.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class HistoryDetailsScreen(private val shortOrderInfo: ShortOrderInfo?): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return HistoryDetailsFragment().apply {
            // The bundle is set even when the summary is null, so the fragment always gets
            // arguments; it must read the same "shortOrderInfo" key.
            val bundle = Bundle().apply { putParcelable("shortOrderInfo", shortOrderInfo) }
            arguments = bundle
        }
    }
}
