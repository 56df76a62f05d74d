/*
 * Shows the saved addresses in a RecyclerView and, for a chosen address, a bottom sheet of
 * actions, acting as the MyAddressView for MyAddressPresenter. The presenter pushes the list
 * through showAddresses, the sheet through showActionsDialog and removals through removeAddress.
 * Clicks go out through the private presenter extensions at the end, each of which hands this
 * fragment to MyAddressAction. The binding and the sheet live only between onCreateView and
 * onDestroyView.
 */
package com.gartebex.ui.main.myAddresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.base.BaseFragment
import dialogs.DialogHolder
import app.ui.animation.hideKeyboard
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.ui.animation.showToast
import app.mvp.collection.MyAddressAction

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.DialogMyaddressActionsBinding
import com.gartebex.client.by7204.databinding.FragmentMyAddressBinding
import com.gartebex.models.ui.MyAddress

import javax.inject.Inject

import moxy.presenter.InjectPresenter

class MyAddressFragment : BaseFragment(), MyAddressView {

    @InjectPresenter
    @Inject
    lateinit var presenter: MyAddressPresenter
    override fun getLayoutId() = R.layout.fragment_my_address

    /**
     * Holds the current sheet. showActionsDialog replaces it and dismissDialog clears it.
     * isNavigationEnabled checks it to decide whether back closes the sheet or leaves the screen.
     */
    var bottomSheetDialog: BottomSheetDialog? = null


    /**
     * We don't want toasts to stack up when we are asked to show them
     */
    private var toast: Toast? = null

    /**
     * Not assigned in this class; onDestroyView dismisses its dialog only if it is set.
     */
    var subscriptions: DialogHolder? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! here holds only while
     * the view exists.
     */
    private var binding: FragmentMyAddressBinding? = null
    override fun dismissDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }
    /**
     * On back, an open sheet is dismissed and the screen stays; otherwise the router exits. Both
     * paths return true. The dismissed sheet stays in the field, so a later check finds isShowing
     * false.
     */
    override fun isNavigationEnabled(): Boolean {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.dismiss()
            return true
        }
        presenter.router.exit()
        return true
    }

    /**
     * Builds a fresh sheet on every call and does nothing when the fragment has no context. The
     * layout takes its layout params from the fragment root but is not attached to it. A blank
     * subtitle such as " " hides the subtitle view.
     */
    override fun showActionsDialog(dialogTitle: String, dialogSubtitle: String) {
        context?.let {
            bottomSheetDialog = BottomSheetDialog(it)
            val dialogView = layoutInflater.inflate(R.layout.dialog_myaddress_actions, binding!!.root, false)
            with(DialogMyaddressActionsBinding.bind(dialogView)) {
                dialogMyAddressTitleTextView.text = dialogTitle
                if (dialogSubtitle.isNotBlank()) {
                    dialogMyAddressSubtitleTextView.text = dialogSubtitle
                    dialogMyAddressSubtitleTextView.show()
                } else {
                    dialogMyAddressSubtitleTextView.setInvisibleOrGone(true)
                }
                dialogMyAddressCloseImageView.setOnClick {
                    dismissDialog()
                }
                dialogMyAddressActionDepartureTextView.setOnClick {
                    presenter.onDepartureClick()
                }
                dialogMyAddressActionDestinationTextView.setOnClick {
                    presenter.onDestinationClick()
                }
                dialogMyAddressActionEditTextView.setOnClick {
                    presenter.onEditClick()
                }
                dialogMyAddressActionDeleteTextView.setOnClick {
                    presenter.onDeleteClick()
                }
                bottomSheetDialog?.setContentView(root)
                bottomSheetDialog?.setOnShowListener(BottomSheetShowListener())
                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * A null list leaves the current adapter in place. Any other list gets a new adapter, whose
     * item clicks go to onMyAddressClick.
     */
    override fun showAddresses(list: List<MyAddress>?) {
        list?.let {
            binding!!.myAddressRecyclerView.adapter = MyAddressAdapter(list) {
                presenter.onMyAddressClick(it)
            }
        }
    }

    /**
     * Expects the adapter installed by showAddresses, with an item carrying this roomId. The same
     * index is used both to remove the item and to notify the adapter, so the row animation
     * matches the data.
     */
    override fun removeAddress(roomId: Long) {
        (binding!!.myAddressRecyclerView.adapter as MyAddressAdapter).apply {
            val item = items.firstOrNull { it.roomId == roomId }
            val index = items.indexOf(item)
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun showMessage(message: String) {
        toast?.cancel()
        toast = showToast(message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_my_address, container, false)
        binding = FragmentMyAddressBinding.bind(root)
        return root
    }

    /**
     * Dismisses both dialogs before the binding is dropped, so no sheet outlives the view it was
     * inflated against.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetDialog?.dismiss()
        subscriptions?.dismissDialog()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        // The toolbar back hides the keyboard before leaving. Unlike isNavigationEnabled, it does
        // not check for an open sheet.
        setupToolbar(toolbar, R.drawable.ic_arrow_back) {
            view.hideKeyboard()
            presenter.router.exit()
        }
        with(binding!!) {
            myAddressAddAddressImageView.setOnClick {
                presenter.onAddAddressClick()
            }
        }
    }

    // The clicks of the list, the add button and the action sheet, as MyAddressAction does them.
    private fun MyAddressPresenter.onAddAddressClick() = MyAddressAction(this@MyAddressFragment, 0)(requireView())

    /**
     * Unlike the other handlers, this one passes the tapped address rather than requireView(),
     * which throws when the fragment has no view.
     */
    private fun MyAddressPresenter.onMyAddressClick(address: MyAddress) = MyAddressAction(this@MyAddressFragment, 1)(address)

    private fun MyAddressPresenter.onDepartureClick() = MyAddressAction(this@MyAddressFragment, 3)(requireView())

    private fun MyAddressPresenter.onDestinationClick() = MyAddressAction(this@MyAddressFragment, 4)(requireView())

    private fun MyAddressPresenter.onEditClick() = MyAddressAction(this@MyAddressFragment, 5)(requireView())

    private fun MyAddressPresenter.onDeleteClick() = MyAddressAction(this@MyAddressFragment, 6)(requireView())


}
