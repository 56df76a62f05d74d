/*
 * Edit screen for one saved address. It reads the address from its arguments into
 * MyAddressDetailsPresenter and fills the fields when the presenter calls showAddress. It sends
 * the edited text back through onDoneClick. The search icon hands off to the presenter, and the
 * toolbar back hides the keyboard and exits the router. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.gartebex.ui.main.myAddresses.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import app.base.BaseFragment
import app.ui.animation.hideKeyboard
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show

import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentMyAddressDetailsBinding
import com.gartebex.models.ui.MyAddress

import javax.inject.Inject

import moxy.presenter.InjectPresenter

class MyAddressDetailsFragment : BaseFragment(), MyAddressDetailsView {

override fun getLayoutId() = R.layout.fragment_my_address_details

@InjectPresenter
@Inject
lateinit var presenter: MyAddressDetailsPresenter

var binding: FragmentMyAddressDetailsBinding? = null

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing argument leaves presenter.address null, so the presenter's attachView then shows
    // nothing.
    arguments?.getParcelable<MyAddress>(KEY_MY_ADDRESS)?.let {
        presenter.address = it
    }
}

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = layoutInflater.inflate(R.layout.fragment_my_address_details, container, false)
    binding = FragmentMyAddressDetailsBinding.bind(root)
    return root
}

override fun onDestroyView() {
    super.onDestroyView()
    binding = null
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar: Toolbar = view.findViewById(R.id.toolbar)
    setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp) {
        view.hideKeyboard()
        presenter.router.exit()
    }
    with(binding!!) {
        myAddressDetailsSearchImageView.setOnClick {
            presenter.onSearchClick()
        }
        // Raises the Done button above its siblings in drawing order.
        myAddressDetailsDoneTextView.bringToFront()
        myAddressDetailsDoneTextView.setOnClick {
            // Passes the fields' current text, never null, in the order name, flat, entrance,
            // comment that onDoneClick takes.
            presenter.onDoneClick(
                myAddressDetailsAddressNameEditText.text.toString(),
                myAddressDetailsFlatNumberEditText.text.toString(),
                myAddressDetailsFrontDoorNumberEditText.text.toString(),
                myAddressDetailsCommentEditText.text.toString()
            )
        }
    }
}

/**
 * The subtitle with city, street and house appears only when the address has an alias; otherwise
 * it is hidden. The title falls back to the point_to_maps string when displayName is empty. A null
 * flat, entrance or comment leaves its field empty.
 */
override fun showAddress(myAddress: MyAddress) {
    if (myAddress.clientAddress.address.alias != null) {
        with(binding!!) {
            with(myAddressDetailsAddressSubtitleTextView) {
                show()
                text = myAddress.clientAddress.address.cityStreetAndHouse
            }
        }
    } else {
        binding!!.myAddressDetailsAddressSubtitleTextView.setInvisibleOrGone(true)
    }
    binding!!.myAddressDetailsAddressTitleTextView.text = myAddress.clientAddress.address.displayName.ifEmpty { getString(R.string.point_to_maps) }
    binding!!.myAddressDetailsAddressNameEditText.setText(myAddress.name)
    binding!!.myAddressDetailsFlatNumberEditText.setText(myAddress.clientAddress.details.flat ?: "")
    binding!!.myAddressDetailsFrontDoorNumberEditText.setText(myAddress.clientAddress.details.entrance ?: "")
    binding!!.myAddressDetailsCommentEditText.setText(myAddress.clientAddress.details.comment ?: "")
}

override fun hideKeyboard() {
    view?.hideKeyboard()
}

companion object {
    /**
     * Arguments key under which onCreate looks for the MyAddress parcelable.
     */
    const val KEY_MY_ADDRESS = "myAddress"
}

}
