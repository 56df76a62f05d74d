/*
 * Connects each of 26 screen fragments to its presenter, with the fragment type and presenter type
 * chosen by the index given at construction. bind stores a presenter into a fragment, and
 * providePresenter reads one back. Both methods switch on the same index, so a number must mean
 * the same pairing in each. Indexes 0 through 24 each map to one pairing, and every other index,
 * including negative ones, falls through to the RatingFragment pairing. Every branch casts, so a
 * target or presenter of the wrong type for its index throws ClassCastException.
 */
package app.presenter

import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment
import com.gartebex.ui.common.map.mapImplementation.MapImplementationPresenter
import com.gartebex.ui.common.serviceNotSupported.BaseServiceNotSupportedOverlayFragment
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedPresenter
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressPresenter
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckPresenter
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationPresenter
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapPresenter
import com.gartebex.ui.main.failScreen.FailScreenFragment
import com.gartebex.ui.main.failScreen.FailScreenPresenter
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import com.gartebex.ui.main.geocodingScreen.GeocodingPresenter
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingPresenter
import com.gartebex.ui.main.history.HistoryFragment
import com.gartebex.ui.main.history.HistoryPresenter
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsPresenter
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketPresenter
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketPresenter
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterPresenter
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment
import com.gartebex.ui.main.orderProlongation.OrderProlongationPresenter
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingPresenter
import com.gartebex.ui.main.ordersList.OrdersListFragment
import com.gartebex.ui.main.ordersList.OrdersListPresenter
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardPresenter
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentPresenter
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionPresenter
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter
import com.gartebex.ui.main.profileScreen.ProfileFragment
import com.gartebex.ui.main.profileScreen.ProfilePresenter
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailFragment
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailPresenter
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNamePresenter
import com.gartebex.ui.main.promoCode.PromoCodeFragment
import com.gartebex.ui.main.promoCode.PromoCodePresenter
import com.gartebex.ui.main.rating.RatingFragment
import com.gartebex.ui.main.rating.RatingPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Only index chooses a branch; target, presenterTag and presenterClass are passed on to
 * PresenterField and are not read here. For example, after constructing with index 7, bind with a
 * GeocodingFragment and a GeocodingPresenter sets that fragment's presenter, and providePresenter
 * on the same fragment returns it.
 */
