/*
 * Maps string screen keys to Cicerone screen objects, so callers can navigate by key instead of by
 * class. Each key is a string constant here, and createFrom pairs it with a screen built from an
 * optional untyped payload. The payload is cast to the type that screen's constructor expects. The
 * returned screen objects build their fragments and arguments later, when the navigator calls
 * getFragment. Keys without a branch, and unknown strings, produce null, so callers must handle a
 * missing screen.
 */
package com.gartebex.ui.navigation

import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.models.ui.WaitingCarInfo

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Holds no state and serves as a singleton namespace for the keys and the key-to-screen factory.
 */
object Screens {

    /**
     * Keys are plain strings matched exactly and case-sensitively in createFrom, so each value
     * must stay distinct; two equal values would make the later branch unreachable.
     */
    const val MAIN_ACTIVITY = "MainActivity"

    const val LOGIN_SCREEN = "loginFragment"

    const val PROFILE_SCREEN = "profileFragment"

    const val EDIT_PROFILE_NAME_SCREEN = "editProfileNameFragment"

    const val EDIT_PROFILE_EMAIL_SCREEN = "editProfileEmailFragment"

    const val BONUSES_REGISTRATION_SCREEN = "bonusesRegistrationFragment"

    const val QR_CODE_GENERATE_SCREEN = "qrCodeGenerateFragment"

    const val TIME_PICKER_SCREEN = "timePickerFragment"

    /**
     * HITCHHIKING_CREATE_TICKET, HITCHHIKING_EDIT_TICKET and HITCHHIKING_FILTER_SCREEN have no
     * branch in createFrom, so passing them there returns null.
     */
    const val HITCHHIKING_CREATE_TICKET = "HitchhikingCreateTicket"

    const val HITCHHIKING_EDIT_TICKET = "HitchhikingEditTicket"

    const val HITCHHIKING_FILTER_SCREEN = "hitchhikingFilterFragment"

    const val BONUS_INFO_SCREEN = "bonusInfoFragment"

    const val MY_ADDRESS_GEOCODING_SCREEN = "myAddressGeocodingFragment"

    const val EDIT_ORDER_COMMENT_SCREEN = "renriZoFragment"

    const val ORDERS_LIST_SCREEN = "orderStatusList"

    const val SERVICE_NOT_SUPPORTED_OVERLAY_SCREEN = "serviceNotSupportedOverlayFragment"

    /**
     * createFrom has no branch for this key and returns null for it; RatingScreen takes an order
     * id and a navigation type through its constructor.
     */
    const val RATING_SCREEN = "ratingScreen"

    const val ABOUT_APP_SCREEN = "AboutAppFragment"

    const val BONUSES_TYPE_VIP_SCREEN = "bonusesTypeVipFragment"

    const val SETTINGS_SCREEN = "settingsFragment"

    const val EDIT_ORDER_OPTIONS_SCREEN = "editOrderOptionsFragment"

    const val ONE_SCREEN_ORDER_CREATION = "oneScreenOrderCreationFragment"

    const val DEPARTURE_MAP_SCREEN = "departureMapFragment"

    const val DESTINATION_ADDRESSES_SCREEN = "destinationAddressesFragment"

    const val ORDER_COMPLETION = "orderCompletionFragment"

    const val ORDER_PROLONGATION_SCREEN = "orderProlongationFragment"

    const val BONUS_PAYMENT_SCREEN = "bonusPaymentFragment"

    const val PAYMENT_SELECTION_SCREEN = "paymentSelectionFragment"

    /**
     * This key and PROCESSING_DESTINATION_ADDRESSES_SCREEN have no branch in createFrom, which
     * returns null for both. ProcessingDestinationAddressesScreen needs an order id and an address
     * list in its constructor.
     */
    const val PROCESSING_DESTINATION_ADDRESS_GEOCODING_SCREEN = "processingAddressDestinationFragment"

    const val PROCESSING_DESTINATION_ADDRESSES_SCREEN = "processingDestinationAddressesFragment"

