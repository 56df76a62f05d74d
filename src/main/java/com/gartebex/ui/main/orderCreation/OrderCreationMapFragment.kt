/*
 * Runs the order-creation map screen. It inflates a view binding, wires click codes onto its rows
 * and buttons, and draws whatever the presenter pushes through the view methods: addresses, route,
 * order time, payment method, hints and dialogs. The binding exists only from createMapLayout
 * until onDestroyView, and most view methods dereference it with !! or a cast, so they must not
 * run outside that window. The tariff recycler is linked to tariffPresenter in onViewCreated and
 * again in showRouteStops. After content changes, several methods call observeMapLayout to
 * register a layout listener on the banner.
 */
package com.gartebex.ui.main.orderCreation

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.gartebex.client.by7204.databinding.FragmentOrderCreationBinding as TariffDetailsBinding
import app.delegates.TaggedDelegate
import app.dispatch.DispatchingFunction2
import app.map.commands.NavigationClickListener
import app.order2.BonusPaymentFragment
import app.orderCreation.listeners.PeldaZoRunnable
import app.orderCreation.listeners.TariffRecyclerScrollRunnable
import app.orderCreation.listeners.TextArrowLayoutListener
import app.ordercreation.viewstate.FragmentLayoutListener
import app.ordercreation.viewstate.OrderCreationClickListener
import app.ordercreation.viewstate.OrderCreationTariffListener
import app.tariffs.TariffEstimationsController
import app.ui.animation.hideIfVisible
import app.ui.animation.isVisible
import app.ui.animation.millisToDate
import app.ui.animation.millisToTime
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.ui.animation.show
import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Polyline
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.main.MainActivity
import javax.inject.Inject
import mainui.DefaultDialogBuilder
import moxy.presenter.InjectPresenter

/**
 * Экран создания заказов
 */
class OrderCreationMapFragment : BaseMapFragment<OrderCreationMapView, OrderCreationMapPresenter>(), OrderCreationMapView {
    /**
     * Annotated for both the injector and Moxy; the generated binder below registers this field
     * under the name "presenter".
     */
    @Inject @InjectPresenter
    override lateinit var presenter: OrderCreationMapPresenter
    /**
     * Must be assigned before onViewCreated or showRouteStops run, since both read it; an earlier
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var tariffPresenter: TariffEstimationsController
    /**
     * Non-null only between createMapLayout and onDestroyView; onDestroyView sets it back to null.
     */
    var binding: TariffDetailsBinding? = null
    var counter: Int = 0
    /**
     * Dialog handles are kept so that a newer dialog, or onDestroyView, can dismiss the shown one.
     */
    var inDebtDialog: TaggedDelegate? = null
    var priceChangeDialog: TaggedDelegate? = null

    /**
     * Диалог о недостаточном количестве средств у пользователя
     */
    var notEnoughMoneyDialog: TaggedDelegate? = null

