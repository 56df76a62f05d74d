/*
 * Runs the address search screen, which is opened from several other screens, each identified by a
 * screen key. The Moxy-injected presenter holds the parcelled screen data from the arguments. The
 * key picks the toolbar title, the adapter flags, what happens when an address is picked and how
 * the back arrow leaves. Typed text goes to presenter.searchAddress and the results come back
 * through showAddresses. The presenter then calls the view methods to switch between the list and
 * the tab pager and between the choose and skip buttons.
 */
package com.gartebex.ui.main.geocodingScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartebex.client.by7204.R
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.navigation.Screens
import com.gartebex.ui.navigation.SearchOnMapScreen
import com.gartebex.ui.navigation.SearchOnMapScreenData

import databinding.FragmentGeocodingBinding
import app.ui.animation.focusAndShowKeyboard
import app.ui.animation.hideIfVisible
import app.ui.animation.hideKeyboard
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.showToast
import app.ui.animation.showToastRes
import app.ui.animation.show
import app.ui.callbacks.InputWatcher
import app.base.BaseFragment

import adapters.GeocodingAdapter
import adapters.GeocodingPagerAdapter

import javax.inject.Inject

import moxy.presenter.InjectPresenter

class GeocodingFragment : BaseFragment(), GeocodingView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! call only works while
     * the view exists.
     */
    var binding: FragmentGeocodingBinding? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: GeocodingPresenter

    override fun getLayoutId(): Int = R.layout.fragment_geocoding
    //back navigation depends on the screen that opened geocoding
    override fun isNavigationEnabled(): Boolean {
            // The last location is passed to locationInteractor before any screen check, so it is
            // stored on every back press.
            presenter.lastLocation?.let { presenter.locationInteractor.setLastLocation(it) }
            // Known keys are checked in order and the first match returns; every path of this
            // method returns true, even when nothing navigates.
            presenter.screenData?.let { data ->
                if (data.screenKey == "myAddressGeocodingFragment") {
                    presenter.viewState.closeScreen()
                    presenter.router.c()
                    return true
                }
                if (data.screenKey == "processingAddressDestinationFragment") {
                    presenter.router.c()
                    return true
                }
                if (data.screenKey == "addressDepartureFragment") {
                    // For the stub service, closing waits for ensureServiceLoaded to succeed; its
                    // failure callback is empty, so on failure the screen stays open.
                    if (presenter.appSettings.serviceKey() == "stub") {
                        presenter.ensureServiceLoaded(presenter.appSettings.serviceId(), { presenter.viewState.closeScreen(); presenter.router.c() }, {})
                    } else {
                        presenter.viewState.closeScreen()
                        presenter.router.c()
                    }
                    return true
                }
            }
            presenter.screenData?.let {
                // For other keys, a currentAddressPosition takes priority over previousScreenKey;
                // if neither is set, nothing happens.
                if (it.currentAddressPosition != null) {
                    presenter.viewState.closeScreen()
                    presenter.router.c()
                    return true
                }
                val previousScreen = it.previousScreenKey?.let { key -> Screens.createFrom(key) }
                if (previousScreen != null) {
                    presenter.viewState.closeScreen()
                    presenter.router.a(previousScreen)
                }
            }
            return true
        }
    //adapter for recycler view
    private lateinit var geocodingAdapter: GeocodingAdapter

    override fun showDestinationSelection() {
        binding!!.fragmentGeocodingDeleteTextView.show()
    }

    override fun showAddresses(addressList: List<ClientAddress>) {
        geocodingAdapter.submitList(addressList, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            presenter.screenData = it.getParcelable("geocodingScreenData")
            // The elvis operator binds tighter than <, so a position of -1 becomes null and a null
            // stays null; this keeps the back handler off the currentAddressPosition branch.
            if (presenter.screenData?.currentAddressPosition?.toInt() ?: 0 < 0) presenter.screenData?.currentAddressPosition = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGeocodingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolBar, R.drawable.ic_arrow_back_white) { isNavigationEnabled() }
        // Unlisted keys get an empty title, but the title view is still shown.
        presenter.screenData?.screenKey?.let { screenKey ->
            val title = when (screenKey) {
                "myAddressGeocodingFragment" -> getString(R.string.my_address_geocoding_title)
                "addressDepartureFragment" -> getString(R.string.departure_address_title)
                "historyItemDetailsFragment", "destinationAddressesFragment", "addressDestinationFragment", "processingAddressDestinationFragment" -> getString(R.string.destination_address_title)
                else -> ""
            }
            binding!!.fragmentGeocodingToolbarTitleTextView.run {
                show()
                setText(title)
            }
        }
        //prepare addresses recycler view
        val onGoToAddressListenerFunction = { address: ClientAddress -> handleClientAddress(address) }
        // The flag is false only when the key is addressDepartureFragment and isNeedSearchOnMap is
        // false; for any other key, takeIf gives null and null != false is true. The pager below
        // gets the same flag.
        geocodingAdapter = GeocodingAdapter(presenter.screenData?.takeIf { it.screenKey == "addressDepartureFragment" }?.isNeedSearchOnMap != false, onGoToAddressListenerFunction) {
            showMap()
        }.apply { submitList(mutableListOf(), null) }
        binding!!.geocodingRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = geocodingAdapter
        }
        //view pager
        val geocodingPagerAdapter = GeocodingPagerAdapter((childFragmentManager), context, presenter.screenData?.screenKey, presenter.appSettings.serviceKey() == "stub", presenter.screenData?.takeIf { it.screenKey == "addressDepartureFragment" }?.isNeedSearchOnMap != false)
        binding!!.geocodingViewPager.adapter = geocodingPagerAdapter
        binding!!.geocodingTabLayout.setupWithViewPager(binding!!.geocodingViewPager)
        //listener for address changes
        val afterTextChangedFunction = { query: String -> presenter.searchAddress(query) }
        binding!!.geocodingAddressEditText.addTextChangedListener(InputWatcher(afterTextChangedFunction, 1))
        // The destination is deleted before navigation is enabled again.
        binding!!.fragmentGeocodingDeleteTextView.apply { setOnClick { presenter.deleteDestinationAddress(); presenter.enableNavigation() } }
        binding!!.geocodingEraseImageView.setOnClick { binding!!.geocodingAddressEditText.text.clear() }
    }

    //apply an address chosen from the list or ask to complete it
    fun handleClientAddress(addressForOrder: ClientAddress) {
        presenter.selectedAddress = addressForOrder
        // A valid address is sent on according to the key; keys not listed here, such as
        // destinationAddressesFragment, only record selectedAddress.
        if (addressForOrder.address.isValidForOrder()) {
            when (presenter.screenData?.screenKey) {
                "addressDepartureFragment" -> presenter.setDepartureAddress(addressForOrder)
                "processingAddressDestinationFragment" -> {
                    presenter.orderInteractor.updateDestination(addressForOrder)
                    presenter.router.c()
                }
                "myAddressGeocodingFragment" -> presenter.saveMyAddress(addressForOrder)
                "historyItemDetailsFragment", "addressDestinationFragment" -> presenter.setDestinationAddress(addressForOrder)
            }
        } else {
            presenter.editedAddress = addressForOrder.address
            // For an incomplete address, the field gets the display name plus ", " and a search
            // runs on formattedName.
            presenter.viewState.showAddress(addressForOrder.address.displayName + ", ", true)
            presenter.searchAddress(addressForOrder.address.formattedName)
            // With position, alias and house all present, the address is checked and the method
            // stops; with only a position, hideProgress shows the choose button instead.
            if (addressForOrder.address.position != null && addressForOrder.address.alias != null && addressForOrder.address.house != null) {
                presenter.checkAddress()
                return
            }
            if (addressForOrder.address.position != null) {
                presenter.viewState.hideProgress()
            }
        }
    }

    /** An address picked from a list of this screen or its tabs. */
    fun onAddressSelected(address: ClientAddress) = handleClientAddress(address)

    //open the search on map screen
    fun showMap() {
        presenter.screenData?.let {
            // Four fields are copied into the map screen's data; if screenData is null, the map is
            // not opened.
            val data = SearchOnMapScreenData(it.screenKey, it.previousScreenKey, it.myAddress, it.currentAddressPosition)
            val screen = SearchOnMapScreen(data)
            val router = presenter.router
            presenter.viewState.closeScreen()
            router.e(screen)
        }
    }

    override fun setSearchClearable(isClearable: Boolean) {
        // True hides the result list and shows the pager state layout; false does the reverse.
        if (isClearable) {
            binding!!.geocodingRecyclerView.setInvisibleOrGone(true)
            binding!!.geocodingViewPagerStateConstraintLayout.show()
        } else {
            binding!!.geocodingRecyclerView.show()
            binding!!.geocodingViewPagerStateConstraintLayout.setInvisibleOrGone(true)
        }
    }

    override fun showProgress() {
        showToastRes(R.string.error_network)
    }

    override fun hideProgress() {
        binding!!.fragmentGeocodingSkipTextView.hideIfVisible()
        binding!!.fragmentGeocodingChooseTextView.apply { showView(); setOnClick { presenter.selectDestinationAddress() } }
    }

    override fun showAddress(address: String, notifyTextChanged: Boolean) {
        if (notifyTextChanged) binding!!.geocodingAddressEditText.addTextChangedListener(InputWatcher({}, 1))
        binding!!.geocodingAddressEditText.apply {
            setText(address)
            // The cursor goes to the end of the text, after any ", " added by handleClientAddress.
            setSelection(address.length)
            focusAndShowKeyboard()
        }
        if (notifyTextChanged) binding!!.geocodingAddressEditText.addTextChangedListener(InputWatcher({ query: String -> presenter.searchAddress(query) }, 1))
    }

    override fun closeScreen() {
        view?.hideKeyboard()
    }

    override fun showError(message: String) {
        // The previous toast is cancelled first, so only the latest error stays on screen.
        toast?.apply { cancel() }
        toast = showToast(message)
    }

    private var toast: Toast? = null

    override fun showLocationButton() {
        binding!!.geocodingTabLayout.show()
        binding!!.geocodingViewPager.show()
    }

    override fun hideDestinationField() {
        binding!!.fragmentGeocodingChooseTextView.hideIfVisible()
        // Mirrors hideProgress: the choose button is hidden and the skip button is shown and wired
        // to skipDestinationSelection.
        binding!!.fragmentGeocodingSkipTextView.apply { showView(); setOnClick { presenter.skipDestinationSelection() } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