    const val ORDER_PROCESSING_SCREEN = "orderProcessingFragment"

    const val DESTINATION_ADDRESS_GEOCODING_SCREEN = "addressDestinationFragment"

    const val DEPARTURE_ADDRESS_GEOCODING_SCREEN = "addressDepartureFragment"

    const val ORDER_WAITING_SCREEN = "taxiWaitingFragment"

    const val ORDER_CREATION_SCREEN = "orderCreationScreenFragment"

    const val ADDITION_CARD_SCREEN = "additionCardFragment"

    const val SEARCH_ON_MAP_SCREEN = "searchOnMapFragment"

    const val BONUSES_TYPE_BASIC_SCREEN = "bonusesTypeBasicFragment"

    const val AGREEMENT_SCREEN = "agreementFragment"

    const val ADDRESS_DETAILS_EDIT_SCREEN = "addressDetailsEditFragment"

    const val CONFIRM_REGISTRATION_SCREEN = "confirmRegistrationFragment"

    const val REPLENISHMENT_SCREEN = "replenishmentFragment"

    const val REPLENISHMENT_SELECTION_SCREEN = "replenishmentSelectionFragment"

    const val FAIL_SCREEN_FRAGMENT = "failScreenFragment"

    const val HISTORY_SCREEN = "historyFragment"

    const val HISTORY_DETAILS_SCREEN = "historyItemDetailsFragment"

    const val RANGE_OPTIONS_SCREEN = "RangeOptionsFragment"

    const val MY_ORDERS_SCREEN = "myOrdersScreen"

    const val MY_ADDRESS_SCREEN = "myAddressFragment"

    const val MY_ADDRESS_DETAILS_SCREEN = "myAddressDetailsFragment"

    const val NO_SERVICE_ZONE_OVERLAY_SCREEN = "noServiceZoneOverlayFragment"

