/*
 * Cicerone screen for AdditionCardFragment that passes an optional CardAdditionRef to the fragment
 * in its arguments Bundle, under the key cardAdditionRef.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class AdditionCardScreen(
    private val cardAdditionRef: CardAdditionRef? = null
) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = AdditionCardFragment()
        val bundle = Bundle()
        // With no ref, the arguments are never set, so the fragment sees null arguments rather
        // than an empty Bundle and must handle that case.
        cardAdditionRef?.let { ref ->
            bundle.putParcelable("cardAdditionRef", ref)
            fragment.arguments = bundle

        }

        return fragment
    }
}
