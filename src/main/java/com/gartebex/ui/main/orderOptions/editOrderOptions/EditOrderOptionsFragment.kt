/*
 * Hosts the option-editing screen. onCreate hands the argument's OptionsWithOrderId to the
 * injected presenter, and onCreateView inflates a binding that is kept until onDestroyView. The
 * presenter drives showOptions, which fills the RecyclerView. Back presses and the toolbar arrow
 * both go through presenter.navigateToOrderProcessing.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Option
import com.gartebex.models.ui.OptionsWithOrderId
import javax.inject.Inject
import layouts.FragmentEditOrderOptionsBinding
import moxy.presenter.InjectPresenter
import app.options.OptionsAdapter
import app.dispatch.DispatchingFunction2

/**
 * Screen listing an order's options, each switch sent to the server as it changes; the order id
 * and options arrive as a parcelable argument.
 */
class EditOrderOptionsFragment : BaseFragment(), EditOrderOptionsView {

    override fun getLayoutId() = R.layout.fragment_edit_order_options

    @Inject
    @InjectPresenter
    lateinit var presenter: EditOrderOptionsPresenter

    private var binding: FragmentEditOrderOptionsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate. When the argument is missing, presenter.orderOptions
        // stays null, and the presenter then neither shows options nor loads order info.
        arguments?.getParcelable<OptionsWithOrderId>("dataToChangeOptions")?.let {
            presenter.orderOptions = it
        }
    }

    /**
     * Each call makes the presenter navigate and then reports true, so navigation is a side effect
     * of this query.
     */
    override fun isNavigationEnabled(): Boolean {
        presenter.navigateToOrderProcessing()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditOrderOptionsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var toolbarBinding = binding!!.rangeOptionsToolbarContainerView
        setupToolbar(
            toolbarBinding.toolbar,
            R.drawable.ic_arrow_back
        ) { presenter.navigateToOrderProcessing() }
    }

    /**
     * Each call builds a fresh OptionsAdapter that replaces the previous one. A tapped option's id
     * and isSelected go to DispatchingFunction2 bound to this fragment, and the callback's first
     * argument is ignored.
     */
    override fun showOptions(sign: String, optionsOrder: List<Option>) {
        binding!!.fragmentEditOrderOptionsOptionRecyclerView.run {
            adapter = OptionsAdapter(optionsOrder, sign) { _, option -> DispatchingFunction2(this@EditOrderOptionsFragment, 8)(option.id, option.isSelected) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment holds no views after they are destroyed. The
        // binding!! calls above assume they only run between onCreateView and this point.
        binding = null
    }

}
