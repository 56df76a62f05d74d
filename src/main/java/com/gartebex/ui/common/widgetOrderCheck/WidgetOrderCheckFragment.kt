/*
 * Shows an order check as rows of title and cost. The fragment binds its layout by hand and copies
 * the item lists from its arguments into the presenter in onCreate. The presenter later calls
 * showCheckItems once with the lists and a currency sign. Main items go into one container.
 * Additional items, when present, go into a second container below a separator that is then shown,
 * with their titles in a bold condensed font. The binding lives from onCreateView to
 * onDestroyView, so showCheckItems must only run between the two.
 */
package com.gartebex.ui.common.widgetOrderCheck

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.show
import com.google.firebase.messaging.v_2
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ResultCheckItem
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class WidgetOrderCheckFragment : BaseFragment(), WidgetOrderCheckView {

    override fun getLayoutId(): Int = R.layout.view_widget_check
    @Inject @InjectPresenter
    lateinit var presenter: WidgetOrderCheckPresenter
    // Holds the root, the additional items container (d), the result items container (e_3) and the separator (b_3)
    private var binding: v_2? = null

    /**
     * Looks up each required child in turn and sets missingId before each lookup, so a failure
     * names the first absent view. For example, if the additional layout is found but the result
     * layout is not, the exception carries the result layout's resource name. The layout root must
     * be a LinearLayout or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.view_widget_check, container, false)
        var missingId = R.id.checkAdditionalResultLinearLayout
        val additionalLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.checkAdditionalResultLinearLayout)
        if (additionalLayout != null) {
            missingId = R.id.checkResultCheckItemsLinearLayout
            val resultLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.checkResultCheckItemsLinearLayout)
            if (resultLayout != null) {
                missingId = R.id.checkSeparatorView
                val separatorView = ViewBindings.findChildViewById<View>(view, R.id.checkSeparatorView)
                if (separatorView != null) {
                    val root = view as LinearLayout
                    binding = v_2(root, additionalLayout, resultLayout, separatorView, 15)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Drops the binding so the destroyed views are not held; any binding!! in showCheckItems would
     * throw after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key leaves that presenter list null. A null resultCheckItems makes the
        // presenter skip showCheckItems, and a null additional list skips the separator and the
        // second container. This copy must happen before the presenter's onFirstViewAttach reads
        // the lists.
        arguments?.let { bundle ->
            presenter.resultCheckItems = bundle.getParcelableArrayList("resultCheckItems")
            presenter.additionalResultCheckItems = bundle.getParcelableArrayList("additionalResultCheckItems")
        }
    }

    override fun showCheckItems(resultCheckItemsList: ArrayList<ResultCheckItem>, additionalResultCheckItems: ArrayList<ResultCheckItem>?, sign: String) {

        for (item in resultCheckItemsList) {
            // Each row is inflated with the container as parent only for layout params, then added
            // explicitly, so rows are appended after whatever the container already holds.
            val customItemView = layoutInflater.inflate(R.layout.item_check_row, binding!!.e_3 as LinearLayout, false)

            // The cost text is the formatted amount, a space, then the sign; with an empty sign it
            // ends in a trailing space.
            val costText = "${item.cost.formatAmountWithoutZeros()} $sign"
            customItemView.findViewById<TextView>(R.id.itemCheckRowNameTextView).text = item.title
            customItemView.findViewById<TextView>(R.id.itemCheckRowValueTextView).text = costText
            (binding!!.e_3 as LinearLayout).addView(customItemView)
        }
        // The separator is shown whenever the list is non-null, even when it is empty.
        if (additionalResultCheckItems != null) {
            val separatorView = binding!!.b_3 as View
            separatorView.show()

            for (item in additionalResultCheckItems) {
                val customItemView = layoutInflater.inflate(R.layout.item_check_row, binding!!.d as LinearLayout, false)

                val costText = "${item.cost.formatAmountWithoutZeros()} $sign"
                val itemNameTextView = customItemView.findViewById<TextView>(R.id.itemCheckRowNameTextView)
                itemNameTextView.text = item.title
                // Only additional rows get this font, and a new Typeface is loaded from assets for
                // each such row.
                itemNameTextView.typeface = Typeface.createFromAsset(itemNameTextView.context?.assets,"fonts/Roboto/RobotoCondensed-Bold.ttf")
                customItemView.findViewById<TextView>(R.id.itemCheckRowValueTextView).text = costText
                (binding!!.d as LinearLayout).addView(customItemView)
            }
        }

    }
}
