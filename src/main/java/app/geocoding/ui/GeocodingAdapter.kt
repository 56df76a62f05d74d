/*
 * Feeds a RecyclerView with geocoded addresses, optionally preceded by one fixed search-on-map
 * row. The row count, the view type and the address index all shift by one when that row is shown,
 * so these three methods must agree. setAddresses, and its aliases submitList and setItems,
 * replaces the whole list and the icon override, then redraws everything. Each bind wires clicks
 * to the two lambdas held by the adapter. The secondary constructors only reorder or wrap their
 * click arguments before delegating to the primary one.
 */
package app.geocoding.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.MultiActionFunction0
import app.ui.actions.ItemClickListener
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ClientAddress

/**
 * Clicks are forwarded as given: the search row calls onSearchOnMapClick with no argument, and an
 * address row passes its ClientAddress to onAddressClick.
 */
class GeocodingAdapter(
    private val showSearchOnMapRow: Boolean,
    private val onSearchOnMapClick: () -> Unit,
    private val onAddressClick: (ClientAddress) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The address click first and the search-on-map click last, as the geocoding screen gives them. */
    constructor(showSearchOnMapRow: Boolean, onAddressClick: (ClientAddress) -> Unit, onSearchOnMapClick: () -> Unit) :
        this(showSearchOnMapRow, onSearchOnMapClick, onAddressClick)

    /** The clicks as the address tabs give them: the shared click switches. */
    constructor(showSearchOnMapRow: Boolean, onSearchOnMapClick: MultiActionFunction0, onAddressClick: ItemClickListener) :
        this(showSearchOnMapRow, { onSearchOnMapClick() }, { address: ClientAddress -> onAddressClick(address) })

    /**
     * The adapter keeps its own list and copies callers' lists into it, so later changes to a
     * caller's list are not seen until the next setAddresses.
     */
    private val addresses = mutableListOf<ClientAddress>()
    /**
     * When not null, this icon is shown on every address row instead of the per-type icon.
     */
    private var selectedIcon: Int? = null

    // Фиксированный тип ячейки "поиск на карте"
    private val TYPE_PLACE = 0
    private val TYPE_ADDRESS = 1

    override fun getItemCount(): Int {
        // With the search row on, two addresses give a count of 3; with an empty list the row
        // alone is still shown.
        return if (showSearchOnMapRow) addresses.size + 1 else addresses.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the search row, and only when that row is enabled.
        return if (position == 0 && showSearchOnMapRow) TYPE_PLACE else TYPE_ADDRESS
    }

    fun setAddresses(addressList: List<ClientAddress>, selectedIcon: Int?) {
        this.addresses.clear()
        this.addresses.addAll(addressList)
        this.selectedIcon = selectedIcon
        // This is a full refresh with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /** Same as setAddresses. */
    fun submitList(addressList: List<ClientAddress>, selectedIcon: Int?) = setAddresses(addressList, selectedIcon)

    /** Same as setAddresses, for a list given untyped; items that are no address are left out. */
    fun setItems(addressList: List<Any>, selectedIcon: Int?) = setAddresses(addressList.filterIsInstance<ClientAddress>(), selectedIcon)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PLACE) {
            PlaceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_on_map_row, parent, false)
            )
        } else {
            AddressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_geocoding_address_row, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_PLACE) {
            (holder as PlaceViewHolder).itemView.findViewById<View>(R.id.searchOnMapRowConstraintLayout).setOnClick {
                onSearchOnMapClick.invoke()
            }
            return
        }

        // Undo the search-row offset: with the row shown, position 3 reads addresses[2].
        val addressIndex = if (showSearchOnMapRow) position - 1 else position
        (holder as AddressViewHolder).apply {
            val address = addresses[addressIndex]
            setVisibility(address)
            setOnClickListener(address) { addr ->
                onAddressClick.invoke(addr)
            }
            setData(address, selectedIcon)
        }
    }

    // Вьюхолдер для обычного адреса
    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun setVisibility(tmpNoValidateAddress: ClientAddress) {
            // Rows with an empty primary geocoding name are hidden, yet they are still counted and
            // bound.
            if (tmpNoValidateAddress.address.geocodingName.first.isEmpty()) itemView.setInvisibleOrGone(true) else itemView.show()
        }

        fun setData(address: ClientAddress, selectedIcon: Int?) {
            val gn = address.address.geocodingName
            val secondNameTextView =
                itemView.findViewById<TextView>(R.id.rowGeocodingAddressSecondNameTextView)
            val firstNameTextView =
                itemView.findViewById<TextView>(R.id.rowGeocodingAddressFirstNameTextView)

            // A second line is shown only when it is non-empty and differs from the first;
            // otherwise the first name may wrap to two lines.
            if (gn.second.isEmpty() || gn.first == gn.second) {
                firstNameTextView.maxLines = 2
                secondNameTextView.setInvisibleOrGone(true)
            } else {
                secondNameTextView.show()
            }

            firstNameTextView.text = gn.first
            secondNameTextView.text = gn.second

            // Unknown alias types above 27 fall back to the first icon
            val aliasType = address.address.types?.aliasType ?: 0
            // A non-null selectedIcon wins over the type lookup; a missing types or alias type
            // uses index 0.
            val icon = selectedIcon ?: AddressTypeIcons.icons[if (aliasType > 27) 0 else aliasType]
            itemView.findViewById<ImageView>(R.id.rowGeocodingAddressImageView).setImageResource(icon)
        }

        fun setOnClickListener(addressWrapper: ClientAddress, onClick: (ClientAddress) -> Unit) {
            itemView.findViewById<View>(R.id.rowGeocodingAddressContainerLinearLayout).setOnClick {
                onClick.invoke(addressWrapper)
            }
        }
    }

    // Вьюхолдер для строки поиска на карте
    class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
