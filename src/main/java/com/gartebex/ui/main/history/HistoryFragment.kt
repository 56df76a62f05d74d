/*
 * Shows the order history as a list whose rows come from the presenter's historyList. onCreateView
 * inflates the layout, checks that three required child views exist and keeps a binding to the
 * list. onViewCreated then sets up a back-arrow toolbar and connects the list to the adapter. The
 * presenter drives updates through the HistoryView methods, which only notify the adapter. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.gartebex.ui.main.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.history.ui.HistoryAdapter
import app.history.ui.HistoryScrollListener
import app.map.commands.NavigationClickListener
import app.ui.animation.showToastRes
import bindings.IncludedBinding
import com.gartebex.client.by7204.R
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import app.ui.actions.ItemClickListener

class HistoryFragment : BaseFragment(), HistoryView {

    /**
     * Filled through the field named presenter that the presenter binder lists, so renaming it
     * breaks that lookup.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: HistoryPresenter
    @JvmField
    val layoutId = R.layout.fragment_history
    var binding : IncludedBinding? = null
    val adapter = HistoryAdapter(ItemClickListener(this, 6))

    init {
        // Set in init, before any RecyclerView observes the adapter, because RecyclerView refuses
        // to change stable ids once observers are registered.
        adapter.setHasStableIds(true)
    }

    override fun showNetworkError() = showToastRes(R.string.error_network)

    override fun refreshList() {
        // Redraws every row, since the presenter does not say which entries changed.
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId() = layoutId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_history, container, false)
        val layout = view as ConstraintLayout
        // Id of the child view being checked, reported if it is missing
        var missingId = R.id.fragmentHistoryRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fragmentHistoryRecyclerView)
        if (recyclerView != null) {
            // missingId is moved forward before each check, so the exception names the first
            // absent view; if the list is found but the separator is not, the message names
            // fragmentHistorySeparator.
            missingId = R.id.fragmentHistorySeparator
            if (ViewBindings.findChildViewById<View>(view, R.id.fragmentHistorySeparator) != null) {
                missingId = R.id.fragmentHistoryTitleTextView
                if (ViewBindings.findChildViewById<TextView>(view, R.id.fragmentHistoryTitleTextView) != null) {
                    binding = IncludedBinding(11, layout, recyclerView)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means onViewCreated's binding!! relies on onCreateView having run
        // again first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)!!, R.drawable.ic_arrow_back,
                NavigationClickListener(this, 29))
        binding!!.run {
            with(recyclerView as RecyclerView) {
                // The presenter's list is given to the adapter and announced before the adapter is
                // set, so the first layout already shows any orders loaded earlier, such as after
                // the view is recreated.
                adapter = presenter.historyList.let {
                    this@HistoryFragment.adapter.orders = it
                    this@HistoryFragment.adapter.notifyDataSetChanged()
                    this@HistoryFragment.adapter
                }
                setHasFixedSize(true)
                addOnScrollListener(HistoryScrollListener(this@HistoryFragment))
            }
        }
    }

    override fun removeItem(position: Int) {
        // Only notifies the adapter; the list itself is not changed here.
        adapter.notifyItemRemoved(position)
    }

}
