/*
 * Lets the user edit the entrance, flat and comment details of an address, either for an order
 * given by id or for a ClientAddress passed in the arguments. onCreate reads the arguments and
 * sets up the injected presenter before any view exists, so the display calls go through the
 * presenter's view state. onCreateView checks ten required views and keeps seven of them in a
 * binding, and onViewCreated wires the toolbar, done and add-to-my-address clicks. The presenter
 * drives the display through the view methods, and collectDetails reads the edits back. Methods
 * using binding!! must run between onCreateView and onDestroyView.
 */
package com.gartebex.ui.main.addressDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.addressdetails.AddressDetailsClickListener
import app.base.BaseFragment
import app.dispatch.DispatchingClickListener
import app.ui.animation.hideKeyboard
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.showToastRes
import com.google.android.material.textfield.TextInputLayout
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ClientAddress
import com.gartebex.client.by7204.databinding.FragmentAddressDetailsEditBinding as OrderProlongationBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class AddressDetailsEditFragment : BaseFragment(), AddressDetailsEditView {
    @Inject @InjectPresenter
    lateinit var presenter: AddressDetailsEditPresenter

    override fun getLayoutId(): Int = R.layout.fragment_address_details_edit

    /**
     * Always runs the presenter's done handling and returns true, so a navigation request follows
     * the same exit route as finishing the edit.
     */
    override fun isNavigationEnabled(): Boolean {
        presenter.onDoneClicked()
        return true
    }

    /**
     * Reads the three edit fields as plain strings. An empty field yields "" rather than null, and
     * calling this without a binding throws.
     */
    fun collectDetails(): ClientAddress.Details {
        return ClientAddress.Details(
            entrance = (binding!!.frontDoorNumberEditText as AppCompatEditText).text.toString(),
            flat = (binding!!.flatNumberEditText as AppCompatEditText).text.toString(),
            comment = (binding!!.commentEditText as AppCompatEditText).text.toString()
        )
    }

    override fun showAddressSaved() {
        showToastRes(R.string.address_saved_to_my_address)
    }

    /**
     * Null fields are shown as empty text, so values left over from an earlier address never stay
     * visible.
     */
    override fun showDetails(addressDetails: ClientAddress.Details) {
        (binding!!.flatNumberEditText as AppCompatEditText).setText(addressDetails.flat ?: "")
        (binding!!.frontDoorNumberEditText as AppCompatEditText).setText(addressDetails.entrance ?: "")
        (binding!!.commentEditText as AppCompatEditText).setText(addressDetails.comment ?: "")
    }

    /**
     * Does nothing when the fragment has no view.
     */
    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    /**
     * An empty name is replaced by the localized point-to-maps text. For example, "" shows that
     * prompt and "Main St 5" is shown as it is.
     */
    override fun showAddressName(addressName: String) {
        (binding!!.addressTextView as TextView).text = when {
            addressName.isEmpty() -> getString(R.string.point_to_maps)
            else -> addressName
        }
    }

    /**
     * getLong returns 0 when "orderId" is missing, so 0 means that no order was given. Order mode
     * wins when both arguments exist. Each branch clears the other presenter field, so the
     * presenter is left in one mode. The presenter is used after super.onCreate, which must have
     * injected it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val orderId = arguments.getLong("orderId")
            val clientAddress : ClientAddress? = arguments.getParcelable("clientAddress")
            if (orderId != 0L) {
                // Must come before loadAddress, which does nothing while the presenter's own
                // orderId is null.
                presenter.orderId = orderId
                presenter.clientAddress = null
                presenter.loadAddress(orderId)
            } else
                if (clientAddress != null) {
                    presenter.orderId = null
                    presenter.clientAddress = clientAddress
                    // Goes through viewState because no view exists yet. Moxy queues these
                    // commands and applies them once the view attaches.
                    presenter.viewState.showDetails(clientAddress.details)
                    // Street and house are preferred. If they are empty, the display name is used:
                    // "" with display name "Airport" gives "Airport".
                    val addressName = clientAddress.address.streetAndHouse
                        .takeIf { it.isNotEmpty() } ?: clientAddress.address.displayName
                    presenter.viewState.showAddressName(addressName)
                    // For an unverified profile, showMapPrompt hides the add-to-my-address view.
                    if (!presenter.profileUseCase.isVerified()) {
                        presenter.viewState.showMapPrompt()
                    }
                }
        }
    }

    private var binding : OrderProlongationBinding? = null

    /**
     * Uses the same lookup chain as the about screen. id tracks the view being checked so that a
     * failure names it. The three TextInputLayouts and the edit view are only checked for
     * presence, and the root must be a ConstraintLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_address_details_edit, container, false)
        // id of the view being looked up, reported by name if it is missing
        var id = R.id.addressDetailsCommentEditText
        val commentEditText =
            ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.addressDetailsCommentEditText)
        if (commentEditText != null) {
            id = R.id.addressDetailsCommentTextInputLayout
            if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.addressDetailsCommentTextInputLayout)
                != null) {
                id = R.id.addressDetailsEditAddToMyAddressTextView
                val addToMyAddressTextView =
                    ViewBindings.findChildViewById<TextView>(view, R.id.addressDetailsEditAddToMyAddressTextView)
                if (addToMyAddressTextView != null) {
                    id = R.id.addressDetailsEditAddressTextView
                    val addressTextView =
                        ViewBindings.findChildViewById<TextView>(view, R.id.addressDetailsEditAddressTextView)
                    if (addressTextView != null) {
                        id = R.id.addressDetailsEditDoneTextView
                        val doneTextView =
                            ViewBindings.findChildViewById<TextView>(view, R.id.addressDetailsEditDoneTextView)
                        if (doneTextView != null) {
                            id = R.id.addressDetailsEditView
                            if (ViewBindings.findChildViewById<View>(view, R.id.addressDetailsEditView) != null) {
                                id = R.id.addressDetailsFlatNumberEditText
                                val flatNumberEditText = ViewBindings.findChildViewById<AppCompatEditText>(view,
                                    R.id.addressDetailsFlatNumberEditText)
                                if (flatNumberEditText != null) {
                                    id = R.id.addressDetailsFlatNumberTextInputLayout
                                    if (ViewBindings.findChildViewById<TextInputLayout>(view,
                                            R.id.addressDetailsFlatNumberTextInputLayout) != null) {
                                        id = R.id.addressDetailsFrontDoorNumberEditText
                                        val frontDoorNumberEditText =
                                            ViewBindings.findChildViewById<AppCompatEditText>(view,
                                                R.id.addressDetailsFrontDoorNumberEditText)
                                        if (frontDoorNumberEditText != null) {
                                            id = R.id.addressDetailsFrontDoorNumberTextInputLayout
                                            if (ViewBindings.findChildViewById<TextInputLayout>(view,
                                                    R.id.addressDetailsFrontDoorNumberTextInputLayout) != null) {
                                                val layout = view as ConstraintLayout
                                                binding = OrderProlongationBinding(layout, commentEditText,
                                                    addToMyAddressTextView, addressTextView, doneTextView,
                                                    flatNumberEditText, frontDoorNumberEditText, 3)
                                                return layout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** The toolbar with the fragment's back icon and click. */
    private fun Toolbar.setupToolbar(imageResId: Int, listener: View.OnClickListener) = setupToolbar(this, imageResId, listener)

    /**
     * Clears the binding so no views are referenced after destruction. Later calls using binding!!
     * would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Relies on onCreateView having built the binding. bringToFront makes the done view draw above
     * overlapping siblings and take touches first where they overlap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<Toolbar>(R.id.toolbar)).setupToolbar(
            R.drawable.ic_arrow_back_white_24dp,
            DispatchingClickListener(6, view, this)
        )
        (binding!!.doneTextView as TextView).bringToFront()
        (binding!!.doneTextView as TextView).setOnClick(AddressDetailsClickListener(this, 0))
        (binding!!.addToMyAddressTextView as TextView).setOnClick(AddressDetailsClickListener(this, 1))
    }

    /**
     * Hides the add-to-my-address view using setInvisibleOrGone(true).
     */
    override fun showMapPrompt() {
        (binding!!.addToMyAddressTextView as TextView).setInvisibleOrGone(true)
    }
}