class FragmentPresenterField(target: String, val index: Int, presenterTag: String?, presenterClass: Class<out MvpPresenter<*>>)
    : PresenterField<Any>(target, presenterTag, presenterClass) {

    /**
     * Casts target and presenter to the pair fixed by index, then assigns the presenter to the
     * fragment's presenter property. It reads no other state.
     */
    override fun bind(target: Any, presenter: MvpPresenter<*>) {
        // Adding or renumbering a case here needs the same change in providePresenter; otherwise
        // the two methods would cast to different types for the same index.
        when (index) {
            // Index 0 pairs with OrderProlongationFragment, the same fragment whose presenter
            // ProlongationCallback works with.
            0 -> {
                // This standalone cast smart-casts target for the next line. If target is not an
                // OrderProlongationFragment, it throws before anything is assigned.
                target as OrderProlongationFragment
                // The presenter cast is evaluated before the assignment, so a wrong presenter type
                // throws and leaves the fragment's presenter unchanged.
                target.presenter = presenter as OrderProlongationPresenter
            }
            1 -> {
                target as ConfirmRegistrationFragment
                target.presenter = presenter as ConfirmRegistrationPresenter
            }
            2 -> {
                target as OrderWaitingFragment
                target.presenter = presenter as OrderWaitingPresenter
            }
            3 -> {
                target as DepartureMapFragment
                target.presenter = presenter as DepartureMapPresenter
            }
            4 -> {
                target as OrdersListFragment
                target.presenter = presenter as OrdersListPresenter
            }
            5 -> {
                target as FailScreenFragment
                target.presenter = presenter as FailScreenPresenter
            }
            6 -> {
                target as AdditionCardFragment
                target.presenter = presenter as AdditionCardPresenter
            }
            7 -> {
                target as GeocodingFragment
                target.presenter = presenter as GeocodingPresenter
            }
            8 -> {
                target as ReplenishmentFragment
                target.presenter = presenter as ReplenishmentPresenter
            }
            9 -> {
                target as TabGeocodingFragment
                target.presenter = presenter as TabGeocodingPresenter
            }
            10 -> {
                target as ReplenishmentSelectionFragment
                target.presenter = presenter as ReplenishmentSelectionPresenter
            }
            11 -> {
                target as HistoryFragment
                target.presenter = presenter as HistoryPresenter
            }
            12 -> {
                target as PaymentSelectionFragment
                target.presenter = presenter as PaymentSelectionPresenter
            }
            13 -> {
                target as MapImplementationFragment
                target.presenter = presenter as MapImplementationPresenter
            }
            14 -> {
                target as HistoryDetailsFragment
                target.presenter = presenter as HistoryDetailsPresenter
            }
            15 -> {
                target as ProfileFragment
                target.presenter = presenter as ProfilePresenter
            }
            16 -> {
                target as HitchhikingCreateTicketFragment
                target.presenter = presenter as HitchhikingCreateTicketPresenter
            }
            17 -> {
                target as EditProfileEmailFragment
                target.presenter = presenter as EditProfileEmailPresenter
            }
            18 -> {
                // Case 18 is the only pairing whose fragment name does not mirror its presenter
                // name. Any subclass of BaseServiceNotSupportedOverlayFragment passes this cast.
                target as BaseServiceNotSupportedOverlayFragment
                target.presenter = presenter as ServiceNotSupportedPresenter
            }
            19 -> {
                target as EditProfileNameFragment
                target.presenter = presenter as EditProfileNamePresenter
            }
            20 -> {
                target as WidgetListAddressFragment
                target.presenter = presenter as WidgetListAddressPresenter
            }
            21 -> {
                target as HitchhikingEditTicketFragment
                target.presenter = presenter as HitchhikingEditTicketPresenter
            }
            22 -> {
                target as PromoCodeFragment
                target.presenter = presenter as PromoCodePresenter
            }
            23 -> {
                target as WidgetOrderCheckFragment
                target.presenter = presenter as WidgetOrderCheckPresenter
            }
            24 -> {
                target as HitchhikingFilterFragment
                target.presenter = presenter as HitchhikingFilterPresenter
            }
            else -> {
                // This branch handles index 25 and every value outside 0..24, such as -1 or 40, so
                // an unexpected index is treated as the rating screen rather than rejected.
                target as RatingFragment
                target.presenter = presenter as RatingPresenter
            }
        }
    }

    /**
     * Casts target to the fragment type for index and returns its presenter property as it is,
     * without casting the presenter itself. After bind(target, p) with the same index, it returns
     * p unless the property was reassigned in between.
     */
    override fun providePresenter(target: Any): MvpPresenter<*> = when (index) {
        // Because this when is an expression body, every path must yield a value. The else branch
        // guarantees that, so the only failing path is a failed cast.
        0 -> (target as OrderProlongationFragment).presenter
        1 -> (target as ConfirmRegistrationFragment).presenter
        2 -> (target as OrderWaitingFragment).presenter
        3 -> (target as DepartureMapFragment).presenter
        4 -> (target as OrdersListFragment).presenter
        5 -> (target as FailScreenFragment).presenter
        6 -> (target as AdditionCardFragment).presenter
        7 -> (target as GeocodingFragment).presenter
        8 -> (target as ReplenishmentFragment).presenter
        9 -> (target as TabGeocodingFragment).presenter
        10 -> (target as ReplenishmentSelectionFragment).presenter
        11 -> (target as HistoryFragment).presenter
        12 -> (target as PaymentSelectionFragment).presenter
        13 -> (target as MapImplementationFragment).presenter
        14 -> (target as HistoryDetailsFragment).presenter
        15 -> (target as ProfileFragment).presenter
        16 -> (target as HitchhikingCreateTicketFragment).presenter
        17 -> (target as EditProfileEmailFragment).presenter
        // For index 18 the read goes through BaseServiceNotSupportedOverlayFragment, so it works
        // for any subclass of that type.
        18 -> (target as BaseServiceNotSupportedOverlayFragment).presenter
        19 -> (target as EditProfileNameFragment).presenter
        20 -> (target as WidgetListAddressFragment).presenter
        21 -> (target as HitchhikingEditTicketFragment).presenter
        22 -> (target as PromoCodeFragment).presenter
        23 -> (target as WidgetOrderCheckFragment).presenter
        // 24 is the last explicit index. The else branch below covers 25 and everything else,
        // matching bind's fallback to RatingFragment.
        24 -> (target as HitchhikingFilterFragment).presenter
        else -> (target as RatingFragment).presenter
    }

}
