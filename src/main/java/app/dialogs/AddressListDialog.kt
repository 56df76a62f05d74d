package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order2.BottomSheetShowListener
import app.ui.callbacks.PagingScrollListener
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.ui.customView.PagingRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that searches the hitchhiking addresses: each typed query goes to onQueryChanged,
 * the screen answers with showAddresses, further pages are asked through pagingListener, and a
 * tapped address goes to onAddressSelected.
 */
class AddressListDialog : BottomSheetDialogFragment() {
    var onAddressSelected: ((Any?) -> Any?)? = null
    var onQueryChanged: ((String) -> Any?)? = null
    var pagingListener: PagingRecyclerView.PagingListener? = null
    /**
     * A sheet dragged down to hidden dismisses this dialog through this callback.
     */
    val sheetCallback = HideOnHiddenCallback(this)

    private val addresses = ArrayList<PrinonoAddress>()
    private var recyclerView: PagingRecyclerView? = null

    /**
     * The adapter reads addresses directly, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_prinono_address, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val address = addresses[position]
            // An empty or null parentName shows the name alone; otherwise both, e.g. name
            // "Central" with parent "Old Town" shows "Central, Old Town".
            holder.itemView.findViewById<TextView>(R.id.itemPrinonoAddressNameTextView).text =
                if (address.parentName.isNullOrEmpty()) address.name else "${address.name}, ${address.parentName}"
            holder.itemView.setOnClickListener { onAddressSelected?.invoke(address) }
        }

        override fun getItemCount(): Int = addresses.size
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 1 is this sheet's case in BottomSheetShowListener; each hitchhiking sheet passes its own
        // number.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_prinono_address_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<PagingRecyclerView>(R.id.dialogPrinonoAddressListRecyclerView)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        // pagingListener is read only here, so it has to be set before the view is created.
        list.pagingListener = pagingListener
        list.addOnScrollListener(PagingScrollListener(list))
        recyclerView = list
        view.findViewById<EditText>(R.id.dialogPrinonoAddressListEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A new query starts again at page 1 and clears isLoading, so showAddresses
                // replaces the list with the answer instead of appending it.
                list.currentPage = 1
                list.isLastPage = false
                list.isLoading = false
                onQueryChanged?.invoke(s.toString())
            }
        })
    }

    /**
     * A page asked by the scroll listener is appended, any other answer replaces the list; an
     * empty page ends the paging.
     */
    fun showAddresses(list: List<*>) {
        val items = list.filterIsInstance<PrinonoAddress>()
        val paging = recyclerView
        // isLoading marks an answer to a page request; after onDestroyView recyclerView is null
        // and any answer replaces the list.
        if (paging != null && paging.isLoading) {
            paging.isLoading = false
            paging.isLastPage = items.isEmpty()
        } else {
            addresses.clear()
        }
        addresses.addAll(items)
        adapter.notifyDataSetChanged()
    }

    fun clearAddresses() {
        addresses.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }
}
