package com.gartebex.ui.main.searchOnMapScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.map.commands.FragmentClickListener
import app.map.commands.NavigationClickListener
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentSearchOnMapBinding
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.navigation.SearchOnMapScreenData
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Map screen for picking an address with the centre pin. The map and its markers are the map
 * base's; this screen holds the overlay: the search text, the address under the pin, the
 * locate-me and done buttons. The binding lives from createMapLayout until onDestroyView.
 */
class SearchOnMapFragment : BaseMapFragment<SearchOnMapView, SearchOnMapPresenter>(), SearchOnMapView {

    @Inject
    @InjectPresenter
    override lateinit var presenter: SearchOnMapPresenter

    /**
     * Null outside createMapLayout..onDestroyView. The view methods use ?. so calls made without a
     * view do nothing.
     */
    private var binding: FragmentSearchOnMapBinding? = null

    /**
     * The screen's arguments (SearchOnMapScreen) tell the presenter where the address goes.
     */
    @ProvidePresenter
    fun providePresenter(): SearchOnMapPresenter = presenter.also {
        // Null when the fragment has no arguments or nothing under "searchOnMapScreen".
        it.screenData = arguments?.getParcelable<SearchOnMapScreenData>("searchOnMapScreen")
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_on_map

    override fun createMapLayout(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = FragmentSearchOnMapBinding.inflate(layoutInflater, viewGroup, false)
        // The binding was set on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on createMapLayout having set the binding; it throws if that has not run.
        binding!!.run {
            setupToolbar(toolbar, R.drawable.ic_arrow_back, NavigationClickListener(this@SearchOnMapFragment, 0))
            searchOnMapLocateMeImageView.setOnClickListener { FragmentClickListener(this@SearchOnMapFragment, 0).invoke(it) }
            searchOnMapDoneButton.setOnClickListener { FragmentClickListener(this@SearchOnMapFragment, 1).invoke(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment keeps none after its view is gone; later view calls do
        // nothing.
        binding = null
    }

    private fun View.visible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLoading(isLoading: Boolean) {
        binding?.searchOnMapProgressBar?.visible(isLoading)
    }

    override fun moveCenterPin(x: Int, y: Int) {
        binding?.searchOnMapCenterPinImageView?.run {
            // Puts the pin's bottom centre on (x, y). For a 40x60 pin at (200, 300), the view goes
            // to (180, 240).
            this.x = x - width / 2f
            this.y = y - height.toFloat()
        }
    }

    override fun hideToolbar() {
        binding?.toolbar?.visible(false)
    }

    override fun showToolbar() {
        binding?.toolbar?.visible(true)
    }

    override fun showAddressText() {
        binding?.searchOnMapAddressTextView?.visible(true)
    }

    override fun hideAddressText() {
        binding?.searchOnMapAddressTextView?.visible(false)
    }

    override fun setAddressName(name: String) {
        binding?.searchOnMapAddressTextView?.text = name
    }

    override fun setSearchText(text: String) {
        binding?.searchOnMapSearchTextView?.text = text
    }

    override fun showDoneButton() {
        binding?.searchOnMapDoneButton?.visible(true)
    }

    override fun hideDoneButton() {
        binding?.searchOnMapDoneButton?.visible(false)
    }

    override fun showLocateMeButton() {
        binding?.searchOnMapLocateMeImageView?.visible(true)
    }

    override fun hideLocateMeButton() {
        binding?.searchOnMapLocateMeImageView?.visible(false)
    }

    override fun showCenterPin() {
        binding?.searchOnMapCenterPinImageView?.visible(true)
    }

    override fun hideCenterPin() {
        binding?.searchOnMapCenterPinImageView?.visible(false)
    }

    override fun setControlsEnabled(enabled: Boolean) {
        binding?.run {
            // Only the done and locate-me buttons change; the search text stays as it is.
            searchOnMapDoneButton.isEnabled = enabled
            searchOnMapLocateMeImageView.isEnabled = enabled
        }
    }

    override fun showMessage(message: String) {
        binding?.searchOnMapMessageTextView?.run {
            text = message
            // The text is set before the view is shown, so it never appears with the old message.
            visible(true)
        }
    }

    override fun hideMessage() {
        binding?.searchOnMapMessageTextView?.visible(false)
    }

    override fun showSearchPanel() {
        binding?.searchOnMapSearchTextView?.visible(true)
    }

    override fun hideSearchPanel() {
        binding?.searchOnMapSearchTextView?.visible(false)
    }

    override fun showBottomPanel() {
        showAddressText()
        showDoneButton()
    }

    override fun hideBottomPanel() {
        hideAddressText()
        hideDoneButton()
    }

    /**
     * Departure and destination fields are the same search view here, so hiding one hides the
     * other.
     */
    override fun showDepartureField() = showSearchPanel()

    override fun hideDepartureField() = hideSearchPanel()

    override fun showDestinationField() = showSearchPanel()

    override fun hideDestinationField() = hideSearchPanel()

    override fun showDepartureHint() {
        // This writes the title into the search text itself, so resetSearchState clears it.
        setSearchText(getString(R.string.departure_address_title))
    }

    override fun showDepartureMessage() {
        showMessage(getString(R.string.departure_address_title))
    }

    override fun showDestinationDoneText() {
        binding?.searchOnMapDoneButton?.setText(R.string.destination_address_title)
    }

    override fun setDestinationDoneVisible() = showDoneButton()

    override fun resetSearchState() {
        // Clears the text, hides any message and stops the spinner.
        setSearchText("")
        hideMessage()
        setLoading(false)
    }

    /** Another map: the presenter switches the provider by its name. */
    override fun replaceMap(text: String) {
        // Hands the provider name straight to the presenter.
        presenter.setMapProvider(text)
    }
}
