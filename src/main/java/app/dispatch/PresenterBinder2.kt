/*
 * Connects Moxy views to their presenters through one PresenterField subclass, whose index picks
 * both a view class and a presenter class. Moxy uses providePresenter to obtain a presenter for a
 * view and bind to assign one to that view's presenter property. Both methods map each index to
 * the same view class, so the branches 0 through 28 and the else branch must stay aligned across
 * the two when expressions. The else branch takes 29 and any other value. The tag, presenterTag
 * and presenterClass arguments go unchanged to the PresenterField constructor.
 */
package app.dispatch

import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.MainPresenter
import com.gartebex.ui.main.aboutApp.AboutAppFragment
import com.gartebex.ui.main.aboutApp.AboutAppPresenter
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment
import com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter
import com.gartebex.ui.main.agreement.AgreementFragment
import com.gartebex.ui.main.agreement.AgreementPresenter
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGeneratePresenter
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationPresenter
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicPresenter
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipPresenter
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraPresenter
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoFragment
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoPresenter
import com.gartebex.ui.main.chat.ChatFragment
import com.gartebex.ui.main.chat.ChatPresenter
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter
import com.gartebex.ui.main.login.LoginFragment
import com.gartebex.ui.main.login.LoginPresenter
import com.gartebex.ui.main.myAddresses.MyAddressFragment
import com.gartebex.ui.main.myAddresses.MyAddressPresenter
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsPresenter
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment
import com.gartebex.ui.main.orderCompletion.OrderCompletionPresenter
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesPresenter
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment
import com.gartebex.ui.main.orderOptions.RangeOptionsPresenter
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoPresenter
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsPresenter
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressPresenter
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapPresenter
import com.gartebex.ui.main.settings.SettingsFragment
import com.gartebex.ui.main.settings.SettingsPresenter
import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment
import com.gartebex.ui.main.slidingMenu.SlidingMenuPresenter
import com.gartebex.ui.main.splash.SplashFragment
import com.gartebex.ui.main.splash.SplashPresenter
import com.gartebex.ui.main.testMap.TestMapFragment
import com.gartebex.ui.main.testMap.TestMapPresenter
import com.gartebex.ui.main.timePicker.TimePickerFragment
import com.gartebex.ui.main.timePicker.TimePickerPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Presenter field shared by many views; index selects the view/presenter pair.
public class PresenterBinder2(
  tag: String,
  public val index: Int,
  presenterTag: String?,
  presenterClass: Class<out MvpPresenter<*>>,
) : PresenterField<Any>(tag, presenterTag, presenterClass) {
  /**
   * Stores the given presenter in the target's presenter property. Both target and presenter are
   * cast with as, so a target of a different class than the index expects, or a presenter of a
   * different type, throws ClassCastException rather than being skipped.
   */
  public override fun bind(target: Any, presenter: MvpPresenter<*>) {
    // Index 6 is the only activity target; every other index names a fragment. Adding a view means
    // adding a branch with the same number here and in providePresenter, placed before else,
    // because else catches every index not listed.
    when (index) {
      0 ->  {
        (target as MyOrdersFragment).presenter = (presenter as MyOrdersPresenter)
      }

      1 ->  {
        (target as SearchOnMapFragment).presenter = (presenter as SearchOnMapPresenter)
      }

      2 ->  {
        (target as LoginFragment).presenter = (presenter as LoginPresenter)
      }

      3 ->  {
        (target as SettingsFragment).presenter = (presenter as SettingsPresenter)
      }

      4 ->  {
        (target as MyAddressFragment).presenter = (presenter as MyAddressPresenter)
      }

      5 ->  {
        (target as SlidingMenuFragment).presenter = (presenter as SlidingMenuPresenter)
      }

      6 ->  {
        (target as MainActivity).presenter = (presenter as MainPresenter)
      }

      7 ->  {
        (target as MyAddressDetailsFragment).presenter = (presenter as MyAddressDetailsPresenter)
      }

      8 ->  {
        (target as SplashFragment).presenter = (presenter as SplashPresenter)
      }

      9 ->  {
        (target as AboutAppFragment).presenter = (presenter as AboutAppPresenter)
      }

      10 ->  {
        (target as OneScreenOrderCreationFragment).presenter =
            (presenter as OneScreenOrderCreationPresenter)
      }

      11 ->  {
        (target as TestMapFragment).presenter = (presenter as TestMapPresenter)
      }

      12 ->  {
        (target as AddressDetailsEditFragment).presenter =
            (presenter as AddressDetailsEditPresenter)
      }

      13 ->  {
        (target as OrderCompletionFragment).presenter = (presenter as OrderCompletionPresenter)
      }

      14 ->  {
        (target as TimePickerFragment).presenter = (presenter as TimePickerPresenter)
      }

      15 ->  {
        (target as AgreementFragment).presenter = (presenter as AgreementPresenter)
      }

      16 ->  {
        (target as OrderCreationMapFragment).presenter = (presenter as OrderCreationMapPresenter)
      }

      17 ->  {
        (target as DestinationAddressesFragment).presenter =
            (presenter as DestinationAddressesPresenter)
      }

      18 ->  {
        (target as QrCodeGenerateFragment).presenter = (presenter as QrCodeGeneratePresenter)
      }

      19 ->  {
        (target as BonusesRegistrationFragment).presenter =
            (presenter as BonusesRegistrationPresenter)
      }

      20 ->  {
        (target as RangeOptionsFragment).presenter = (presenter as RangeOptionsPresenter)
      }

      21 ->  {
        (target as BonusesTypeBasicFragment).presenter = (presenter as BonusesTypeBasicPresenter)
      }

      22 ->  {
        (target as RenriZoFragment).presenter = (presenter as RenriZoPresenter)
      }

      23 ->  {
        (target as BonusesTypeVipFragment).presenter = (presenter as BonusesTypeVipPresenter)
      }

      24 ->  {
        (target as EditOrderOptionsFragment).presenter = (presenter as EditOrderOptionsPresenter)
      }

      25 ->  {
        (target as GalveTraFragment).presenter = (presenter as GalveTraPresenter)
      }

      26 ->  {
        (target as OrderProcessingFragment).presenter = (presenter as OrderProcessingPresenter)
      }

      27 ->  {
        (target as BonusInfoFragment).presenter = (presenter as BonusInfoPresenter)
      }

      // Index 28 is the last explicit one. Any higher or negative index falls to the ChatFragment
      // branch below, so a wrong index surfaces as a ClassCastException naming ChatFragment rather
      // than as a silent no-op.
      28 ->  {
        (target as ProcessingDestinationAddressFragment).presenter =
            (presenter as ProcessingDestinationAddressPresenter)
      }

      else ->  {
        (target as ChatFragment).presenter = (presenter as ChatPresenter)
      }
    }
  }

  /**
   * Returns the presenter for the view that index selects. Most branches delegate to the view's
   * own providePresenter(), so the view decides how its presenter is built. The remaining branches
   * read the view's presenter property directly.
   */
  public override fun providePresenter(target: Any): MvpPresenter<*> = when (index) {
    0 -> (target as MyOrdersFragment).providePresenter()
    1 -> (target as SearchOnMapFragment).providePresenter()
    2 -> (target as LoginFragment).providePresenter()
    3 -> (target as SettingsFragment).providePresenter()
    4 -> (target as MyAddressFragment).providePresenter()
    5 -> (target as SlidingMenuFragment).providePresenter()
    // MainActivity supplies its presenter the same way the fragments do, through its own
    // providePresenter().
    6 -> (target as MainActivity).providePresenter()
    7 -> (target as MyAddressDetailsFragment).providePresenter()
    // For indices 8, 9, 11, 14, 15, 18, 19, 21, 27 and the else branch, the value returned is
    // whatever the view's presenter property holds at the moment of the call, not one produced by
    // a providePresenter() method.
    8 -> (target as SplashFragment).presenter
    9 -> (target as AboutAppFragment).presenter
    10 -> (target as OneScreenOrderCreationFragment).providePresenter()
    11 -> (target as TestMapFragment).presenter
    12 -> (target as AddressDetailsEditFragment).providePresenter()
    13 -> (target as OrderCompletionFragment).providePresenter()
    14 -> (target as TimePickerFragment).presenter
    15 -> (target as AgreementFragment).presenter
    16 -> (target as OrderCreationMapFragment).providePresenter()
    17 -> (target as DestinationAddressesFragment).providePresenter()
    18 -> (target as QrCodeGenerateFragment).presenter
    19 -> (target as BonusesRegistrationFragment).presenter
    20 -> (target as RangeOptionsFragment).providePresenter()
    21 -> (target as BonusesTypeBasicFragment).presenter
    22 -> (target as RenriZoFragment).providePresenter()
    23 -> (target as BonusesTypeVipFragment).providePresenter()
    24 -> (target as EditOrderOptionsFragment).providePresenter()
    25 -> (target as GalveTraFragment).providePresenter()
    26 -> (target as OrderProcessingFragment).providePresenter()
    27 -> (target as BonusInfoFragment).presenter
    // Every branch here must match the bind branch of the same number. For example, index 28 casts
    // target to ProcessingDestinationAddressFragment in both methods, and index 29 goes to
    // ChatFragment in both.
    28 -> (target as ProcessingDestinationAddressFragment).providePresenter()
    else -> (target as ChatFragment).presenter
  }
}