    override fun createMapLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false, so the returned root is not yet added to container.
        binding = TariffDetailsBinding.inflate(inflater, container, false)
        return binding?.root as View
    }

    /**
     * Pairs with showProgress: this shows the location button at full opacity with click code 6,
     * while showProgress uses 0.7 and code 4. onResume chooses between them from the permission
     * state.
     */
    override fun showPriceHint() {
        val followButton = (binding as TariffDetailsBinding).locationButton.view as ImageView
        followButton.alpha = 1.0f
        followButton.setOnClick(OrderCreationClickListener(this, 6))
    }

    /**
     * First closes the description sheet if it is visible; otherwise it asks the presenter to move
     * on. Both branches return true, so the event counts as handled.
     */
    override fun isNavigationEnabled(): Boolean =
        if (binding!!.descriptionView.isVisible) {
            binding!!.descriptionView.hideSheet()
            true
        } else {
            presenter.navigateToNextScreen()
            true
        }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * MainActivity.
     */
    override fun hideProgress() {
        (activity as MainActivity).checkLocationSettings2()
    }

    override fun showProgress() {
        val followButton = (binding as TariffDetailsBinding).locationButton.view as ImageView

        followButton.alpha = .7f
        followButton.setOnClick(OrderCreationClickListener(this, 4))
    }

    override fun showRouteAddresses(selectedIndex: Int, tariffs: List<Any?>) {
        binding?.let {
            // Runs 30 ms later on the sheet's handler. Nothing is posted when the view is gone.
            it.descriptionView.postDelayed(PeldaZoRunnable(it.descriptionView, tariffs, selectedIndex, 1), 30L)
        }
    }

    override fun showRouteStops(position: Int, tariffs: List<Any?>) {
        val recyclerView = (binding as TariffDetailsBinding).recyclerList
        // The selection is set before the items are replaced. notifyDataSetChanged then rebinds
        // every row against the new list.
        recyclerView.tariffAdapter.selectItem(position, false)
        recyclerView.tariffAdapter.items.clear()
        recyclerView.tariffAdapter.items.addAll(tariffs)
        recyclerView.tariffAdapter.notifyDataSetChanged()
        // A recreated view inflates a new recycler, so the controller is pointed at the current
        // one before estimates flow to it.
        if (recyclerView != tariffPresenter.tariffRecycler) {
            tariffPresenter.tariffRecycler = recyclerView
        }
        recyclerView.estimateController = tariffPresenter
        // The scroll runnable runs 50 ms later, after the new items have been handed to the
        // adapter.
        recyclerView.postDelayed(TariffRecyclerScrollRunnable(recyclerView, 1), 50L)
    }

    override fun clearAddresses() {
        (binding as TariffDetailsBinding).iconImage.setInvisibleOrGone(true)
    }

    /**
     * geocodingName is a pair: first is the address line and second is the city. The city line
     * gets the city when showCity is true, cityStreetAndHouse when an alias exists, and null
     * otherwise.
     */
    override fun showClientAddress(clientAddress: ClientAddress, showCity: Boolean) {
        val addressName = clientAddress.address.geocodingName.first
        val cityName = clientAddress.address.geocodingName.second

        val onlyStreetName = if (showCity) {
            cityName
        } else if (clientAddress.address.alias != null) {
            clientAddress.address.cityStreetAndHouse
        } else {
            null
        }

        val streetText = onlyStreetName

        val cityTextView = (binding as TariffDetailsBinding).cityText
        val addressTextView = (binding as TariffDetailsBinding).costText
        val addressDetailsTextView = (binding as TariffDetailsBinding).nameText

        cityTextView.text = streetText

        // Example: city "A" and address "B 1" differ, so the city line shows and the address gets
        // 2 lines with an alias or 1 without. An empty city, or one equal to the address, hides
        // the city line and allows 2 address lines.
        if (cityName.isNotEmpty() && !(cityName == addressName)) {
            cityTextView.show()
            addressTextView.isSingleLine = false
            addressTextView.ellipsize = TextUtils.TruncateAt.END
            if (clientAddress.address.alias != null) {
                addressTextView.maxLines = 2
            } else {
                addressTextView.maxLines = 1
            }

        }else {
            addressTextView.isSingleLine = false
            addressTextView.ellipsize = TextUtils.TruncateAt.END
            addressTextView.maxLines = 2
            cityTextView.setInvisibleOrGone(true)
        }

        // Runs after both branches. With showCity false and no alias the text is null, so the city
        // line is hidden even when the first branch showed it.
        if (cityTextView.text == null || cityTextView.text.isEmpty()) {
            cityTextView.setInvisibleOrGone(true)
        }
        addressTextView.text = addressName

        val addressDetails = clientAddress.details

        val stringBuilder = StringBuilder()

        // A null or blank entrance becomes "" so it is left out of the details line; flat is
        // handled the same way below.
        val door = addressDetails.entrance?.let {
            if (it.isNotBlank()) {
                getString(R.string.order_creation_front_door_acronym, addressDetails.entrance)
            } else {
                ""
            }
        } ?: ""

        val apartmentsNumber = addressDetails.flat?.let {
            if (it.isNotBlank()) {
                getString(R.string.order_creation_flat_acronym, addressDetails.flat)
            } else {
                ""
            }
        } ?: ""

        val comment = addressDetails.comment ?: ""

        // Example: entrance "2", flat "15" and comment "ring" join as door, flat, then comment,
        // each separated by one space. The prefixes come from the acronym resources. With no
        // comment, the result keeps a trailing space.
        if (door.isNotEmpty()) {
            stringBuilder.append("$door ")
        }

        if (apartmentsNumber.isNotEmpty()) {
            stringBuilder.append("$apartmentsNumber ")
        }

        if(comment.isNotEmpty()){
            stringBuilder.append(comment)
        }

        val addressDetailsString = stringBuilder.toString()

        addressDetailsTextView.text = addressDetailsString

        // isNotBlank hides the row when every part is empty. Any filled part still contains
        // non-space text, so it keeps the row visible.
        if (addressDetailsString.isNotBlank()) {
            addressDetailsTextView.show()
        } else {
            addressDetailsTextView.setInvisibleOrGone(true)
        }

        // The address block may have changed height, so the banner layout is observed again.
        observeMapLayout()
    }

    override fun enableAddressEditing() {
        (binding as TariffDetailsBinding).driverText.setInvisibleOrGone(true)
    }

    override fun hideAddressEditing() {
        (binding as TariffDetailsBinding).driverText.show()
    }

    override fun showNoAddressHint() {
        showHint(R.string.to_vojge)
    }

    override fun hideRouteInfo() {
        (binding as TariffDetailsBinding).paymentRow.setInvisibleOrGone(true)
    }

    override fun hideCityName() {
        (binding as TariffDetailsBinding).driverText.setInvisibleOrGone(true)
    }

    override fun drawRoute(route: List<Any?>, addressPositionList: List<Any?>) {
        // If the fragment is detached, context is null and the colour falls back to black.
        val color = context?.let { ContextCompat.getColor(it, R.color.colorGrey) } ?: Color.BLACK
        // 4 dp is converted to pixels and cut to a whole number. At a density of 2.625, 10.5 px
        // becomes 10f.
        val lineWith = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt().toFloat()
        val line = Polyline(color, lineWith, route)
        presenter.drawRouteWithAddresses(line, addressPositionList)
    }

    override fun showNoServiceZone() {
    }

    /**
     * timestamp holds epoch milliseconds as a string. Its formatted date is compared by prefix
     * with the dates of now, now plus 86,400,000 ms and now plus twice that, giving today,
     * tomorrow or the day after. Any later date shows as the raw formatted date.
     */
    override fun setOrderTime(timestamp: String) {
        (binding as TariffDetailsBinding).let { binding ->
            binding.footerLayout.show()
            // Shows the footer with the time and hides firstImage; hideRouteButton reverses both.
            binding.firstImage.hideIfVisible()
            binding.footerHint.text = timestamp.millisToTime()
            val nowMs = System.currentTimeMillis()
            val date = timestamp.millisToDate()
            binding.footerText.text = if (nowMs.toString().millisToDate().startsWith(date)) {
                this.getString(R.string.today)
            } else if ((nowMs + (24 * 60 * 60 * 1000)).toString().millisToDate().startsWith(date)) {
                this.getString(R.string.time_picker_tomorrow)
            } else if ((nowMs + (24 * 60 * 60 * 1000) + (24 * 60 * 60 * 1000)).toString().millisToDate().startsWith(date)) {
                this.getString(R.string.after_tomorrow)
            } else {
                timestamp.millisToDate()
            }
            observeMapLayout()
        }
    }

    override fun showOrderTime() {
        (binding as TariffDetailsBinding).toText.setText(R.string.to_book)
    }

    override fun showSendOrderText() {
        (binding as TariffDetailsBinding).toText.setText(R.string.fr_send_button_text)
    }

    override fun setSubtitle(distance: String) {
        // The f_r_info_km string must hold a format placeholder for the distance text.
        val formatted = getString(R.string.f_r_info_km).format(distance)
        (binding as TariffDetailsBinding).let { binding ->
            binding.paymentText.text = formatted
            binding.paymentRow.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty arguments bundle or a missing previousScreenKey leaves the presenter's
        // screenName as it was.
        arguments?.run {
            val screenKey = getString("previousScreenKey")
            presenter.let {
                if (screenKey != null) {
                    it.screenName = screenKey
                }
            }
        }
    }

    /**
     * On each resume, the location button state is picked from both permission checks; it is the
     * full-opacity state only when both are granted. The route is then shown again.
     */
    override fun onResume() {
        super.onResume()
        (presenter as OrderCreationMapPresenter).let {
            with(it.settingsStore) {
                if (isBackgroundPermissionGranted() && isLocationPermissionGranted()) {
                    it.viewState.showPriceHint()
                } else {
                    it.viewState.showProgress()
                }
            }

            it.showRoute()
        }
    }

    override fun showBonusPrompt() {
        BonusPaymentFragment().show(childFragmentManager, null)
    }

    override fun hideNoAddressHint() {
        (binding as TariffDetailsBinding).paymentRow.setInvisibleOrGone(true)
    }

    override fun onPause() {
        super.onPause()
        // Following is switched off while paused, so the map is not moved by location updates in
        // the background.
        presenter.followUserLocation = false
    }

    override fun hidePriceHint() {
        (activity as MainActivity).requestLocationPermissions()
    }

    /**
     * Each call adds another global layout listener to the banner's tree observer. The listener
     * gets this fragment and code 0.
     */
    fun observeMapLayout() {
        binding?.let {
            it.bannerLayout.viewTreeObserver?.addOnGlobalLayoutListener(FragmentLayoutListener(this, 0))
        }
    }

    /**
     * Builds and shows the in-debt dialog only while the field is null. No shown code resets the
     * field, so this fragment instance shows the dialog at most once. It does nothing without a
     * context.
     */
    override fun showBonusBadge() {
        context?.let {
            if (inDebtDialog == null) {
                inDebtDialog?.dismissDialog()
                inDebtDialog = DefaultDialogBuilder(it).apply {
                    title = getString(R.string.dialog_alert_in_debt_title)
                    message = getString(R.string.dialog_alert_in_debt_info)
                    noText = getString(R.string.dialog_close)
                    yesText = getString(R.string.dialog_pay_for_debt)
                    onNo = OrderCreationClickListener(this@OrderCreationMapFragment, 8)
                    onYes = OrderCreationClickListener(this@OrderCreationMapFragment, 9)
                }.build()

                inDebtDialog?.showDialog()
            }
        } ?: Unit
    }

    override fun hideBonusBadge() {
        // Clears the recycler's estimates; with no view the safe call makes this a no-op.
        binding?.recyclerList?.clearEstimates()
    }

    override fun setAddressCount(text: String) {
        binding!!.bannerText.text = text
    }

    override fun setDepartureLabel(departures: String?) {
        // routeRow's weightSum is 10 with the departure label shown and 6 without it, so the
        // remaining children share the row's width again.
        if (departures != null) {
            binding!!.fromText.text = departures
            binding!!.fromText.show()
            binding!!.routeRow.weightSum = 10F
        } else {
            binding!!.fromText.setInvisibleOrGone(true)
            binding!!.routeRow.weightSum = 6F
        }
    }

    /**
     * Reverses setOrderTime: the footer is hidden, firstImage is shown, and the banner layout is
     * observed again.
     */
    override fun hideRouteButton() {
        (binding as TariffDetailsBinding).let { binding ->
            binding.footerLayout.hideIfVisible()
            binding.firstImage.show()
            observeMapLayout()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_order_creation

    override fun setCityName(text: String) {
        binding!!.driverText.text = text
        binding!!.driverText.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        // The toolbar is looked up by id on the inflated root and gets the back icon with a
        // navigation listener.
        setupToolbar(toolbar, R.drawable.ic_arrow_back, NavigationClickListener(this, 10))
        binding!!.let { binding ->
            (binding.locationButton.view as ImageView).setOnClick(OrderCreationClickListener(this, 11))
            binding.iconImage.setOnClick(OrderCreationClickListener(this, 12))
            binding.detailsRow.setOnClick(OrderCreationClickListener(this, 13))
            binding.routeRow.setOnClick(OrderCreationClickListener(this, 14))
            binding.actionLayout.setOnClick(OrderCreationClickListener(this, 15))
            binding.extrasRow.setOnClick(OrderCreationClickListener(this, 16))
            // bringToFront moves the view to the end of its parent's child order, so it is drawn
            // over its siblings and is hit first by touches; secondImage below gets the same
            // treatment.
            binding.commentText.bringToFront()
            binding.commentText.setOnClick(OrderCreationClickListener(this, 17))
            binding.priceLayout.setOnClick(OrderCreationClickListener(this, 0))
            binding.firstImage.setOnClick(OrderCreationClickListener(this, 1))
            binding.secondImage.bringToFront()
            binding.secondImage.setOnClick(OrderCreationClickListener(this, 7))
            binding.footerRow.setOnClick(OrderCreationClickListener(this, 10))
            /* Initialize estimation controller for the tariff recycler */
            with(binding.recyclerList) {
                if (this != tariffPresenter.tariffRecycler) {
                    tariffPresenter.tariffRecycler = this
                }
                estimateController = tariffPresenter
                estimateListener = OrderCreationTariffListener(this@OrderCreationMapFragment)
                sameTariffListener = OrderCreationTariffListener(this@OrderCreationMapFragment)

            }

            binding.descriptionView.let {
                // Selections pass the id and index on to a DispatchingFunction2 with code 4. A
                // dismissal is forwarded only when its index is non-null.
                it.onItemSelected = { id, index -> DispatchingFunction2(this, 4)(id, index) }
                it.onDismiss = { index -> index?.let { position -> OrderCreationClickListener(this, 2)(position) } }
            }
        }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        binding!!.bannerImage.apply {
            if (isEnabled) {
                show()
            } else {
                setInvisibleOrGone(true)
            }
        }
    }

   override fun setAddressCountLabel(count: Int, text: String) {
        binding?.let {
            // The listener is registered on timeText's tree observer and gets the text and count.
            it.timeText.viewTreeObserver?.addOnGlobalLayoutListener(TextArrowLayoutListener(this, text, count, 1))
        }
    }

    /**
     * Despite its name, this shows the not-enough-money dialog. It first dismisses any earlier
     * one, so only the newest stays on screen. It does nothing without a context.
     */
    override fun hideMapLoading() {
        context?.let {
            notEnoughMoneyDialog?.dismissDialog()
            notEnoughMoneyDialog = DefaultDialogBuilder(it).apply {
                message = getString(R.string.not_enough_money)
                yesText = getString(R.string.ok)
                onYes = OrderCreationClickListener(this@OrderCreationMapFragment, 5)
            }.build()
            notEnoughMoneyDialog?.showDialog()
        } ?: Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The recycler is reset while the binding still exists. binding!! throws if the view was
        // already torn down.
        binding!!.recyclerList.reset()
        inDebtDialog?.dismissDialog()
        priceChangeDialog?.dismissDialog()
        // Clearing the binding here ends the window in which the view methods above may run.
        binding = null
    }

    /**
     * CreditCard uses its uiName and iconFromResource. The other three use a text resource with
     * iconMenuFromResource, and Contractor also appends its name: text "Contract" and name "X"
     * give "Contract X".
     */
    override fun showPaymentMethod(typePaymentMethod: TypePaymentMethod.PayInfo) {
        when (typePaymentMethod) {
            is TypePaymentMethod.CreditCard -> {
                typePaymentMethod.let { p ->
                    binding!!.apply {
                        priceText.text = p.uiName
                        arrowImage.setImageResource(p.iconFromResource)
                    }
                }
            }
            is TypePaymentMethod.Cash -> {
                typePaymentMethod.let { p ->
                    binding!!.apply {
                        priceText.setText(p.textFromResource)
                        arrowImage.setImageResource(p.iconMenuFromResource)
                    }
                }
            }
            is TypePaymentMethod.Contractor -> {
                typePaymentMethod.let { p ->
                    binding!!.apply {
                        priceText.text = resources.getText(p.textFromResource).toString() + " " + p.name
                        arrowImage.setImageResource(p.iconMenuFromResource)
                    }
                }
            }
            is TypePaymentMethod.PersonalAccount -> {
                typePaymentMethod.let { p ->
                    binding!!.apply {
                        priceText.setText(p.textFromResource)
                        arrowImage.setImageResource(p.iconMenuFromResource)
                    }
                }
            }
        }
    }

    override fun setTextColor(res: Int) {
        // Nothing changes while detached, because context is null.
        context?.let { binding!!.timeText.setTextColor(ContextCompat.getColor(it, res)) } ?: Unit
    }

    override fun showHint(res: Int) {
        // Falls back to Color.WHITE when detached; the text itself is still set from res.
        val color = context?.let { ContextCompat.getColor(it, R.color.text_white) } ?: Color.WHITE
        binding!!.timeText.apply {
            text = getString(res)
            setTextColor(color)
        }
    }

    /**
     * Replaces any earlier price-change dialog before showing the new one; it does nothing without
     * a context.
     */
    override fun showPriceChangeDialog() {
        context?.let {
            priceChangeDialog?.dismissDialog()
            priceChangeDialog = DefaultDialogBuilder(it).apply {
                message = getString(R.string.price_change)
                yesText = getString(R.string.ok)
                onYes = OrderCreationClickListener(this@OrderCreationMapFragment, 3)
            }.build()
            priceChangeDialog?.showDialog()
        } ?: Unit
    }

    override fun clearAddressCity() {
        // Shows iconImage, the reverse of clearAddresses.
        binding!!.iconImage.show()
    }

}
