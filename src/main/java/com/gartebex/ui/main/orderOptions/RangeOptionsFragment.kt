/*
 * Shows the tariff's options in a list next to a free-text comment field, and writes both back
 * through RangeOptionsPresenter and its OrderUseCase. onCreateView confirms that each required
 * child view exists before building the binding. The other methods then read that binding with
 * binding!!, so they must run between onCreateView and onDestroyView. Typing in the comment field
 * sends each change to the presenter and toggles the clear icon. Leaving the screen through
 * isNavigationEnabled stores the tariff and selected options before the router exits.
 */
package com.gartebex.ui.main.orderOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.map.commands.NavigationClickListener
import app.options.OptionsAdapter
import app.ui.animation.hideKeyboard
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.ui.callbacks.InputWatcher
import com.google.firebase.messaging.FragmentBinding
import com.gartebex.client.by7204.R
import com.gartebex.models.toNetworkModel
import com.gartebex.models.ui.Option
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class RangeOptionsFragment : BaseFragment(), RangeOptionsView {

    override fun getLayoutId(): Int = R.layout.fragment_range_options

    @Inject
    @InjectPresenter
    lateinit var presenter: RangeOptionsPresenter

    private var binding: FragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_range_options, container, false)
        // id follows each lookup, so the exception names the first missing view: with the list
        // found but the close icon absent, it reports rangeOptionsEditCloseImageView.
        var id = R.id.contOptionRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.contOptionRecyclerView)
        if (recyclerView != null) {
            id = R.id.rangeOptionsEditCloseImageView
            val closeImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.rangeOptionsEditCloseImageView)
            if (closeImageView != null) {
                id = R.id.rangeOptionsEditText
                val editText = ViewBindings.findChildViewById<EditText>(view, R.id.rangeOptionsEditText)
                if (editText != null) {
                    id = R.id.rangeOptionsTitleTextView
                    // The title view is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.rangeOptionsTitleTextView) != null) {
                        val layout = view as ConstraintLayout
                        // The casts elsewhere read firstView as the list, secondView as the clear
                        // icon and thirdView as the comment field.
                        binding = FragmentBinding(layout, recyclerView, closeImageView, editText, 14)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {

            (secondView as ImageView).setOnClick {
                val editText = thirdView as EditText
                // Only non-empty text is cleared, so a tap on an empty field does nothing.
                if (editText.text.isNotEmpty()) {
                    editText.text.clear()
                }
            }

            (thirdView as EditText).addTextChangedListener(InputWatcher({ text: String ->
                (secondView as ImageView).setInvisibleOrGone(text.isEmpty())
                // Each change is stored at once through setStatus, so the comment is saved as it
                // is typed rather than on exit; the clear icon hides when the text is empty.
                presenter.editComment(text)
            }, 1))
            setupToolbar(
                view.findViewById<Toolbar>(R.id.toolbar)!!, R.drawable.ic_arrow_back,
                NavigationClickListener(this@RangeOptionsFragment, 15)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Saving happens here before returning true: the tariff is converted back (null stays null),
     * selectedOptions is stored only when set, and then the router exits.
     */
    override fun isNavigationEnabled(): Boolean {
        with(presenter) {
            viewState.hideKeyboard()
            orderUseCase.setTariff(tariff?.toNetworkModel())
            selectedOptions?.let { orderUseCase.setAddresses(it) }
            router.exit()
        }
        return true
    }


    override fun showClearIcon() {
        (binding!!.secondView as ImageView).show()
    }

    override fun hideClearIcon() {
        (binding!!.secondView as ImageView).setInvisibleOrGone(true)
    }

    override fun showOptions(sign: String, optionsOrder: List<Option>) {
        // Picking an option replaces that index in selectedOptions, which the presenter copied
        // from this same list, so positions line up.
        val adapter =
            OptionsAdapter(
                optionsOrder, sign
            ) { position, option -> presenter.selectedOptions?.set(position, option) }
        with(binding!!.firstView as RecyclerView) {
            isNestedScrollingEnabled = false
            this.adapter = adapter
            setHasFixedSize(true)
            // The cache holds every option row, so rows scrolled off screen keep their bound
            // views.
            setItemViewCacheSize(adapter.options.size)
        }
    }

    override fun hideKeyboard() {
        (binding!!.thirdView as EditText).hideKeyboard()
    }

    override fun clearComment() {
        (binding!!.thirdView as EditText).text.clear()
    }

    override fun setComment(commentOrder: String) {
        (binding!!.thirdView as EditText).setText(commentOrder)
    }

}
