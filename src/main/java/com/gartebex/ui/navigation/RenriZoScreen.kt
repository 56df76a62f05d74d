/*
 * Cicerone screen for RenriZoFragment that passes an optional CommentWithOrderId parcel under the
 * key dataToChangeComment.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class RenriZoScreen(
    private val commentWithOrderId: CommentWithOrderId? = null
) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = RenriZoFragment()
        val bundle = Bundle()
        // A null value skips this block, so the arguments stay null. The shadowed lambda name
        // refers to the same object as the property.
        commentWithOrderId?.let { commentWithOrderId ->
            bundle.putParcelable("dataToChangeComment", commentWithOrderId)
            fragment.arguments = bundle

        }
        return fragment
    }
}
