/*
 * Shows the live state of one order on a map screen. A Moxy presenter drives it through the
 * OrderProcessingView callbacks, each of which writes a value into the view binding, shows or
 * hides a view, opens a dialog or switches a transition scene. The binding exists only between
 * createMapLayout and onDestroyView, so callbacks that use binding!! must arrive while the view
 * exists. onCreate hands the order id from the arguments to the presenter. onViewCreated builds
 * the two fix-price scenes and connects clicks to presenter calls or OrderProcessingActions
 * objects, and the order's cost details and route are drawn by two child widget fragments.
 */
package com.gartebex.ui.main.orderProcessing

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import app.constants2.AppConstants
import app.constants2.OrderState
import app.constants2.isShowAnimation
import app.constants2.isShowButtonDeleteOrder
import app.constants2.isShowButtonZoomMaps
import app.constants2.stateAdditionalText
import databinding.FragmentOrderStatusProcessingBinding
import app.delegates.TaggedDelegate
import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.ui.animation.show
import app.ui.animation.showSnackbar
import mainui.DefaultDialogBuilder
import app.orderprocessing.state.FixPriceSceneTransitionListener
import app.orderprocessing.state.OrderProcessingActions
import app.orderprocessing.state.OrderProcessingButtonListener
import app.orderprocessing.state.PriceDialogSceneTransitionListener

import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.gartebex.client.by7204.R
import com.gartebex.models.toResultCheckItem
import com.gartebex.models.ui.Cost
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.ResultCheckItem
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment
import com.gartebex.ui.main.MainActivity

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

import moxy.presenter.InjectPresenter

class OrderProcessingFragment :  BaseMapFragment<OrderProcessingView, OrderProcessingPresenter>(), OrderProcessingView {
    /**
     * Returned by getLayoutId; createMapLayout inflates the same layout resource directly rather
     * than reading this field.
     */
    private val layoutId = R.layout.fragment_order_status_processing
    /**
     * Set in onViewCreated from the bottom sheet's root view; while it is still null, showWaitTime
     * changes nothing.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    @InjectPresenter
    @Inject
    override lateinit var presenter: OrderProcessingPresenter

    /**
     * Non-null only from createMapLayout until onDestroyView, where it is set to null so the
     * fragment holds no destroyed views.
     */
    private var binding: FragmentOrderStatusProcessingBinding? = null

    /**
     * Built anew on every updateOrderState call, which replaces this reference; hideRoute
     * dismisses whichever sheet is current.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Each dialog field keeps the last dialog its builder method showed, so that method can
     * dismiss the old one before showing a new one and onDestroyView can close any still open.
     */
    private var callTypeDialog: TaggedDelegate? = null
    private var callDriverDialog: TaggedDelegate? = null
    private var deleteRouteDialog: TaggedDelegate? = null

    /**
     * Both scenes use orderStatusFixPriceSceneRoot as their root and are assigned in
     * onViewCreated, so showFixedPrice, showCost, showCarIcons and hideProgress must not run
     * before that.
     */
    lateinit var fixPriceDialogScene: Scene
    lateinit var fixPriceButtonScene: Scene

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Used by onCreate to reach the injected presenter and pass it the order id.
     */
    fun providePresenter(): OrderProcessingPresenter {
        return presenter
    }