    /**
     * Returns a new screen for the key, or null when nothing matches. o is the payload for screens
     * that take one, and screens built without arguments ignore it. For example,
     * createFrom(PAYMENT_SELECTION_SCREEN, 42L) gives PaymentSelectionScreen(42), whose fragment
     * then receives "orderId" = 42.
     */
    fun createFrom(screenKey: String, o: Any? = null): SupportAppScreen? {
        // Branches are tested top to bottom against distinct keys, so their order does not change
        // the result; any unlisted key falls to else and yields null.
        return when (screenKey) {
            // Each "o as T?" cast lets null through, but a payload of any other type throws
            // ClassCastException, so callers must send the type that matches the key.
            EDIT_ORDER_COMMENT_SCREEN -> RenriZoScreen(o as CommentWithOrderId?)
            // The referral code must be a String or null; null gives the QR fragment null
            // arguments.
            QR_CODE_GENERATE_SCREEN -> QrCodeGenerateScreen(o as String?)
            MAIN_ACTIVITY -> MainActivityScreen()
            SEARCH_ON_MAP_SCREEN -> SearchOnMapScreen(o as SearchOnMapScreenData?)
            BONUSES_TYPE_BASIC_SCREEN -> BonusesTypeBasicScreen()
            BONUSES_TYPE_VIP_SCREEN -> BonusesTypeVipScreen()
            EDIT_ORDER_OPTIONS_SCREEN -> EditOrderOptionsScreen(o as OptionsWithOrderId?)
            ONE_SCREEN_ORDER_CREATION -> OneScreenOrderCreation()
            SERVICE_NOT_SUPPORTED_OVERLAY_SCREEN -> ServiceNotSupportedOverlayScreen()
            NO_SERVICE_ZONE_OVERLAY_SCREEN -> NoServiceZoneOverlayScreen()
            DESTINATION_ADDRESSES_SCREEN -> DestinationAddressesScreen()
            ORDER_CREATION_SCREEN -> OrderCreationScreen(o as String?)
            // Unlike the casting branches, this one dispatches on the payload's type. A Long goes
            // to clientAddressId and a ClientAddress goes to propositionClientAddress. Null or any
            // other type falls back to the no-argument constructor without throwing.
            ADDRESS_DETAILS_EDIT_SCREEN -> {
                when (o) {
                    is Long ->
                        AddressDetailsEditScreen(clientAddressId = o)
                    is ClientAddress ->
                        AddressDetailsEditScreen(propositionClientAddress = o)
                    else ->
                        AddressDetailsEditScreen()
                }
            }
            LOGIN_SCREEN -> LoginScreen(o as String?)
            BONUS_INFO_SCREEN -> BonusInfoScreen()
            ABOUT_APP_SCREEN -> AboutAppScreen()
            DESTINATION_ADDRESS_GEOCODING_SCREEN -> AddressDestinationScreen(o as GeocodingScreenData?)
            DEPARTURE_ADDRESS_GEOCODING_SCREEN -> AddressDepartureScreen(o as GeocodingScreenData?)
            // A null payload still gives the waiting fragment a Bundle with a null "carInfo"
            // entry, because OrderWaitingScreen always attaches arguments.
            ORDER_WAITING_SCREEN -> OrderWaitingScreen(o as WaitingCarInfo?)
            HISTORY_SCREEN -> HistoryScreen()
            HISTORY_DETAILS_SCREEN -> HistoryDetailsScreen(o as ShortOrderInfo?)
            MY_ADDRESS_GEOCODING_SCREEN -> MyAddressGeocodingScreen(o as GeocodingScreenData?)
            EDIT_PROFILE_NAME_SCREEN -> EditProfileNameScreen()
            EDIT_PROFILE_EMAIL_SCREEN -> EditProfileEmailScreen()
            PROFILE_SCREEN -> ProfileScreen()
            TIME_PICKER_SCREEN -> TimePickerScreen()
            AGREEMENT_SCREEN -> AgreementScreen(o as String?)
            CONFIRM_REGISTRATION_SCREEN -> ConfirmRegistrationScreen(o as ConfirmRegistrationScreenData?)
            REPLENISHMENT_SCREEN -> ReplenishmentScreen(o as TypePaymentMethod.ReplenishmentMethod?)
            REPLENISHMENT_SELECTION_SCREEN -> ReplenishmentSelectionScreen(o as TypePaymentMethod.CreditCard?)
            SETTINGS_SCREEN -> SettingsScreen()
            BONUSES_REGISTRATION_SCREEN -> BonusesRegistrationScreen()
            MY_ADDRESS_DETAILS_SCREEN -> MyAddressDetailsScreen(o as MyAddress?)
            MY_ADDRESS_SCREEN -> MyAddressScreen()
            FAIL_SCREEN_FRAGMENT -> FailScreen(o as FailScreenData?)
            DEPARTURE_MAP_SCREEN -> DepartureMapScreen()
            // Order ids must arrive as boxed Longs: an Int payload such as 42 fails the cast,
            // while 42L passes.
            ORDER_PROCESSING_SCREEN -> OrderProcessingScreen(o as Long?)
            ADDITION_CARD_SCREEN -> AdditionCardScreen(o as CardAdditionRef?)
            ORDER_COMPLETION -> OrderCompletionScreen(o as Long?)
            // A null payload yields a prolongation fragment whose arguments stay null.
            ORDER_PROLONGATION_SCREEN -> OrderProlongationScreen(o as OrderInfo?)
            BONUS_PAYMENT_SCREEN -> BonusPaymentScreen()
            // The same Long rule applies here, and a null id leaves the payment selection fragment
            // without arguments.
            PAYMENT_SELECTION_SCREEN -> PaymentSelectionScreen(o as Long?)
            ORDERS_LIST_SCREEN -> OrdersListScreen()
            MY_ORDERS_SCREEN -> MyOrdersScreen()
            RANGE_OPTIONS_SCREEN -> RangeOptionsScreen()
            else -> null
        }
    }
}
