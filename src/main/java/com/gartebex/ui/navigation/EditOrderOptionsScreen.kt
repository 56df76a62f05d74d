/*
 * Cicerone screen for EditOrderOptionsFragment that passes an optional OptionsWithOrderId parcel
 * under the key dataToChangeOptions.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class EditOrderOptionsScreen(
    private val optionsWithOrderId: OptionsWithOrderId? = null
) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = EditOrderOptionsFragment()
        val bundle = Bundle()
        // The lambda parameter shadows the property of the same name. A null value skips this
        // block and leaves the fragment's arguments unset.
        optionsWithOrderId?.let { optionsWithOrderId ->
            bundle.putParcelable("dataToChangeOptions", optionsWithOrderId)
            fragment.arguments = bundle

        }
        return fragment
    }
}