    /**
     * The layout is inflated without attaching it to the container, and the binding is kept; every
     * later binding access depends on this having run.
     */
    override fun createMapLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_order_status_processing, container, false)
        return FragmentOrderStatusProcessingBinding.bind(view).also {
            binding = it
        }.root
    }

    /**
     * Устанавливает значение для валюты в виде строки
     * **/
    override fun showTitle(sign: String) {
        binding!!.viewOrderStatusBottomSheet.run {
            orderStatusCostCurrencyShortTextView.text = sign
        }
    }

    /**
     * Переход к сцене кнопки фиксации стоимости заказа
     * **/
    override fun showCarIcons() {

        // Fade and ChangeBounds run at the same time, each lasting 100 ms because a set's duration
        // is applied to all of its children; the listener is handed this fragment.
        val transition = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Fade())
            addTransition(ChangeBounds())
            duration = 100
            addListener(FixPriceSceneTransitionListener(this@OrderProcessingFragment))
        }

        // Replaces the content of the shared scene root with the fix-price button layout.
        TransitionManager.go(fixPriceButtonScene, transition)
    }

    /**
     * Устанавливает иконку способа оплаты, окрашенную в основной цвет
     * **/
    override fun showEta(eta: Int) {
        // The eta argument is used as a drawable resource id: it is loaded as a vector drawable
        // into the payment icon and then tinted with colorPrimary.
        binding!!.viewOrderStatusBottomSheet.run {
            val iconPay = orderStatusIconPayImageView
            iconPay.setImageDrawable(VectorDrawableCompat.create(iconPay.resources, eta, null))
            val color = ContextCompat.getColorStateList(iconPay.context, R.color.colorPrimary)
            // If colorPrimary cannot be resolved, the icon stays as loaded, without a tint.
            if (color != null) {
                iconPay.imageTintList = color
                var mDrawable: Drawable? = iconPay.drawable
                if (mDrawable != null) {
                    // Wrapping and then calling mutate gives the icon its own drawable state, so
                    // tinting it does not change other drawables loaded from the same resource.
                    mDrawable = DrawableCompat.wrap(mDrawable).mutate()
                    DrawableCompat.setTintList(mDrawable, color)
                    // SRC_IN keeps the icon's shape and replaces its colours with the tint colour.
                    DrawableCompat.setTintMode(mDrawable, PorterDuff.Mode.SRC_IN)
                }
                if (mDrawable != null) {
                    iconPay.setImageDrawable(mDrawable)
                }
            }
        }
    }

    /**
     * Устанавливает марку машины
     * **/
    override fun showCarAlias(alias: String) {
        binding!!.orderStatusItemBrandTextView.run {
            text = alias
        }
    }

    /**
     * Устанавливает комментарий для заказа
     * **/
    override fun showComment(comment: String?) {
        binding!!.viewOrderStatusBottomSheet.run {
            orderStatusCommentRouteContTextView.text = comment
        }
    }

    /**
     * Устанавливает цвет машины
     * **/
    override fun showDestinationAddress(color: String) {
        binding!!.orderStatusItemColorTextView.run {
            text = color
        }
    }

    /**
     * Показывает дополнительную информацию о машине
     * **/
    override fun showShortInfoCar(valueDopInfoCar: String) {
        binding!!.orderStatusSearchInfoText.text = valueDopInfoCar
    }

    /**
     * Устанавливает сумму заказа
     * **/
    override fun showPickupAddress(valueSummRub: String) {
        binding!!.viewOrderStatusBottomSheet.run {
            orderStatusCostValueTextView.text = valueSummRub
        }
    }

    /**
     * Устанавливает сумму заказа в копейках
     * **/
    override fun showDriverName(valueSummKop: String) {
        binding!!.viewOrderStatusBottomSheet.run {
            orderStatusCostValueKopTextView.text = valueSummKop
        }
    }

    /**
     * Устанавливает фиксированную сумму поездки
     * **/
    override fun showFixedPrice(fixedCost: BigDecimal, currencySign: String) {

        // The formatted amount and the currency sign are joined with one space.
        val price = fixedCost.formatAmountWithoutZeros() + " " + currencySign

        // Searches the shared scene root, so the price view is found only while the dialog scene's
        // layout is the one that was entered.
        fixPriceDialogScene.sceneRoot.run {
            val priceTextView: TextView =  findViewById(R.id.orderStatusPriceTextView)
            priceTextView.text = price
        }

    }

    /**
     * Показывает цену с учетом прибавки или уменьшения
     * суммы для фиксации цены
     */
    override fun showCost(cost: Cost, costChangeStep: BigDecimal, currencySign: String) {
        // The same step text, amount plus sign, is put on both the plus and the minus label.
        val costChangeStep = costChangeStep.formatAmountWithoutZeros() + " " + currencySign

        fixPriceDialogScene.sceneRoot.run {
            val plusPriceTextView: TextView = findViewById(R.id.orderStatusPlusPriceTextView)
            plusPriceTextView.text = costChangeStep
            val minusPriceTextView: TextView = findViewById(R.id.orderStatusMinusPriceTextView)
            minusPriceTextView.text = costChangeStep
            val priceTextView: TextView = findViewById(R.id.orderStatusPriceTextView)
            // A set fixed price takes precedence; when fixed is null, the order's amount is shown
            // instead.
            val fixedCost = cost.fixed ?: cost.amount
            priceTextView.text = fixedCost.formatAmountWithoutZeros() + " " + currencySign
        }

    }

    /**
     * Устанавливает регистрационный номер машины
     * **/
    override fun showStatus(formatRegNum: String) {
        // The text is the order_processing_num string, then a space, then the registration number
        // as given.
        val text = getString(R.string.order_processing_num) + " " + formatRegNum
        binding!!.orderStatusRegNumInfoTextView.text = text
    }

    /**
     * Устанавливает префикс стоимости
     * **/
    override fun showPhone(prefixText: String?) {
        binding!!.viewOrderStatusBottomSheet.let {
           it.orderStatusCostPrefixTextView.text = prefixText
        }

    }

    /**
     * Показывает или скрывает анимацию поиска и кнопки
     * в зависимости от состояния заказа
     * **/
    override fun showOrderState(orderState: OrderState) {

        // Each of the three blocks below works the same way: an OrderState extension flag chooses
        // between show() and setInvisibleOrGone(true).
        val showAnimation = orderState.isShowAnimation
        binding!!.orderStatusLottieAnimationView.let {
            if (showAnimation) {
                // The isAnimating check keeps repeated calls with the same state from restarting
                // the animation.
                if (!it.isAnimating) {
                    it.playAnimation()
                }

                it.show()
            } else {
                if (it.isAnimating) {
                    it.cancelAnimation()
                }
                it.setInvisibleOrGone(true)
            }
        }

        binding!!.orderStatusButtonDeleteOrderTextView.let {

            if (orderState.isShowButtonDeleteOrder)
                it.show()
            else
                it.setInvisibleOrGone(true)
        }

        val showButtonZoomMaps = orderState.isShowButtonZoomMaps
        binding!!.orderStatusZoomFrameLayout.let {
            if (showButtonZoomMaps) {
                it.show()
            } else {
                it.setInvisibleOrGone(true)
            }
        }

    }

    override fun showStateMessage(orderState: OrderState, orderTime: String) {

        // The status icon always comes from the state's imageResource.
        binding!!.orderStatusStatusImageView.setImageResource(orderState.imageResource)

        // For SET with a non-blank time, the time is formatted into car_assigned_time. Otherwise
        // the state's own text is used, and a state without one leaves the previous text
        // unchanged.
        if (orderState == OrderState.SET && orderTime.isNotBlank()) {
            val text = resources.getString(R.string.car_assigned_time, orderTime)
            binding!!.orderStatusStateTextView.text = text
        } else {
            orderState.stateText?.let { stateTextResId ->
                binding!!.orderStatusStateTextView.setText(stateTextResId)
            }
        }

        // PRE_ORDER formats orderTime into the additional text, other states use the resource as
        // it is, and states without additional text hide the view.
        val additionalTextResId = orderState.stateAdditionalText
        if (additionalTextResId != null) {
            if (orderState == OrderState.PRE_ORDER) {
                val text = getString(additionalTextResId, orderTime)
                binding!!.orderStatusStateAdditionalTextView.text = text
            } else {
                binding!!.orderStatusStateAdditionalTextView.setText(additionalTextResId)
            }

            binding!!.orderStatusStateAdditionalTextView.show()
        } else {
            binding!!.orderStatusStateAdditionalTextView.setInvisibleOrGone(true)
        }

        // время предварительного заказа
        if (orderTime.isNotEmpty() && orderState == OrderState.RESERVED) {
            // Only RESERVED with a non-empty orderTime shows the order_for line; a time made only
            // of spaces counts as non-empty here, while the SET check above requires non-blank
            // text.
            val text = getString(R.string.order_for, orderTime)
            binding!!.orderStatusPreOrderTimeTextView.text = text
            binding!!.orderStatusPreOrderTimeTextView.show()
        } else {
            binding!!.orderStatusPreOrderTimeTextView.setInvisibleOrGone(true)
        }

    }

    /**
     * Устанавливает способ оплаты
     * **/
    override fun showCarNumber(paymentText: String) {
        binding!!.viewOrderStatusBottomSheet.run {
            orderStatusNamePayTextView.text = paymentText
        }
    }

    /**
     * Устанавливает размер текста префикса стоимости
     * и отступ слева
     * **/
    override fun animateMarker(textSize: Float, complexUnit: Int) {
        // complexUnit says how textSize is read, for example TypedValue.COMPLEX_UNIT_SP.
        binding!!.viewOrderStatusBottomSheet.orderStatusCostPrefixTextView.setTextSize(complexUnit, textSize)
        val layoutParams: ViewGroup.LayoutParams =
            binding!!.viewOrderStatusBottomSheet.orderStatusCostPrefixTextView.layoutParams
        (layoutParams as LinearLayout.LayoutParams).
            setMargins(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                resources.displayMetrics
            ).toInt(), 0, 0, 0)
    }

    /**
     * Показывает сумму, оплаченную бонусами
     * **/
    override fun showDriverAvatar(bonuses: String) {
        binding!!.viewOrderStatusBottomSheet.let {
           // bonuses is formatted into the paid-by-bonuses string and the view is made visible; no
           // method in this class hides it again.
           it.orderStatusCostByBonusesTextView.text = getString(R.string.order_processing_paid_by_bonuses, bonuses)
            it.orderStatusCostByBonusesTextView.show()
        }
    }

    /**
     * Устанавливает состояние нижней панели
     * **/
    override fun showWaitTime(state: Int) {
        // state is a BottomSheetBehavior state constant, for example STATE_EXPANDED.
        bottomSheetBehavior?.state = state
    }

    override fun showOrderInfo(orderInfo: OrderInfo) {
        // Both containers are emptied before the child widgets are placed into them again.
        binding?.let {
            it.viewOrderStatusBottomSheet.orderStatusOptionsContLinearLayout.removeAllViews()
            it.viewOrderStatusBottomSheet.orderStatusAddressContLinearLayout.removeAllViews()
        }


        childFragmentManager.beginTransaction().also { transaction ->
            // чек затрат
            val resultCheckItems =
                ArrayList<ResultCheckItem>(orderInfo.cost.details?.map { it.toResultCheckItem() }.orEmpty())
            transaction.replace(
                R.id.orderStatusOptionsContLinearLayout,
                WidgetOrderCheckFragment().also { fragment ->
                    fragment.arguments = Bundle().apply {
                        // The check widget gets the converted items under resultCheckItems, and
                        // additionalResultCheckItems is passed as null.
                        putParcelableArrayList("resultCheckItems", resultCheckItems)
                        putParcelableArrayList("additionalResultCheckItems", null)
                    }
                }
            )

            val route = orderInfo.route
            // Both replacements share one transaction, committed with commitNow, so the widgets
            // are attached before this method returns. The route is passed as a Gson JSON string.
            transaction.replace(
                R.id.orderStatusAddressContLinearLayout,
                WidgetListAddressFragment()
                    .also { fragment ->
                        fragment.arguments = Bundle().apply {
                            putString("addressesList", Gson().toJson(route))
                        }
                    }).commitNow()


        }
    }

    /**
     * Asks for confirmation before calling the driver; only the yes button has an action,
     * presenter.callDriver. Without a context, no dialog is shown.
     */
    override fun showCancelButton() {
        (context)?.let {
            // Dismissing the previous dialog first means at most one such dialog stays open.
            callDriverDialog?.dismissDialog()
            callDriverDialog = DefaultDialogBuilder(it).apply {
                title = getString(R.string.dialog_menu_call_driver_title)
                message = getString(R.string.dialog_menu_call_driver_dialog_message)
                noText = getString(R.string.no)
                yesText = getString(R.string.yes)
                onYes = {
                    presenter.callDriver()
                }
            }.build().also {
                it.showDialog()
            }
        }
    }

    override fun hideCancelButton() {
        // Shows the separator and the change-order button; showLoading and hideOrderPanel hide the
        // same two views.
        binding!!.viewOrderStatusBottomSheet.orderStatusSeparationLineView.root.show()
        binding!!.viewOrderStatusBottomSheet.orderStatusButtonChangeOrderTextView.show()
    }

    override fun showCarsCount(count: Int) {
        binding!!.run {
            // The count argument is used as a string resource id for the short snackbar's text.
            orderStatusConstraintLayout.showSnackbar(getString(count), Snackbar.LENGTH_SHORT)
        }
    }

    override fun showPrice(inputPhone: String) {
        // ACTION_DIAL opens a dialler with the number filled in but places no call. The chooser
        // lets the user pick the app, titled with the call string.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$inputPhone"))
        startActivity(Intent.createChooser(callIntent, getString(R.string.call)))
    }

    /**
     * Скрывает контейнер сцены фиксации стоимости
     * **/
    override fun hideDriverInfo() {
        // Also called at the end of onViewCreated, so the fix-price area starts hidden until
        // showRoute shows it.
        binding!!.orderStatusFixPriceSceneRoot.setInvisibleOrGone(true)
    }

    /**
     * Показывает значок на иконке чата
     * **/
    override fun showRetryDialog() {
        // The chat badge stays visible until hideChatBadge hides it.
        binding!!.viewOrderStatusBottomSheet.orderStatusChatBadgeImageView.show()
    }

    override fun hideChatBadge() {
        binding!!.viewOrderStatusBottomSheet.orderStatusChatBadgeImageView.setInvisibleOrGone(true)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // The car info container is shown when enabled is true and hidden otherwise; showCarInfo
        // shows it without a check.
        binding!!.itemCarContLinearLayout.run {
            if (enabled) show() else setInvisibleOrGone(true)
        }


    }

    override fun setLocale(locale: Locale) {

        (context)?.let { context ->
            callTypeDialog?.dismissDialog()
            // A two-choice dialog: the no button calls the driver and the yes button calls the
            // dispatcher. All three labels are uppercased with the given locale, and the message
            // is left empty.
            callTypeDialog = DefaultDialogBuilder(context).apply {

                title = getString(R.string.choose_call_type).uppercase(locale)
                message = ""
                noText = getString(R.string.dialog_driver).uppercase(locale)
                yesText = getString(R.string.dialog_dispatcher).uppercase(locale)

                onNo = { presenter.callDriver() }
                onYes = { presenter.callDispatcher() }
            }.build().also {
                it.showDialog()
            }
        }


    }

    override fun showDispatcherCall() {
        binding!!.viewOrderStatusBottomSheet.orderStatusCallImageView.show()
    }

    override fun hideDispatcherCall() {
        binding!!.viewOrderStatusBottomSheet.orderStatusCallImageView.setInvisibleOrGone(true)
    }

    override fun showRoute() {
        binding!!.run {
            orderStatusFixPriceSceneRoot.show()
        }
    }

    override fun hideRoute() {
        // Closes the change-order sheet and the call dialogs; deleteRouteDialog is not closed
        // here.
        bottomSheetDialog?.dismiss()
        callTypeDialog?.dismissDialog()
        callDriverDialog?.dismissDialog()


    }

    override fun hideOrderPanel() {
        // Closes the dialogs first, then hides the change-order button and its separator.
        hideRoute()
        binding!!.viewOrderStatusBottomSheet.orderStatusSeparationLineView.root.setInvisibleOrGone(true)
        binding!!.viewOrderStatusBottomSheet.orderStatusButtonChangeOrderTextView.setInvisibleOrGone(true)
    }

    override fun showOrderPanel() {
        binding!!.orderStatusLottieAnimationView.let {
            // The animation is set to loop whenever it later plays, but the view stays hidden;
            // showOrderState decides when it is shown and started.
            it.repeatCount = LottieDrawable.INFINITE
            it.setInvisibleOrGone(true)
        }


    }

    override fun updateOrderState(currentOrderState: OrderState, catBankPay: Boolean) {

        context?.let {
            // A new sheet dialog is built on every call, replacing the stored reference. Without a
            // context, nothing happens.
            bottomSheetDialog = BottomSheetDialog(it)
            // The coordinator layout is given as parent only for layout params; the view is not
            // attached there because the dialog takes it as content.
            val view = layoutInflater.inflate(R.layout.dialog_change_order_params,
                binding!!.orderStatusCoordinatorLayout, false)

            // Each option first calls presenter.hideOrderPanel and then its own presenter action;
            // the close icon calls only the first.
            view.findViewById<View>(R.id.dialogChangeOrderParamsCloseImageView).setOnClick {
                presenter.hideOrderPanel()
            }

            view.findViewById<View>(R.id.dialogChangeOrderParamsChangePaymentMethodTextView).setOnClick {
                presenter.hideOrderPanel()
                presenter.openSettingsScreen()
            }

            view.findViewById<View>(R.id.dialogChangeOrderParamsAddressDetailsTextView).setOnClick {
                presenter.hideOrderPanel()
                presenter.openAddressDetailsScreen()
            }

            view.findViewById<View>(R.id.dialogChangeOrderParamsChangeOptionsTextView).setOnClick {
                presenter.hideOrderPanel()
                presenter.openOptionsScreen()
            }

            view.findViewById<View>(R.id.dialogChangeOrderParamsChangeCommentTextView).setOnClick {
                presenter.hideOrderPanel()
                presenter.openCommentScreen()
            }

            // The destination-address option is shown and given a click handler only in WORK.
            if (currentOrderState == OrderState.WORK) {
                view.findViewById<View>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).show()
                view.findViewById<View>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).setOnClick {
                    presenter.hideOrderPanel()
                    presenter.showAlertForAddresses()
                }
            } else {
                view.findViewById<View>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).setInvisibleOrGone(true)
            }

            // The payment option is hidden when the state's id, or 1 if the id is null, is not in
            // AppConstants.stateIds, or when catBankPay is true; otherwise it keeps its inflated
            // visibility.
            if (!AppConstants.stateIds.contains(currentOrderState.stateId ?: 1)) {
                view.findViewById<View>(R.id.dialogChangeOrderParamsChangePaymentMethodTextView).setInvisibleOrGone(true)
            } else if (catBankPay ) {
                view.findViewById<View>(R.id.dialogChangeOrderParamsChangePaymentMethodTextView).setInvisibleOrGone(true)
            }

            // Applied after the checks above: CREATE, RESERVED and PRE_ORDER keep every option.
            // SET also hides destinations and options. Every other state hides address details,
            // options and comment, and shows destinations only in WORK.
            when (currentOrderState) {
                OrderState.CREATE,
                OrderState.RESERVED,
                OrderState.PRE_ORDER -> {
                }
                OrderState.SET -> {
                    view.findViewById<View>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).setInvisibleOrGone(true)
                    view.findViewById<View>(R.id.dialogChangeOrderParamsChangeOptionsTextView).setInvisibleOrGone(true)
                }
                else -> {
                    if (currentOrderState == OrderState.WORK) {
                        view.findViewById<View>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).show()
                    } else {
                        view.findViewById<View>(R.id.dialogChangeOrderParamsDestinationAddressesTextView).setInvisibleOrGone(true)
                    }
                    view.findViewById<View>(R.id.dialogChangeOrderParamsAddressDetailsTextView).setInvisibleOrGone(true)
                    view.findViewById<View>(R.id.dialogChangeOrderParamsChangeOptionsTextView).setInvisibleOrGone(true)
                    view.findViewById<View>(R.id.dialogChangeOrderParamsChangeCommentTextView).setInvisibleOrGone(true)
                }
            }

            // The content is set only after all visibility changes, then the sheet is shown.
            bottomSheetDialog?.setContentView(view)
            bottomSheetDialog?.show()


        }

    }

    override fun finishOrder() {
        // Shows the call-driver error string in a short snackbar.
        binding!!.orderStatusCoordinatorLayout.showSnackbar(resources.getString(R.string.dialog_menu_call_driver_error), Snackbar.LENGTH_SHORT)


    }

    override fun initMap() {
        // Puts the map implementation into its container with an asynchronous commit.
        childFragmentManager.beginTransaction().replace(R.id.orderStatusContMapsFrameLayout, MapImplementationFragment()).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An idOrderInfo of -1 skips loading. Any other value is given to the presenter both
        // directly and through orderUseCase before loadOrderById runs.
        arguments?.let {
            val orderId = it.getLong("idOrderInfo")
            providePresenter().apply {
                if (orderId != -1L) {
                    this.orderId = orderId
                    orderUseCase.setOrderId(orderId)
                    loadOrderById()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dialogs are closed before binding is cleared, so their views do not outlive the
        // fragment's view.
        callTypeDialog?.dismissDialog()
        callDriverDialog?.dismissDialog()
        deleteRouteDialog?.dismissDialog()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Dialog
        fixPriceDialogScene = Scene
            .getSceneForLayout(binding!!.orderStatusFixPriceSceneRoot, R.layout.scene_fix_price_dialog, requireContext())

        // Setup Button
        fixPriceButtonScene = Scene
            .getSceneForLayout(binding!!.orderStatusFixPriceSceneRoot, R.layout.scene_fix_price_button, requireContext())

        // BottomSheetBehavior.from requires the sheet root to be a child of a CoordinatorLayout
        // with a bottom sheet behavior set; otherwise it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.viewOrderStatusBottomSheet.root)

        binding!!.run {
            // Most clicks go to OrderProcessingActions objects that receive this fragment; the
            // chat icon uses a plain OnClickListener, and the zoom buttons call the presenter
            // directly.
            viewOrderStatusBottomSheet.orderStatusHeaderView.setOnClick(
                OrderProcessingActions.ShowWaitTime(this@OrderProcessingFragment))

            orderStatusButtonDeleteOrderTextView.setOnClick(
                OrderProcessingActions.RequestCancelOrder(this@OrderProcessingFragment))

            viewOrderStatusBottomSheet.run {
                orderStatusCallImageView.setOnClick(OrderProcessingActions.ShowCallDialog(this@OrderProcessingFragment))

                orderStatusChatImageView.setOnClickListener(
                    OrderProcessingButtonListener.OpenChat(this@OrderProcessingFragment))
            }

            orderStatusZoomPlusImageView.setOnClick {
                presenter.zoomIn()
            }

            orderStatusZoomMinusImageView.setOnClick {
                presenter.zoomOut()
            }

            viewOrderStatusBottomSheet.orderStatusButtonChangeOrderTextView.setOnClick(
                OrderProcessingActions.FinishOrderAndShowCash(this@OrderProcessingFragment))
        }

        // Sets the animated fixed-price background and the price-dialog click on the button in the
        // binding's scene layout.
        binding?.sceneFixPriceButton?.orderStatusFixedPriceImageView?.run {
            setBackgroundResource(R.drawable.ic_fixed_price_animated)
        }

        binding?.sceneFixPriceButton?.orderStatusFixedPriceImageView?.setOnClick(
            OrderProcessingActions.ShowPriceDialog(this@OrderProcessingFragment))

        // The toolbar's back arrow forwards to presenter.onBackPressed.
        setupToolbar(binding!!.viewToolbar.toolbar, R.drawable.ic_arrow_back_black_16dp) {
            presenter.onBackPressed()
        }

        // Called last, so the fix-price root starts hidden.
        hideDriverInfo()


    }

    override fun hidePanel() {


        (context)?.let {
            deleteRouteDialog?.dismissDialog()
            // Only the yes button has an action, presenter.changeOrderState.
            deleteRouteDialog = DefaultDialogBuilder(it).apply {
                title = getString(R.string.delete_route)
                message = getString(R.string.help_ordering_deleted)
                noText = getString(R.string.no)
                yesText = getString(R.string.yes)

                onYes = { presenter.changeOrderState() }
            }.build().also {
                it.showDialog()
            }
        }


    }

    override fun hideProgress() {
        // Unlike showCarIcons, the bounds change runs first and the fade runs after it, each
        // lasting 100 ms, so entering the dialog scene takes about 200 ms.
        val transition = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            addTransition(ChangeBounds())
            addTransition(Fade())
            duration = 100
            addListener(PriceDialogSceneTransitionListener(this@OrderProcessingFragment))
        }

        TransitionManager.go(fixPriceDialogScene, transition)
    }


    /** The distance text goes where the search info is shown. */
    override fun showDistance(timeLeft: String) {
        // When there is no view, binding is null and nothing happens; the methods below behave the
        // same way.
        binding?.orderStatusSearchInfoText?.text = timeLeft
    }

    /** Hides the change-order button and its separator (hideCancelButton shows them). */
    override fun showLoading() {
        binding?.viewOrderStatusBottomSheet?.let {
            it.orderStatusSeparationLineView.root.setInvisibleOrGone(true)
            it.orderStatusButtonChangeOrderTextView.setInvisibleOrGone(true)
        }
    }

    override fun showError(message: String) {
        binding?.orderStatusCoordinatorLayout?.showSnackbar(message, Snackbar.LENGTH_SHORT)
    }

    override fun showCarInfo() {
        binding?.itemCarContLinearLayout?.show()
    }

    override fun showPaymentMethod(method: String) {
        // Sets the text and makes the view visible; hidePaymentMethod hides the same view.
        binding?.viewOrderStatusBottomSheet?.orderStatusNamePayTextView?.let {
            it.text = method
            it.show()
        }
    }

    override fun hidePaymentMethod() {
        binding?.viewOrderStatusBottomSheet?.orderStatusNamePayTextView?.setInvisibleOrGone(true)
    }
}
