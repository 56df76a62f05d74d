/*
 * A map screen that shows the order-creation state its presenter pushes: pickup and destination
 * addresses, tariff list, payment method, scheduled time, route line, nearby cars and dialogs.
 * createMapLayout inflates the layout and builds a TariffScreenBinding. The view methods read that
 * binding, so it must exist before onViewCreated and before any presenter call, and it is nulled
 * again in onDestroyView. Clicks wired in onViewCreated go straight to presenter methods, and the
 * presenter answers through the view-interface overrides below. Many of those overrides only
 * forward to map helpers inherited from BaseMapFragment. Shared mutable state is the animator set
 * that setEnabled rebuilds, the driver-id-to-marker cache that showItems diffs, and three dialog
 * holders.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings

import app.binding.TariffScreenBinding
import app.delegates.TaggedDelegate
import app.orderCreation.listeners.FadeAnimationAction
import app.orderCreation.listeners.MapPaddingLayoutListener
import app.orderCreation.listeners.PeldaZoRunnable
import app.orderCreation.listeners.TariffEstimateListener
import app.orderCreation.listeners.TariffRecyclerScrollRunnable
import app.orderCreation.listeners.TextArrowLayoutListener
import app.orderCreation.listeners.ViewTranslationAction
import app.tariffs.TariffEstimationsController
import app.ui.animation.AnimatorCallbackListener
import app.ui.animation.hideIfVisible
import app.ui.animation.isVisible
import app.ui.animation.millisToDate
import app.ui.animation.millisToTime
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.ui.animation.show
import app.ui.callbacks.Choice
import app.ui.callbacks.InitialChoice
import app.dispatch.DispatchingFunction2
import app.map.commands.NavigationClickListener
import app.order2.BonusPaymentFragment
import bindings.IncludedBinding
import com.gartebex.models.ui.Tariff
import com.gartebex.models.ui.CustomMarkerModel
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointMarker
import android.location.Location
import app.ui.callbacks.Address2
import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.Polyline
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.customView.MapPinView
import com.gartebex.ui.customView.peldaZo.PeldaZoView
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler
import com.gartebex.ui.main.MainActivity
import mainui.DefaultDialogBuilder

import javax.inject.Inject

import moxy.presenter.InjectPresenter

class OneScreenOrderCreationFragment
    : BaseMapFragment<OneScreenOrderCreationView, OneScreenOrderCreationPresenter>(),
    OneScreenOrderCreationView {

    // Set in createMapLayout and cleared in onDestroyView. Methods that use !! throw a
    // NullPointerException if called while it is null. Methods that use ?. silently do nothing.
    var binding: TariffScreenBinding? = null
    // The same resource is inflated directly in createMapLayout, so the layout built and the id
    // reported by getLayoutId agree.
    private val layoutResId: Int = R.layout.fragment_one_screen_order_creation
    // A var because setEnabled discards the current set and installs a fresh one.
    // startCarAnimation always adds to whichever set is current at that moment.
    private var slideAnimators = AnimatorSet()
    // Keyed by driver id as a string. Each value is the marker currently on the map for that
    // driver. showItems keeps this in step with the driver list, and showDrivers re-shows these
    // cached markers.
    private val driverMarkers: MutableMap<String, Marker> = mutableMapOf()

    // The field name matches the "presenter" entry in the presenters binder, so the injected
    // instance and the presenter-framework binding refer to the same property.
    @Inject
    @InjectPresenter
    override lateinit var presenter: OneScreenOrderCreationPresenter

    private var selectedTariffIndex: Int = 0
    // The map padding last applied, in pixels (MapPaddingLayoutListener).
    var counter: Int = 0
    // Each holder keeps the last dialog shown of its kind. showInvalidToken and showNotEnoughMoney
    // dismiss the previous one before building a new one. debtDialog is built only while it is
    // still null.
    private var debtDialog: TaggedDelegate? = null
    private var notEnoughMoneyDialog: TaggedDelegate? = null
    private var priceChangeDialog: TaggedDelegate? = null

    // Must be assigned before updateRoutes runs, since updateRoutes reads it. Reading it earlier
    // throws UninitializedPropertyAccessException.
    lateinit var tariffPresenter: TariffEstimationsController

    // Two separate listener instances. updateRoutes installs one as the recycler's
    // estimateListener and the other as its sameTariffListener.
    val tariffRecyclerListener = TariffEstimateListener(this)
    val peldaZoListener = TariffEstimateListener(this)

    // Inflates without attaching to the parent, then resolves every view the binding needs. The
    // first missing id fails with a NullPointerException naming its resource. The cast to
    // ConstraintLayout throws ClassCastException if the layout root has another type.
    override fun createMapLayout(inflater: LayoutInflater, group: ViewGroup?): View {
        val layout =
            inflater.inflate(R.layout.fragment_one_screen_order_creation, group, false)

        // Fails with the resource name of the first child view that is missing from the layout
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(layout, id)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))

        // The arguments are positional, so their order must match TariffScreenBinding's
        // constructor parameters. The lookups inside the also blocks are only required to exist;
        // their results are not stored in the binding.
        binding = TariffScreenBinding(
            layout as ConstraintLayout,
            requiredView<FrameLayout>(R.id.departureMapFragmentRequestRegistrationToolbar),
            requiredView<ImageView>(R.id.fragmentOneScreenOrderCreationAddDestinationAddressImageView),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationAddressCommentTextView),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationAddressDestinationNameTextView),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationAddressNameTextView)
                .also { requiredView<TextView>(R.id.fragmentOneScreenOrderCreationAddressPositionTextView) },
            requiredView<LinearLayout>(R.id.fragmentOneScreenOrderCreationButtonLinearLayout),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationButtonOrderBottomTextView),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationButtonToOrderTextView),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationCityDepartureAddressTextView),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationCityDestinationAddressTextView)
                .also {
                    // These lookups make the inflation fail if the view is missing from the
                    // layout, even though the binding never holds it.
                    requiredView<ImageView>(R.id.fragmentOneScreenOrderCreationCommentImageView)
                    requiredView<TextView>(R.id.fragmentOneScreenOrderCreationCommentTextView)
                },
            requiredView<ConstraintLayout>(R.id.fragmentOneScreenOrderCreationDestinationAddressImageView)
                .also { requiredView<TextView>(R.id.fragmentOneScreenOrderCreationDestinationAddressPositionTextView) },
            requiredView<ConstraintLayout>(R.id.fragmentOneScreenOrderCreationDetailsConstraintLayout),
            requiredView<ConstraintLayout>(R.id.fragmentOneScreenOrderCreationEntranceAddressConstaintLayout),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationEntranceTextView),
            requiredView<FrameLayout>(R.id.fragmentOneScreenOrderCreationFrameLayout),
            requiredView<ImageView>(R.id.fragmentOneScreenOrderCreationLocateMeConstraintLayout),
            requiredView<ConstraintLayout>(R.id.fragmentOneScreenOrderCreationMainViewConstraintLayout),
            requiredView<ImageView>(R.id.fragmentOneScreenOrderCreationOptionsCommentCheckMarkImageView),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationOptionsCountTextView)
                .also { requiredView<TextView>(R.id.fragmentOneScreenOrderCreationOptionsTextView) },
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationOverMessageInfoTextView),
            requiredView<ImageView>(R.id.fragmentOneScreenOrderCreationPaymentMethodImageView),
            requiredView<ConstraintLayout>(R.id.fragmentOneScreenOrderCreationPaymentMethodLinearLayout),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationPaymentMethodNameTextView)
                .also { requiredView<TextView>(R.id.fragmentOneScreenOrderCreationPaymentMethodTitleTextView) },
            requiredView<ConstraintLayout>(R.id.fragmentOneScreenOrderCreationRouteInformationLinearLayout),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationRouteInformationTextView)
                .also {
                    requiredView<View>(R.id.fragmentOneScreenOrderCreationSeparatorFirst)
                    requiredView<View>(R.id.fragmentOneScreenOrderCreationSeparatorThird)
                },
            requiredView<PeldaZoView>(R.id.fragmentOneScreenOrderCreationPeldaZoView),
            requiredView<TariffRecycler>(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView),
            requiredView<View>(R.id.fragmentOneScreenOrderCreationTariffsView),
            requiredView<ImageView>(R.id.fragmentOneScreenOrderCreationTimeOrderImageView),
            requiredView<ImageView>(R.id.fragmentOneScreenOrderCreationTimerCloseImageView),
            requiredView<ConstraintLayout>(R.id.fragmentOneScreenOrderCreationTimerConstraintLayout),
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationTimerDayTextView)
                .also { requiredView<ImageView>(R.id.fragmentOneScreenOrderCreationTimerImageView) },
            requiredView<TextView>(R.id.fragmentOneScreenOrderCreationTimerTimeTextView),
            requiredView<Toolbar>(R.id.fragmentOneScreenOrderCreationToolbar),
            requiredView<ConstraintLayout>(R.id.optionsLinearLayout),
            requiredView<ImageView>(R.id.toolbarRequestRegistrationFistArrowImageView),
            requiredView<ImageView>(R.id.toolbarRequestRegistrationSecondArrowImageView),
            requiredView<ImageView>(R.id.toolbarRequestRegistrationThirdArrowImageView),
            requiredView<MapPinView>(R.id.view_stateable_pin).let { IncludedBinding(15, it, it) })
        return layout
    }

    override fun getLayoutId(): Int = layoutResId

    // Returns the injected lateinit presenter, so calling it before injection throws
    // UninitializedPropertyAccessException.
    fun providePresenter(): OneScreenOrderCreationPresenter = presenter

    // Only reads the arguments when they are present. Neither the "previousScreenKey" value nor
    // the returned presenter is kept.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("previousScreenKey")
            providePresenter()
        }
    }

    // Requires binding, which createMapLayout has already set by this point. Each listener
    // forwards a single tap to one presenter action.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.badgeIcon.setOnClick {
            presenter.moveToCurrentLocation()
        }
        binding!!.imageIcon.setOnClick {
            presenter.onAddDestinationClick()
        }
        binding!!.headerLayout.setOnClick {
            presenter.onDestinationAddressClick()
        }
        binding!!.actionRow.setOnClick {
            presenter.onOrderClicked()
        }
        binding!!.bodyLayout.setOnClick {
            presenter.onOptionsClick()
        }
        binding!!.footerLayout.setOnClick {
            presenter.onEntranceClick()
        }
        // Raised in z-order so that overlapping siblings in the same parent draw beneath it and do
        // not take its taps.
        binding!!.noteText.bringToFront()
        binding!!.noteText.setOnClick {
            presenter.onCommentClick()
        }
        binding!!.bottomLayout.setOnClick {
            presenter.onPaymentMethodClick()
        }
        binding!!.iconStart.setOnClick {
            presenter.onTimeOrderClick()
        }
        binding!!.timerCloseImage.bringToFront()
        binding!!.timerCloseImage.setOnClick {
            presenter.onTimerCloseClick()
        }
        binding!!.toolbarLayout.setOnClick {
            presenter.onTimerClick()
        }
        // The included view is typed as a plain View in the binding, so it is cast back to
        // MapPinView. The pin starts in the InitialChoice state.
        binding!!.includedBinding.childView.run {
            this as MapPinView
        }.setPinState(InitialChoice)
    }

    // Paired with onStop: only in menu mode, the drawer lock is set to true while the screen is
    // started and back to false when it stops.
    override fun onStart() {
        super.onStart()
        if (presenter.isMenuMode) {
            (activity as MainActivity).setDrawerLockEnabled(true)
        }
    }

    // The presenter is told the view is resumed first, then asked to reload data.
    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
        presenter.refreshData()
    }

    // Clears the presenter's resumed flag on every pause; nothing in this class sets it back.
    override fun onPause() {
        super.onPause()
        presenter.isScreenResumed = false
    }

    override fun onStop() {
        super.onStop()
        if (presenter.isMenuMode) {
            (activity as MainActivity).setDrawerLockEnabled(false)
        }
    }

    // The tariff list is reset and the animations cancelled while binding still refers to the
    // views. Only after that is binding nulled. The last two dialogs shown are dismissed here.
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.tariffList.reset()
        slideAnimators.cancel()
        debtDialog?.dismissDialog()
        priceChangeDialog?.dismissDialog()
        // From here on, any view method using binding!! throws until createMapLayout runs again.
        binding = null
    }

    // The drawer lock receives isEnabled directly in both branches. When disabled, a full overlay
    // appears whose tap means back, and three arrow images start sliding in a loop. When enabled,
    // the animation is stopped and the overlay hidden.
    override fun setEnabled(isEnabled: Boolean) {
        val mainActivity = activity as MainActivity
        if (!isEnabled) {
            mainActivity.setDrawerLockEnabled(isEnabled)
            binding!!.frameContainer.setOnClick {
                presenter.onBackPressed()
            }

            // Safe-call form, although the line above already dereferenced binding with !!.
            binding?.frameContainer?.show()

            // The set is cancelled and replaced by an empty one before new animators are added.
            // Without this, each repeated call would stack more listeners and child animators onto
            // the shared set.
            slideAnimators.run {
                cancel()
                removeAllListeners()
            }
            slideAnimators = AnimatorSet()

            // Stagger values of 0, 125 and 250 ms are passed on to each view's
            // FadeAnimationAction. They are not used as animator start delays.
            startCarAnimation(binding!!.badgeImage, 0)
            startCarAnimation(binding!!.middleArrowImage, 125)
            startCarAnimation(binding!!.closeImage, 250)

            // Started only after all three animators have been added with play().
            slideAnimators.start()
        } else {
            // Clears the animation set the same way as the other branch, so a later disable starts
            // from an empty set.
            mainActivity.setDrawerLockEnabled(isEnabled)

            slideAnimators.run {
                cancel()
                removeAllListeners()
            }
            slideAnimators = AnimatorSet()

            binding!!.frameContainer.setInvisibleOrGone(true)
        }
    }

    // Each payment subtype writes its own label and icon. CreditCard uses its uiName and
    // iconFromResource, while the other three use iconMenuFromResource. Subtypes not listed leave
    // both views as they were.
    override fun showPaymentInfo(typePaymentMethod: TypePaymentMethod.PayInfo) {
        when (typePaymentMethod) {
            is TypePaymentMethod.CreditCard -> {
                binding!!.hintText.run {
                    text = typePaymentMethod.uiName
                }

                binding!!.chevronImage.run {
                    setImageResource(typePaymentMethod.iconFromResource)
                }
            }

            is TypePaymentMethod.Cash -> {
                binding!!.hintText.run {
                    setText(typePaymentMethod.textFromResource)
                }

                binding!!.chevronImage.run {
                    setImageResource(typePaymentMethod.iconMenuFromResource)
                }
            }

            is TypePaymentMethod.Contractor -> {
                binding!!.hintText.run {
                    // The resource text and the contractor name are joined by one space. For
                    // example, a resource text of "Contract" and a name of "Acme" give "Contract
                    // Acme".
                    text = "${this@OneScreenOrderCreationFragment.resources.getText(typePaymentMethod.textFromResource) } ${typePaymentMethod.name}"
                }

                binding!!.chevronImage.run {
                    setImageResource(typePaymentMethod.iconMenuFromResource)
                }
            }

            is TypePaymentMethod.PersonalAccount -> {
                binding!!.hintText.run {
                    setText(typePaymentMethod.textFromResource)
                }

                binding!!.chevronImage.run {
                    setImageResource(typePaymentMethod.iconMenuFromResource)
                }
            }

            else -> {
            }
        }
    }

    // Swaps the scheduled-time row for the time-order icon. Because this changes the card's
    // height, a MapPaddingLayoutListener is hooked onto the card's next layout pass with its flag
    // set to true.
    override fun hideOrderTimeDelay() {
        binding!!.toolbarLayout.hideIfVisible()
        binding!!.iconStart.show()
        binding?.cardLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            MapPaddingLayoutListener(this, true)
        )
    }

    // Writes the text into destinationCityText, the same view that hideCityAddress hides.
    override fun showError2(text: String) {
        binding!!.destinationCityText.text = text
        binding!!.destinationCityText.show()
    }

    override fun showAddress(pinState: Address2) {
        binding!!.includedBinding.childView.run {
            this as MapPinView
        }.setPinState(pinState)
    }

    // The color parameter is passed to getString, so it must be a string resource id. The text
    // colour is text_white, or plain white when there is no context.
    override fun setMapPadding(color: Int) {
        val colorInt = context?.let { ContextCompat.getColor(it, R.color.text_white) } ?: Color.WHITE
        binding!!.subtitleText.run {
            text = getString(color)
            setTextColor(colorInt)
        }
    }

    // true shows the menu icon and false shows the back arrow. The drawer lock receives the same
    // value. Nothing changes on the toolbar if binding is null.
    override fun setVisible(value: Boolean) {
        (activity as MainActivity).setDrawerLockEnabled(value)

        binding?.toolbar?.let {
            setupToolbar(
                it,
                if (value) R.drawable.ic_menu else R.drawable.ic_arrow_back,
                NavigationClickListener(
                    this, 5
                )
            )
        }
    }

    // Makes eight tap targets non-clickable and dims the order row to half opacity. dividerView is
    // then shown on top of its siblings. The my-location button and the timer views are not
    // touched here.
    override fun disableButtons() {
        binding!!.run {
            footerLayout.isClickable = false
            headerLayout.isClickable = false
            imageIcon.isClickable = false
            actionRow.isClickable = false
            bodyLayout.isClickable = false
            noteText.isClickable = false
            bottomLayout.isClickable = false
            iconStart.isClickable = false
            // Undone by activateButtons, which sets the alpha back to 1.
            actionRow.alpha = 0.5f
            dividerView.bringToFront()
            dividerView.show()
        }
    }

    // Exact reverse of disableButtons for the same eight views.
    override fun activateButtons() {
        binding!!.run {
            footerLayout.isClickable = true
            headerLayout.isClickable = true
            imageIcon.isClickable = true
            actionRow.isClickable = true
            bodyLayout.isClickable = true
            noteText.isClickable = true
            bottomLayout.isClickable = true
            iconStart.isClickable = true
            actionRow.alpha = 1f
            dividerView.setInvisibleOrGone(true)
        }
    }

    override fun showAddAddressIcon() {
        binding!!.let { it.imageIcon.show() }
    }

    override fun hideAddAddressIcon() {
        binding!!.let { it.imageIcon.setInvisibleOrGone(true) }
    }

    // Differs from disableMyLocationButton only in alpha: 1.0 here and 0.7 there. Both attach
    // onLocateMeClick to the button that onViewCreated wired to moveToCurrentLocation.
    override fun enableMyLocationButton() {
        binding!!.run {
            badgeIcon.run {
                alpha = 1.0f
                setOnClick {
                    presenter.onLocateMeClick()
                } }
        }
    }

    override fun showNoServiceZone() {
    }

    // Shown through the child fragment manager with a null tag.
    override fun showBonuses() {
        childFragmentManager.run {
            BonusPaymentFragment().show(this, null)
        }
    }

    // Builds one infinite slide for a view and adds it to the current slideAnimators. The caller
    // must start the set afterwards, as setEnabled does. The view is made visible as soon as the
    // animator is built, before the set starts.
    fun startCarAnimation(view: ImageView, delay: Long) {
        val startX = view.translationX
        // The target lies past the right screen edge by the view's own width. For example, with a
        // screen 1080 px wide, startX 0 and a view 60 px wide, endX is 1140.
        val endX = resources.displayMetrics.widthPixels + startX + view.width
        val action = ViewTranslationAction(view, startX, 0)

        // Attached to the shared set, not to this view's animator, and it captures the starting
        // translation for ViewTranslationAction.
        slideAnimators.addListener(AnimatorCallbackListener(0) { action.invoke() })

        val animator = ObjectAnimator
            .ofFloat(view, View.TRANSLATION_X, endX)
            .apply { view.show()
            // Each pass takes 2.1 s and restarts from the start value forever, until setEnabled or
            // onDestroyView cancels the set.
            this.duration = 2100
                this.repeatCount = ObjectAnimator.INFINITE
                this.repeatMode = ObjectAnimator.RESTART
            }

        // The per-view delay reaches only this action; it is attached to the view's own animator.
        val animationAction = FadeAnimationAction(view, 0, delay)

        animator.addListener(AnimatorCallbackListener(1) { animationAction.invoke() })

        // play() with a single animator adds it without any ordering against the others in the
        // set.
        slideAnimators.play(animator)
    }

    override fun showToBook() {
        binding!!.ratingText.setText(R.string.to_book)
    }

    override fun showToOrder() {
        binding!!.ratingText.setText(R.string.fr_send_button_text)
    }

    // Toggles only trailImage; nothing else is disabled while loading.
    override fun setLoading(isLoading: Boolean) {
        binding!!.run {
            if (isLoading) trailImage.show() else trailImage.setInvisibleOrGone(true)
        }
    }

    // Re-adds the cached markers as they are. No positions or bitmaps are recomputed.
    override fun showDrivers() {
        driverMarkers.forEach { (_, value) ->
            showCarMarker(value)
        }
    }

    // Draws the route and numbers each address along it. Grey is used as the route colour, or
    // black without a context. addressPositionList holds indices into route.
    fun drawRoute(route: List<GpsPosition>, addressPositionList: List<Int>) {
        val color = context?.let { ContextCompat.getColor(it, R.color.colorGrey) }
        // The 4 dp width is cut to whole pixels. At density 2.625, 4 dp is 10.5 px, which becomes
        // 10f.
        val polyline = Polyline(
            strokeColor = color ?: Color.BLACK,
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt().toFloat(),
            points = route
        )

        showRoutePolyline(polyline.points, polyline.strokeWidth)
        // Out-of-range indices are skipped by getOrNull, and a circle's number is its place in
        // addressPositionList. With a 5-point route and positions [0, 4, 7], circle 0 goes at
        // route[0], circle 1 goes at route[4], and 7 is dropped.
        addressPositionList.forEachIndexed { index, position -> route.getOrNull(position)?.let { addMarkersCircleAddress(it, index) } }
    }

    override fun hideDistance() {
        binding!!.summaryLayout.setInvisibleOrGone(true)
    }

    // Here color is a color resource id. Nothing happens while detached from a context.
    override fun setMapPaddingTop(color: Int) {
        context?.let {
            binding!!.subtitleText.setTextColor(ContextCompat.getColor(it, color))
        }
    }

    // A non-null title shows the bottom text and sets the row's weight sum to 10. null hides the
    // text and sets it to 6, changing how the row's weighted children share its width.
    override fun showMessage(title: String?) {
        if (title != null) {
            binding!!.orderBottomText.run {
                text = title
                show()
            }

            binding!!.actionRow.weightSum = 10f
        } else {
            binding!!.orderBottomText.setInvisibleOrGone(true)
            binding!!.actionRow.weightSum = 6f
        }
    }

    override fun showNotice(message: String) {
        binding?.valueText?.text = message
        binding?.valueText?.show()
    }

    // The arrow cannot be placed until subtitleText has been measured, so the work is handed to a
    // TextArrowLayoutListener on its next layout pass.
    override fun showStatus(startMarkerX: Int, text: String) {
        binding?.subtitleText?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(
                    TextArrowLayoutListener(this, text, startMarkerX, 0)
            )
        }
    }

    // Despite the name, this only shows a long toast with the given string resource.
    override fun setMapPaddingBottom(stringRes: Int) {
        context?.let { Toast.makeText(it, getString(stringRes), Toast.LENGTH_LONG).show() }
    }

    // Posted on the sheet view to run 30 ms later. Nothing is posted if binding or the sheet is
    // null.
    override fun showRoutes(index: Int, tariffs: List<*>) {
        binding?.peldaZo?.run {
            postDelayed(PeldaZoRunnable(this, tariffs, index, 0), 30)
        }
    }

    // Puts the pin's horizontal centre at x and its bottom edge at y. For example, a pin 40 px
    // wide and 60 px tall with x = 200 and y = 500 gets leftMargin 180 and a target translationY
    // of 440. Negative y is ignored.
    override fun setCameraPadding(x: Int, y: Int) {
        if (y < 0) return

        // width and height read here are 0 until the pin has been laid out once.
        val stateablePin = binding!!.includedBinding.childView.run { this as MapPinView }
        val params = FrameLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // A new LayoutParams replaces the old one each call, so any other margins the pin had
            // are lost.
            leftMargin = x - stateablePin.width / 2
        }

        stateablePin.run {
            layoutParams = params

            // Computed from the height before the new params take effect.
            val targetY = y.toFloat() - height

            // The first placement, while translationY is still 0, jumps without animation and
            // reveals overlayFrame. Later moves animate.
            if (translationY == 0f && targetY != translationY) {
                translationY = targetY
                binding!!.overlayFrame.show()
                return
            }

            if (targetY == translationY) return

            // The target is recomputed from the same expression as targetY.
            animate()
                .translationY(y.toFloat() - height)
        }
    }

    override fun showPin() {
        binding!!.includedBinding.childView.run {
            this as MapPinView
        }.show()
    }

    override fun hidePin() {
        binding!!.includedBinding.childView.run {
            setInvisibleOrGone(true)
        }
    }

    // Same listener as enableMyLocationButton; only the dimmer alpha marks it as disabled, and
    // taps still reach the presenter.
    override fun disableMyLocationButton() {
        binding!!.badgeIcon.run {
            alpha = 0.7f
            setOnClick {
                presenter.onLocateMeClick()
            }
        }
    }

    // Hides the view that showError2 fills and shows.
    override fun hideCityAddress() {
        binding!!.destinationCityText.setInvisibleOrGone(true)
    }

    override fun hideCityDestinationAddress() {
        binding!!.destinationCityText.setInvisibleOrGone(true)
    }

    override fun showMessage2(text: String) {
        binding!!.labelText.text = text
    }

    // The distance string is inserted into the f_r_info_km format and the summary row is revealed.
    // showTitle and showRouteDistance both end here.
    fun showDistance(distance: String) {
        val extendedDistance = String.format(getString(R.string.f_r_info_km), distance)

        binding!!.seatsText.text = extendedDistance
        binding!!.summaryLayout.show()
    }

    // Reloads the tariff list. It connects the list to its listeners and to the estimations
    // controller, reselects the given segment, then fixes map padding and scroll. tariffPresenter
    // must already be assigned.
    override fun updateRoutes(
        selectedSegment: Int,
        tariffs: List<*>
    ) {
        val tariffList = binding!!.tariffList

        tariffList.estimateListener = tariffRecyclerListener
        tariffList.sameTariffListener = peldaZoListener

        // Sheet selections go to a DispatchingFunction2 bound to this fragment.
        binding!!.peldaZo.onItemSelected = DispatchingFunction2(this, 2)::invoke

        binding!!.peldaZo.onDismiss = {
            presenter.onHidePeldaZo()
        }

        val tariffRecycler = binding!!.tariffList
        val tariffAdapter = tariffRecycler.tariffAdapter
        // The adapter's list is replaced in place. Entries that are not Tariff are dropped.
        tariffAdapter.tariffs.clear()
        tariffAdapter.tariffs.addAll(tariffs.filterIsInstance<Tariff>())
        tariffAdapter.notifyDataSetChanged()

        // The controller's recycler reference is reassigned only when it points at a different
        // list, for example after the view was recreated.
        if (tariffRecycler != tariffPresenter.tariffRecycler) {
            tariffPresenter.tariffRecycler = tariffRecycler
        }

        // The link back from the list to the controller is set on every call, whether or not the
        // reference above changed.
        tariffRecycler.estimateController = tariffPresenter

        tariffAdapter.selectTariff(selectedSegment, false)

        // Padding is recalculated on the card's next layout, and the list scroll is posted 50 ms
        // later rather than run at once.
        binding?.cardLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            MapPaddingLayoutListener(this, false)
        )
        tariffRecycler.postDelayed(TariffRecyclerScrollRunnable(tariffRecycler, 0), 50)
    }


    override fun requestGpsPermission() {
        (activity as MainActivity).checkLocationSettings2()
    }

    fun exitScreen() {
        (activity as MainActivity).onBackPressed()
    }

    // Opens the activity's drawer from the start edge. Nothing happens while detached.
    override fun openDrawer() {
        activity?.let {
            (it as MainActivity).findViewById<DrawerLayout>(R.id.activityMainDrawerLayout)
                .openDrawer(GravityCompat.START)
        }
    }

    // Any earlier price-change dialog is dismissed first. The OK button restarts order creation
    // through the presenter, and the new dialog is shown and stored in one step.
    override fun showInvalidToken() {
        val context = context ?: return

        priceChangeDialog?.dismissDialog()

        priceChangeDialog = DefaultDialogBuilder(context)
            .run {
            message = getString(R.string.price_change)
            yesText = getString(R.string.ok)

            onYes = {
                presenter.restartOrderCreation()
            }

            build()

        }.also(TaggedDelegate::showDialog)
    }

    override fun showError(timestamp: String) {
        updateTimerMessage(timestamp)
    }

    // Shows the scheduled-time row in place of the time-order icon. The time label is set from the
    // timestamp, given as a millisecond string, and the day label comes from comparing dates.
    private fun updateTimerMessage(timestamp: String) {
        binding!!.toolbarLayout.show()
        binding!!.iconStart.hideIfVisible()

        binding!!.subtitleLabel.text = millisToTime(timestamp)

        val currentTime = System.currentTimeMillis()

        // The order's date is compared with the dates of now, now plus one day and now plus two
        // days, where 86400000 ms is one day. An order at 09:00 tomorrow matches the second case
        // and gets the "tomorrow" string. Anything further off shows its date.
        binding!!.titleLabel.text = run {
            val requestTimeDay = millisToDate(timestamp)

            when {
                millisToDate("$currentTime") == requestTimeDay -> {
                    getString(R.string.today)
                }
                millisToDate("${currentTime + 86400000}") == requestTimeDay -> {
                    getString(R.string.time_picker_tomorrow)
                }
                millisToDate("${currentTime + 86400000 * 2}") == requestTimeDay -> {
                    getString(R.string.after_tomorrow)
                }
                else -> {
                    millisToDate(timestamp)
                }
            }
        }

        binding?.cardLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            MapPaddingLayoutListener(this, false)
        )
    }

    override fun hideMessage() {
       binding!!.valueText.setInvisibleOrGone(true)
    }

    // Replaces any earlier instance. The OK button has no action beyond closing.
    override fun showNotEnoughMoney() {
        val context = context ?: return

        notEnoughMoneyDialog?.dismissDialog()

        notEnoughMoneyDialog = DefaultDialogBuilder(context)
            .run {
                message = getString(R.string.not_enough_money)
                yesText = getString(R.string.ok)

                onYes = {
                }

                build()
            }.also(TaggedDelegate::showDialog)
    }

    // Clears the estimates held by the tariff list; nothing is done if binding is null.
    override fun updateEstimateToken() {
        binding?.tariffList?.clearEstimates()
    }

    // Fills the pickup card. The main line is geocodingName.first, or a placeholder when that is
    // empty. An optional secondary line sits under it, and a details line joins entrance, flat and
    // comment.
    override fun showClientAddress(clientAddress: ClientAddress, isExtendedDistance: Boolean) {
        var addressName = clientAddress.address.geocodingName.first

        if (addressName.isEmpty()) {
            addressName = getString(R.string.point_to_maps)
        }

        val distance = clientAddress.address.geocodingName.second
        // With isExtendedDistance, the secondary line is geocodingName.second. Otherwise it is
        // cityStreetAndHouse, but only for an address that has an alias, or null.
        val geocode = if (isExtendedDistance) distance else {
            if (clientAddress.address.alias != null) {
                clientAddress.address.cityStreetAndHouse
            } else null
        }


        binding!!.run {
            distanceText.run {
                text = geocode
                // Visibility is decided by geocodingName.second, even when the text shown is
                // cityStreetAndHouse. The main line is allowed two lines when an alias exists and
                // one otherwise.
                if (distance.isNotEmpty() && distance != addressName) {
                    show()

                    priceText.isSingleLine = false
                    priceText.ellipsize = TextUtils.TruncateAt.END

                    // The main line keeps two lines whenever the secondary line is hidden.
                    if (clientAddress.address.alias != null) {
                        priceText.maxLines = 2
                    }

                    else {
                        priceText.maxLines = 1
                    }
                } else {
                    priceText.isSingleLine = false
                    priceText.ellipsize = TextUtils.TruncateAt.END
                    priceText.maxLines = 2

                    setInvisibleOrGone(true)
                }

                // An empty or null secondary text is hidden even after show(), for example when
                // the address has no alias and isExtendedDistance is false.
                if (text.isNullOrEmpty()) {
                    setInvisibleOrGone(true)
                }
            }

            priceText.text = addressName

            val details = clientAddress.details

            // A blank entrance or flat gives an empty string, so it is left out of the details
            // line.
            val entrance = details.entrance?.let{
                if (!it.isNullOrBlank()) {
                    getString(R.string.order_creation_front_door_acronym, it)
                } else ""
            } ?: ""

            val flat = details.flat?.let { flat ->
                if (!flat.isNullOrBlank()) {
                    getString(R.string.order_creation_flat_acronym, flat)
                } else ""
            } ?: ""

            val comment = details.comment ?: ""

            // Each non-empty part is followed by a space except the comment. Entrance "2", flat
            // "15" and no comment give both acronym strings, each followed by a space.
            var message = StringBuilder()

            if (entrance.isNotEmpty()) {
                message.append("$entrance ")
            }
            if (flat.isNotEmpty()) {
                message.append("$flat ")
            }
            if (comment.isNotEmpty()) {
                message.append(comment)
            }

            titleText.text = message.toString()

            // Only whitespace counts as empty here, so the trailing space from entrance or flat
            // alone still shows the line.
            if (!message.isNullOrBlank()) {
                titleText.show()
            } else {
                titleText.setInvisibleOrGone(true)
            }

            binding?.cardLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
                MapPaddingLayoutListener(this@OneScreenOrderCreationFragment, false)
            )
        }
    }

    // Returns true after hiding the sheet when it is visible, meaning the navigation press was
    // used up. Otherwise it returns false and nothing is changed.
    override fun isNavigationEnabled(): Boolean {
        return if (binding!!.peldaZo.isVisible()) {
            binding!!.peldaZo.hideSheet()
            true
        } else false
    }

    // The dialog is built and shown only while debtDialog is null. Once assigned, later calls do
    // nothing. Yes pays the debt and No closes through the presenter.
    override fun showAlertInDebtDialog() {
        context?.let {
            if (debtDialog == null) {
                debtDialog?.dismissDialog()
                debtDialog = DefaultDialogBuilder(it).run {
                    title = getString(R.string.dialog_alert_in_debt_title)

                        yesText = getString(R.string.dialog_pay_for_debt)

                    noText = getString(R.string.dialog_close)

                    message = getString(R.string.dialog_alert_in_debt_info)

                    onYes = {
                        presenter.onPayDebt()
                    }

                    onNo = {
                        presenter.onClose()
                    }

                    build()

                }.also(TaggedDelegate::showDialog)
            }
        }
    }

    // First pass removes map markers for drivers no longer listed. Their entries are also removed
    // from driverMarkers.
    override fun showItems(driverList: List<Driver>) {
        // The keys are copied into a list first, so entries can be removed from the map while
        // iterating.
        driverMarkers.keys.toList().forEach {
            if (driverList.find { driver -> it == driver.id.toString() } == null) {
                driverMarkers.remove(it)?.run(::removeCarMarker)
            }
        }

        // Second pass: a driver that is new, or whose location no longer equals the cached
        // marker's position, gets a fresh marker. A driver whose location is unchanged is left
        // alone.
        driverList.forEach {
            val mapMarker = driverMarkers[it.id.toString()]

            // A missing marker makes the left side null, which is never equal to a location, so
            // new drivers always enter this branch.
            if (mapMarker?.position != it.location) {
                driverMarkers[it.id.toString()]?.run(::removeCarMarker)

                // The car icon is decoded again for every driver that moved.
                val pinIcon = BitmapFactory
                    .decodeResource(resources, R.drawable.car_icon)

                val matrix = Matrix()

                // Turned by driver.rotate degrees. The rotated bitmap's bounds grow to fit, so a
                // 40 by 40 icon at 45 degrees becomes about 57 by 57.
                matrix.postRotate(it.rotate.toFloat())

                val rotatedBitmap = Bitmap.createBitmap(
                        pinIcon, 0,
                        0, pinIcon.width, pinIcon.height,
                        matrix, true)


                // The anchor at 0.5, 0.5 keeps the car's centre on the driver's location whatever
                // the rotation.
                val marker = Marker(
                    bitmap = rotatedBitmap,
                    anchorX = 0.5f,
                    anchorY = 0.5f,
                    id = it.id.toString(),
                    position = it.location
                )

                // Added to the map before being cached, replacing any earlier entry under the same
                // id.
                addCarMarker(marker)
                driverMarkers[it.id.toString()] = marker
            }
        }
    }

    override fun requestGeocodingPermission() {
        (activity as MainActivity).requestLocationPermissions()
    }

    override fun showTitle(str: String) = showDistance(str)

    override fun moveCameraTo(location: Location) = moveMapToPoint(location)

    override fun moveCameraToLocation(location: Location) = moveMapToPoint(location)

    override fun moveCameraToLocationNow(location: Location) = moveMapToPoint(location)

    override fun setAddressEditable(value: Boolean) = isEnabledClickable(value)

    // Both zoom setters only store the value on the presenter; neither moves the camera.
    override fun setCameraZoom(zoom: Float) {
        presenter.zoom = zoom
    }

    override fun setZoom(zoom: Float) {
        presenter.zoom = zoom
    }

    override fun setPickupEnabled(value: Boolean) = setOrderDelayMenuStatus(value)

    override fun showCurrentLocation(location: Location) = showCurrentLocationMarker(location)

    // The distance comes in metres and is shown in kilometres.
    override fun showRouteDistance(location: Location, location2: Location, distance: Double) =
        showDistance(String.format("%.1f", distance / 1000.0))

    // The map by its name.
    override fun showSnackbar(str: String) = showRoute(str)

    // The route line through all its points, and a numbered circle at each address.
    override fun showDriversAndRoutes(driverList: List<*>, routeAddresses: List<*>) {
        // Unlike drawRoute, the 4 dp width is not rounded to whole pixels here.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
        showRoutePolyline(driverList.filterIsInstance<GpsPosition>(), width)
        // Non-GpsPosition entries are dropped before numbering, so the indices count only the
        // positions that remain.
        routeAddresses.filterIsInstance<GpsPosition>().forEachIndexed { index, position -> addMarkersCircleAddress(position, index) }
    }

    // The map's calls under the view state's names.
    override fun hideMarker(marker: Marker) = hideCarMarker(marker)

    override fun hideMarkerDetails(marker: Marker) = hideCarMarker(marker)

    override fun showMarker(marker: Marker) = showCarMarker(marker)

    // Moving is done by adding the marker again through the map helper.
    override fun moveMarker(marker: Marker) = addCarMarker(marker)

    override fun hidePickupPointBubble(pickupPointBubble: PickupPointBubble) = hidePickupPointBubbleMarkerWithAnim(pickupPointBubble)

    override fun hidePickupPointBubbleDetails(pickupPointBubble: PickupPointBubble) = removePickupPointBubbleMarker(pickupPointBubble)

    override fun showPickupPointBubble(pickupPointBubble: PickupPointBubble) = showPickupPointBubbleMarker(pickupPointBubble)

    override fun updatePickupPointBubble(pickupPointBubble: PickupPointBubble) = addPickupPointBubbleMarker(pickupPointBubble)

    override fun hidePickupPointMarkerDetails(pickupPointMarker: PickupPointMarker) = removePickupPointMarker(pickupPointMarker)

    override fun showPickupPointMarkerDetails(pickupPointMarker: PickupPointMarker) = smoothMoveToPickupPoint(pickupPointMarker)

    override fun updatePickupPointMarker(pickupPointMarker: PickupPointMarker) = addPickupPointMarker(pickupPointMarker)

    override fun showCustomMarker(customMarkerModel: CustomMarkerModel) = addFlagMarker(customMarkerModel)

    override fun showDriver(driver: Driver, shouldMove: Boolean) = addDriverMarker(driver, shouldMove)

    override fun showGpsPosition(index: Int, zoom: Float, gpsPosition: GpsPosition) = addPolylinePosition(index, zoom, gpsPosition)

    override fun showGpsPositionAt(gpsPosition: GpsPosition, index: Int) = addMarkersCircleAddress(gpsPosition, index)

    // Both variants drop entries that are not GpsPosition and fit the camera to the rest at the
    // given zoom.
    override fun showMarkers(geoPoints: List<*>, zoom: Float) = setAutoZoom(geoPoints.filterIsInstance<GpsPosition>(), zoom)

    override fun showMarkersInBounds(geoPoints: List<*>, zoom: Float) = setAutoZoom(geoPoints.filterIsInstance<GpsPosition>(), zoom)
}
