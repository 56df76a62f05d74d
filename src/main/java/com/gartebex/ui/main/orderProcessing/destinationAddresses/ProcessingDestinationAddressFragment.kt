/*
 * Shows the stops of an order being processed in a list the rider can reorder by dragging and
 * remove stops from, and opens the address destination screen to add a stop. The order id and
 * addresses come from the fragment arguments in onCreate and go both to the presenter, as a
 * baseline copy, and to the order processing use case, which then receives the moves and removals.
 * Leaving by the toolbar arrow or back navigation hands over to the presenter, which saves the
 * order only if the list differs from the baseline.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import addresses.AddressDiffCallback
import addresses.DestinationAddressesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.animation.setOnClick
import appset.FragmentMyOrdersBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FragmentBinding
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesAdapter.AdapterListener
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.Screens
import touchhelper.ItemTouchHelperCallback
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class ProcessingDestinationAddressFragment :
    BaseFragment(), ProcessingDestinationAddressView, AdapterListener {

    @Inject
    @InjectPresenter
    lateinit var presenter: ProcessingDestinationAddressPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so the forced unwraps hold only while the
     * view exists.
     */
    private var binding: FragmentBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_destination_addresses

    private val addressAdapter =
        DestinationAddressesAdapter(this)

    /**
     * Wraps the same adapter in its touch callback so row gestures act on that adapter.
     */
    private val dragHelper =
        ItemTouchHelper(ItemTouchHelperCallback(addressAdapter))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var orderId = 0L
        val addresses = arguments?.run {
            orderId = getLong("orderId", 0)
            getParcelableArray("addresses").let {
                // Each array element must be a ClientAddress, or the cast throws.
                it?.map { address ->
                    address as ClientAddress
                }
            }
        }

        // Without an address array the presenter keeps order id 0 and an empty baseline, and the
        // use case gets no list.
        if (addresses != null) {
            presenter.orderId = orderId
            // Two separate lists, so reordering or removing in the use case's list does not change
            // the presenter's baseline.
            presenter.currentAddresses = ArrayList(addresses)
            presenter.orderProcessingUseCase.setOptions(ArrayList(addresses))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBinding.inflate(inflater, container)
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let {
            setupToolbar(
                (it.thirdView as FragmentMyOrdersBinding).toolbar as Toolbar,
                R.drawable.ic_arrow_back
            ) {
                // The back arrow leaves through the presenter, which exits after saving any
                // change.
                presenter.submitAddressesIfChanged()
            }

            (binding!!.secondView as RecyclerView).adapter = addressAdapter
            dragHelper.attachToRecyclerView(binding!!.secondView as RecyclerView)

            (binding!!.firstView as FloatingActionButton).setOnClick {
                // Adds a stop through the address destination screen.
                presenter.router.navigateTo(
                    AddressDestinationScreen(
                        GeocodingScreenData("addressDestinationFragment", Screens.PROCESSING_DESTINATION_ADDRESSES_SCREEN)
                    )
                )
            }
        }
    }

    override fun isNavigationEnabled(): Boolean {
        // System back also runs the change check; the presenter performs the exit itself.
        presenter.submitAddressesIfChanged()
        return true
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        dragHelper.startDrag(viewHolder)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Forwards the drag move to the use case, which holds the working list.
        presenter.orderProcessingUseCase.swapStatus(fromPosition, toPosition)
    }

    override fun onItemRemoved(position: Int) {
        // True when the list has exactly one stop; a null list counts as false.
        val stopsSize = presenter.orderProcessingUseCase.getAddressList()?.size == 1
        // In the basic interface the only remaining stop cannot be removed: with one stop the use
        // case is not told. In the advanced interface it can be.
        if (stopsSize && !presenter.preferences.isAdvancedInterface()) return
        presenter.orderProcessingUseCase.setPaymentStep(position)
    }

    override fun onAddressClicked(address: Address) {
        /* do nothing */
    }

    override fun showAddresses(
        addresses: ArrayList<Address>,
        showDeleteLastAddressButton: Boolean
    ) {
        addressAdapter.canRemoveLast = showDeleteLastAddressButton

        val oldList = addressAdapter.addresses
        val newList = ArrayList(addresses)

        // Diffed against the adapter's current list so only changed rows are updated.
        val diffUtilResult =
            DiffUtil.calculateDiff(AddressDiffCallback(oldList, newList))

        diffUtilResult.dispatchUpdatesTo(addressAdapter)

        // The copy keeps later changes to the caller's list out of the adapter.
        addressAdapter.addresses = newList
    }

}
