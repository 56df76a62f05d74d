/*
 * Shows the order's destination addresses in a reorderable list and turns list gestures into
 * changes on the presenter's OrderUseCase. The presenter pushes each address list through
 * showAddresses, where DiffUtil updates the adapter in place. Drag and remove events from the
 * adapter come back through the listener methods. Taps on the add button or on an address open the
 * address destination screen, the latter with the tapped address's position and name. The binding
 * exists only between onCreateView and onDestroyView, and onViewCreated relies on it being set.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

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
import app.map.commands.NavigationClickListener
import app.ui.animation.setOnClick
import appset.FragmentMyOrdersBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FragmentBinding
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Address
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import touchhelper.ItemTouchHelperCallback

class DestinationAddressesFragment : BaseFragment(), DestinationAddressesView, `DestinationAddressesAdapter$AdapterListener` {

    override fun getLayoutId(): Int = R.layout.fragment_destination_addresses

    @Inject
    @InjectPresenter
    lateinit var presenter: DestinationAddressesPresenter

    /**
     * Built at construction with this fragment as its listener; the touch helper below wraps this
     * same adapter instance.
     */
    private val adapter = DestinationAddressesAdapter(this)
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(adapter))
    private var binding: FragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is cast to ConstraintLayout, so any other root type fails here with a
        // ClassCastException.
        return (FragmentBinding.inflate(inflater, container).also { binding = it }).root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            val toolbarBinding = thirdView as FragmentMyOrdersBinding
            setupToolbar(
                toolbarBinding.toolbar as Toolbar, R.drawable.ic_arrow_back,
                NavigationClickListener { presenter.router.exit() }
            )
            (secondView as RecyclerView).adapter = adapter
            itemTouchHelper.attachToRecyclerView(secondView as RecyclerView)

            (firstView as FloatingActionButton).setOnClick {
                // The add button opens the screen without currentAddressPosition or
                // selectedAddress, unlike onAddressClicked.
                presenter.router.navigateTo(
                    AddressDestinationScreen(
                        GeocodingScreenData("addressDestinationFragment", "destinationAddressesFragment")
                    )
                )
            }
        }

    }


    override fun showAddresses(
        addresses: List<Address>,
        showCityName: Boolean,
        canRemoveLast: Boolean
    ) {
        // The flags are set before the update is dispatched, so rows rebound by it can read the
        // new values.
        adapter.showCityName = showCityName
        adapter.canRemoveLast = canRemoveLast
        // The list is copied so the adapter never shares the presenter's list, and the diff must
        // run against the old adapter.addresses before that field is replaced.
        with(ArrayList(addresses)) {
            val result = DiffUtil.calculateDiff(AddressDiffCallback(adapter.addresses, this))
            result.dispatchUpdatesTo(adapter)
            adapter.addresses = this
        }
    }

    /**
     * Positions go to swapAddresses unchanged; nothing here refreshes the adapter.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        presenter.orderUseCase.swapAddresses(fromPosition, toPosition)
    }

    override fun onItemRemoved(position: Int) {
        with(presenter) {
            // the last address stays unless the advanced interface is enabled
            if (orderUseCase.getAddresses().size == 1 && !accountManager.isAdvancedInterface()) return
            // For example, with two addresses removal always proceeds, and with one it proceeds
            // only when isAdvancedInterface returns true.
            orderUseCase.removeAddress(position)
        }
    }

    override fun onAddressClicked(address: Address) {
        with(presenter) {
            val data = GeocodingScreenData(
                "addressDestinationFragment",
                "destinationAddressesFragment",
            ).apply {
                // indexOf matches by equals and yields -1 when no stored address matches.
                currentAddressPosition = orderUseCase.getAddresses().indexOf(address)
                selectedAddress = address.displayName
            }
            router.navigateTo(AddressDestinationScreen(data))
        }
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
