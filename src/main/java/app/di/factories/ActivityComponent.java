/*
 * Acts as the main activity's injection component: it holds the app-wide component and builds one
 * provider object per injectable fragment class, giving each a back-reference to this component.
 * buildFragmentInjectors puts those 59 providers, plus two taken from the app component, into a
 * class-keyed map wrapped in a DispatchingAndroidInjector. inject fills a MainActivity with a
 * navigator holder, that dispatcher and a new presenter whose dependencies all come from the app
 * component. The providers read appComponent and self only when get() runs, so every factory they
 * return shares this component's state.
 */
package app.di.factories;

import com.gartebex.di.ActivityBuilder_BindMainActivity;
import com.gartebex.di.ActivityBuilder_BindMainActivity.MainActivitySubcomponent;
import com.gartebex.di.AppComponent2;
import com.gartebex.domain.usecases.FirebaseUseCase;
import com.gartebex.domain.usecases.MediaUseCase;
import com.gartebex.domain.usecases.OrderProcessingUseCase;
import com.gartebex.domain.usecases.OrderUseCase;
import com.gartebex.domain.usecases.ProfileUseCase;
import com.gartebex.services.GarteBexFirebaseMessagingService;
import com.gartebex.ui.common.map.GoogleMapFragment;
import com.gartebex.ui.common.map.OsmMapFragment;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment;
import com.gartebex.ui.common.serviceNotSupported.NoServiceZoneOverlayFragment;
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedOverlayFragment;
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment;
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment;
import com.gartebex.ui.main.MainActivity;
import com.gartebex.ui.main.MainPresenter;
import com.gartebex.ui.main.aboutApp.AboutAppFragment;
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment;
import com.gartebex.ui.main.agreement.AgreementFragment;
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment;
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment;
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment;
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment;
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment;
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoFragment;
import com.gartebex.ui.main.chat.ChatFragment;
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment;
import com.gartebex.ui.main.failScreen.FailScreenFragment;
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment;
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment;
import com.gartebex.ui.main.history.HistoryFragment;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment;
import com.gartebex.ui.main.login.LoginFragment;
import com.gartebex.ui.main.myAddresses.MyAddressFragment;
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment;
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment;
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment;
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment;
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment;
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment;
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment;
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment;
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment;
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment;
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment;
import com.gartebex.ui.main.ordersList.OrdersListFragment;
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment;
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment;
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment;
import com.gartebex.ui.main.profileScreen.ProfileFragment;
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailFragment;
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment;
import com.gartebex.ui.main.promoCode.PromoCodeFragment;
import com.gartebex.ui.main.rating.RatingFragment;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment;
import com.gartebex.ui.main.settings.SettingsFragment;
import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment;
import com.gartebex.ui.main.splash.SplashFragment;
import com.gartebex.ui.main.testMap.TestMapFragment;
import com.gartebex.ui.main.timePicker.TimePickerFragment;
import app.order2.BonusPaymentFragment;
import collections.CollectionUtils;
import events.EventBus;

import java.util.Collections;
import java.util.Map;

import ru.terrakok.cicerone.NavigatorHolder;

public final class ActivityComponent implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
  /**
   * Refers to this same object; providers pass mainSubcomponent.self into the factories they
   * create, so those factories hold this component. Field initializers run before the constructor
   * body, so self is already set when the providers are built.
   */
  public final ActivityComponent self = this;

  /**
   * App-wide component that supplies the activity's and the messaging service's injector
   * factories, the navigator holder and every presenter dependency used in inject; providers pass
   * it on through mainSubcomponent.appComponent.
   */
  public final AppComponent2 appComponent;

  /**
   * Registered under ChatFragment.class; its get() returns a new ChatFragmentInjectorFactory
   * carrying appComponent and self.
   */
  public final ChatFragmentInjectorFactoryProvider chatInjectorProvider;

  /**
   * Looked up for AgreementFragment.class in the dispatcher map.
   */
  public final AgreementFactoryProvider agreementInjectorProvider;

  /**
   * Placed under LoginFragment.class when buildFragmentInjectors fills its map.
   */
  public final LoginFragmentFactoryProvider loginInjectorProvider;

  /**
   * Entry for ConfirmRegistrationFragment.class in the class-keyed injector map.
   */
  public final ConfirmRegistrationFragmentFactoryProvider confirmRegistrationInjectorProvider;

  /**
   * Registered for ProfileFragment.class; the dispatcher calls its get() when such a fragment is
   * injected.
   */
  public final ProfileFragmentFactoryProvider profileInjectorProvider;

  /**
   * Registered for EditProfileEmailFragment.class in buildFragmentInjectors.
   */
  public final EditProfileEmailFragmentFactoryProvider editProfileEmailInjectorProvider;

  /**
   * Registered for EditProfileNameFragment.class in buildFragmentInjectors.
   */
  public final EditProfileNameFragmentFactoryProvider editProfileNameInjectorProvider;

  /**
   * Keyed by MyAddressFragment.class in the dispatcher map.
   */
  public final MyAddressFragmentFactoryProvider myAddressInjectorProvider;

  /**
   * Keyed by MyAddressDetailsFragment.class in the dispatcher map.
   */
  public final MyAddressDetailsFragmentFactoryProvider myAddressDetailsInjectorProvider;

  /**
   * Map value for BonusesRegistrationFragment.class, built once per activity component in the
   * constructor.
   */
  public final BonusesRegistrationFragmentFactoryProvider bonusesRegistrationInjectorProvider;

  /**
   * Map value for BonusesTypeBasicFragment.class.
   */
  public final BonusesTypeBasicFragmentFactoryProvider bonusesTypeBasicInjectorProvider;

  /**
   * Map value for BonusesTypeVipFragment.class.
   */
  public final BonusesTypeVipFragmentFactoryProvider bonusesTypeVipInjectorProvider;

  /**
   * Map value for BonusInfoFragment.class.
   */
  public final BonusInfoFragmentFactoryProvider bonusInfoInjectorProvider;

  /**
   * Keyed by ServiceNotSupportedOverlayFragment.class; the field name drops the Overlay part, the
   * map key does not.
   */
  public final ServiceNotSupportedOverlayFragmentFactoryProvider serviceNotSupportedInjectorProvider;

  /**
   * Keyed by NoServiceZoneOverlayFragment.class, again under a shorter field name.
   */
  public final NoServiceZoneOverlayFragmentFactoryProvider noServiceZoneInjectorProvider;

  /**
   * Keyed by SearchOnMapFragment.class.
   */
  public final SearchOnMapFragmentFactoryProvider searchOnMapInjectorProvider;

  /**
   * Keyed by RangeOptionsFragment.class.
   */
  public final RangeOptionsFragmentFactoryProvider rangeOptionsInjectorProvider;

  /**
   * Keyed by WidgetListAddressFragment.class; its get() returns a new
   * WidgetListAddressFragmentSubcomponentFactory.
   */
  public final WidgetListAddressFragmentFactoryProvider widgetListAddressInjectorProvider;

  /**
   * Keyed by WidgetOrderCheckFragment.class; its get() returns a new
   * WidgetOrderCheckFragmentSubcomponentFactory.
   */
  public final WidgetOrderCheckFragmentFactoryProvider widgetOrderCheckInjectorProvider;

  /**
   * Keyed by the order-creation DestinationAddressesFragment.class.
   */
  public final DestinationAddressesFragmentFactoryProvider destinationAddressesInjectorProvider;

  /**
   * Keyed by OrderCreationMapFragment.class.
   */
  public final OrderCreationMapFragmentFactoryProvider orderCreationMapInjectorProvider;

  /**
   * Keyed by OrderCompletionFragment.class.
   */
  public final OrderCompletionFragmentFactoryProvider orderCompletionInjectorProvider;

  /**
   * Keyed by OrderProcessingFragment.class.
   */
  public final OrderProcessingFragmentFactoryProvider orderProcessingInjectorProvider;

  /**
   * Keyed by OrdersListFragment.class.
   */
  public final OrdersListFragmentFactoryProvider ordersListInjectorProvider;

  /**
   * Keyed by AddressDetailsEditFragment.class.
   */
  public final AddressDetailsEditFragmentFactoryProvider addressDetailsEditInjectorProvider;

  /**
   * Keyed by BonusPaymentFragment.class, imported from the app.order2 package unlike the other
   * fragment keys.
   */
  public final BonusPaymentFragmentFactoryProvider bonusPaymentInjectorProvider;

  /**
   * Keyed by PaymentSelectionFragment.class.
   */
  public final PaymentSelectionFragmentFactoryProvider paymentSelectionInjectorProvider;

  /**
   * Keyed by ReplenishmentSelectionFragment.class.
   */
  public final ReplenishmentSelectionFragmentFactoryProvider replenishmentSelectionInjectorProvider;

  /**
   * Keyed by ReplenishmentFragment.class.
   */
  public final ReplenishmentFragmentFactoryProvider replenishmentInjectorProvider;

  /**
   * Keyed by AdditionCardFragment.class; the provider class name omits the word Fragment.
   */
  public final AdditionCardFactoryProvider additionCardInjectorProvider;

  /**
   * Keyed by OrderWaitingFragment.class.
   */
  public final OrderWaitingFragmentFactoryProvider orderWaitingInjectorProvider;

  /**
   * Keyed by HistoryFragment.class.
   */
  public final HistoryFragmentFactoryProvider historyInjectorProvider;

  /**
   * Keyed by HistoryDetailsFragment.class.
   */
  public final HistoryDetailsFragmentFactoryProvider historyDetailsInjectorProvider;

  /**
   * Keyed by OrderProlongationFragment.class.
   */
  public final OrderProlongationFragmentFactoryProvider orderProlongationInjectorProvider;

  /**
   * Keyed by TimePickerFragment.class.
   */
  public final TimePickerFragmentFactoryProvider timePickerInjectorProvider;

  /**
   * Keyed by FailScreenFragment.class.
   */
  public final FailScreenFragmentFactoryProvider failScreenInjectorProvider;

  /**
   * Keyed by SlidingMenuFragment.class.
   */
  public final SlidingMenuFragmentFactoryProvider slidingMenuInjectorProvider;

  /**
   * Keyed by SettingsFragment.class.
   */
  public final SettingsFragmentFactoryProvider settingsInjectorProvider;

  /**
   * Keyed by GeocodingFragment.class.
   */
  public final GeocodingFragmentFactoryProvider geocodingInjectorProvider;

  /**
   * Keyed by TabGeocodingFragment.class, a separate key from GeocodingFragment.class, so the two
   * fragments get different providers.
   */
  public final TabGeocodingFragmentFactoryProvider tabGeocodingInjectorProvider;

  /**
   * Keyed by EditOrderOptionsFragment.class; its get() returns a new
   * EditOrderOptionsFragmentSubcomponentFactory.
   */
  public final EditOrderOptionsFragmentFactoryProvider editOrderOptionsInjectorProvider;

  /**
   * Keyed by RenriZoFragment.class; its get() returns a new RenriZoFragmentSubcomponentFactory.
   */
  public final RenriZoFragmentFactoryProvider renriZoInjectorProvider;

  /**
   * Keyed by AboutAppFragment.class; its get() returns a new AboutAppSubcomponentFactory.
   */
  public final AboutAppFragmentFactoryProvider aboutAppInjectorProvider;

  /**
   * Keyed by OsmMapFragment.class, apart from the Google map entry because lookup goes by the
   * fragment's class.
   */
  public final OsmMapFragmentFactoryProvider osmMapInjectorProvider;

  /**
   * Keyed by GoogleMapFragment.class.
   */
  public final GoogleMapFragmentFactoryProvider googleMapInjectorProvider;

  /**
   * Keyed by GalveTraFragment.class.
   */
  public final GalveTraFragmentFactoryProvider galveTraInjectorProvider;

  /**
   * Keyed by QrCodeGenerateFragment.class.
   */
  public final QrCodeGenerateFragmentFactoryProvider qrCodeGenerateInjectorProvider;

  /**
   * Keyed by DepartureMapFragment.class.
   */
  public final DepartureMapFragmentFactoryProvider departureMapInjectorProvider;

  /**
   * Keyed by MapImplementationFragment.class.
   */
  public final MapImplementationFragmentFactoryProvider mapImplementationInjectorProvider;

  /**
   * Keyed by OneScreenOrderCreationFragment.class.
   */
  public final OneScreenOrderCreationFragmentFactoryProvider oneScreenOrderCreationInjectorProvider;

  /**
   * Keyed by PromoCodeFragment.class.
   */
  public final PromoCodeFragmentFactoryProvider promoCodeInjectorProvider;

  /**
   * Keyed by TestMapFragment.class.
   */
  public final TestMapFragmentFactoryProvider testMapInjectorProvider;

  /**
   * Keyed by HitchhikingFilterFragment.class; the provider class name omits the word Fragment.
   */
  public final HitchhikingFilterFactoryProvider hitchhikingFilterInjectorProvider;

  /**
   * Keyed by MyOrdersFragment.class.
   */
  public final MyOrdersFragmentFactoryProvider myOrdersInjectorProvider;

  /**
   * Keyed by HitchhikingCreateTicketFragment.class.
   */
  public final HitchhikingCreateTicketFactoryProvider hitchhikingCreateTicketInjectorProvider;

  /**
   * Keyed by HitchhikingEditTicketFragment.class.
   */
  public final HitchhikingEditTicketFactoryProvider hitchhikingEditTicketInjectorProvider;

  /**
   * Keyed by RatingFragment.class.
   */
  public final RatingFragmentFactoryProvider ratingInjectorProvider;

  /**
   * Keyed by SplashFragment.class.
   */
  public final SplashFragmentFactoryProvider splashInjectorProvider;

  /**
   * Keyed by the order-processing ProcessingDestinationAddressFragment.class, distinct from
   * destinationAddressesInjectorProvider, which serves the order-creation
   * DestinationAddressesFragment.
   */
  public final ProcessingDestinationAddressFragmentFactoryProvider processingDestinationAddressInjectorProvider;

  /**
   * Takes only the app component; every provider below receives this component rather than the app
   * component and reaches appComponent through it.
   */
  public ActivityComponent(AppComponent2 appComponent) {
    // Stored first; buildFragmentInjectors and inject read its providers, and the providers read
    // it through mainSubcomponent.appComponent.
    this.appComponent = appComponent;

    // ChatFragmentInjectorFactoryProvider only stores this reference here; appComponent and self
    // are read later in its get(), after construction has set them.
    this.chatInjectorProvider = new ChatFragmentInjectorFactoryProvider(this);

    this.agreementInjectorProvider = new AgreementFactoryProvider(this);

    this.loginInjectorProvider = new LoginFragmentFactoryProvider(this);

    this.confirmRegistrationInjectorProvider = new ConfirmRegistrationFragmentFactoryProvider(this);

    this.profileInjectorProvider = new ProfileFragmentFactoryProvider(this);

    this.editProfileEmailInjectorProvider = new EditProfileEmailFragmentFactoryProvider(this);

    this.editProfileNameInjectorProvider = new EditProfileNameFragmentFactoryProvider(this);

    this.myAddressInjectorProvider = new MyAddressFragmentFactoryProvider(this);

    this.myAddressDetailsInjectorProvider = new MyAddressDetailsFragmentFactoryProvider(this);

    this.bonusesRegistrationInjectorProvider = new BonusesRegistrationFragmentFactoryProvider(this);

    this.bonusesTypeBasicInjectorProvider = new BonusesTypeBasicFragmentFactoryProvider(this);

    this.bonusesTypeVipInjectorProvider = new BonusesTypeVipFragmentFactoryProvider(this);

    this.bonusInfoInjectorProvider = new BonusInfoFragmentFactoryProvider(this);

    this.serviceNotSupportedInjectorProvider = new ServiceNotSupportedOverlayFragmentFactoryProvider(this);

    this.noServiceZoneInjectorProvider = new NoServiceZoneOverlayFragmentFactoryProvider(this);

    this.searchOnMapInjectorProvider = new SearchOnMapFragmentFactoryProvider(this);

    this.rangeOptionsInjectorProvider = new RangeOptionsFragmentFactoryProvider(this);

    this.widgetListAddressInjectorProvider = new WidgetListAddressFragmentFactoryProvider(this);

    this.widgetOrderCheckInjectorProvider = new WidgetOrderCheckFragmentFactoryProvider(this);

    this.destinationAddressesInjectorProvider = new DestinationAddressesFragmentFactoryProvider(this);

    this.orderCreationMapInjectorProvider = new OrderCreationMapFragmentFactoryProvider(this);

    this.orderCompletionInjectorProvider = new OrderCompletionFragmentFactoryProvider(this);

    this.orderProcessingInjectorProvider = new OrderProcessingFragmentFactoryProvider(this);

    this.ordersListInjectorProvider = new OrdersListFragmentFactoryProvider(this);

    this.addressDetailsEditInjectorProvider = new AddressDetailsEditFragmentFactoryProvider(this);

    this.bonusPaymentInjectorProvider = new BonusPaymentFragmentFactoryProvider(this);

    this.paymentSelectionInjectorProvider = new PaymentSelectionFragmentFactoryProvider(this);

    this.replenishmentSelectionInjectorProvider = new ReplenishmentSelectionFragmentFactoryProvider(this);

    this.replenishmentInjectorProvider = new ReplenishmentFragmentFactoryProvider(this);

    this.additionCardInjectorProvider = new AdditionCardFactoryProvider(this);

    this.orderWaitingInjectorProvider = new OrderWaitingFragmentFactoryProvider(this);

    this.historyInjectorProvider = new HistoryFragmentFactoryProvider(this);

    this.historyDetailsInjectorProvider = new HistoryDetailsFragmentFactoryProvider(this);

    this.orderProlongationInjectorProvider = new OrderProlongationFragmentFactoryProvider(this);

    this.timePickerInjectorProvider = new TimePickerFragmentFactoryProvider(this);

    this.failScreenInjectorProvider = new FailScreenFragmentFactoryProvider(this);

    this.slidingMenuInjectorProvider = new SlidingMenuFragmentFactoryProvider(this);

    this.settingsInjectorProvider = new SettingsFragmentFactoryProvider(this);

    this.geocodingInjectorProvider = new GeocodingFragmentFactoryProvider(this);

    this.tabGeocodingInjectorProvider = new TabGeocodingFragmentFactoryProvider(this);

    this.editOrderOptionsInjectorProvider = new EditOrderOptionsFragmentFactoryProvider(this);

    this.renriZoInjectorProvider = new RenriZoFragmentFactoryProvider(this);

    // AboutAppFragmentFactoryProvider builds no factory here either; one is made only when its
    // get() runs.
    this.aboutAppInjectorProvider = new AboutAppFragmentFactoryProvider(this);

    this.osmMapInjectorProvider = new OsmMapFragmentFactoryProvider(this);

    this.googleMapInjectorProvider = new GoogleMapFragmentFactoryProvider(this);

    this.galveTraInjectorProvider = new GalveTraFragmentFactoryProvider(this);

    this.qrCodeGenerateInjectorProvider = new QrCodeGenerateFragmentFactoryProvider(this);

    this.departureMapInjectorProvider = new DepartureMapFragmentFactoryProvider(this);

    this.mapImplementationInjectorProvider = new MapImplementationFragmentFactoryProvider(this);

    this.oneScreenOrderCreationInjectorProvider = new OneScreenOrderCreationFragmentFactoryProvider(this);

    this.promoCodeInjectorProvider = new PromoCodeFragmentFactoryProvider(this);

    this.testMapInjectorProvider = new TestMapFragmentFactoryProvider(this);

    this.hitchhikingFilterInjectorProvider = new HitchhikingFilterFactoryProvider(this);

    this.myOrdersInjectorProvider = new MyOrdersFragmentFactoryProvider(this);

    this.hitchhikingCreateTicketInjectorProvider = new HitchhikingCreateTicketFactoryProvider(this);

    this.hitchhikingEditTicketInjectorProvider = new HitchhikingEditTicketFactoryProvider(this);

    this.ratingInjectorProvider = new RatingFragmentFactoryProvider(this);

    this.splashInjectorProvider = new SplashFragmentFactoryProvider(this);

    // Last of the 59 providers; buildFragmentInjectors lists them by hand, so a provider field
    // added here is reachable by class only once it is also put into that map.
    this.processingDestinationAddressInjectorProvider = new ProcessingDestinationAddressFragmentFactoryProvider(this);
  }

  // Maps each injectable class to the provider of its injector factory.
  public final dagger.android.DispatchingAndroidInjector<Object> buildFragmentInjectors() {
    // The expected size 61 matches the puts below: the 59 provider fields of this class plus two
    // providers taken from the app component.
    Map map = CollectionUtils.newHashMapWithExpectedSize(61);
    // The activity's own injector factory and the messaging service's come from the app component,
    // not from fields of this class.
    map.put(MainActivity.class, appComponent.mainActivityInjectorFactoryProvider);
    map.put(GarteBexFirebaseMessagingService.class, appComponent.firebaseMessagingServiceInjectorFactoryProvider);
    // From here on every value is a provider field built in the constructor; the keys are distinct
    // classes, so no put overwrites another.
    map.put(ChatFragment.class, chatInjectorProvider);
    map.put(AgreementFragment.class, agreementInjectorProvider);
    map.put(LoginFragment.class, loginInjectorProvider);
    map.put(ConfirmRegistrationFragment.class, confirmRegistrationInjectorProvider);
    map.put(ProfileFragment.class, profileInjectorProvider);
    map.put(EditProfileEmailFragment.class, editProfileEmailInjectorProvider);
    map.put(EditProfileNameFragment.class, editProfileNameInjectorProvider);
    map.put(MyAddressFragment.class, myAddressInjectorProvider);
    map.put(MyAddressDetailsFragment.class, myAddressDetailsInjectorProvider);
    map.put(BonusesRegistrationFragment.class, bonusesRegistrationInjectorProvider);
    map.put(BonusesTypeBasicFragment.class, bonusesTypeBasicInjectorProvider);
    map.put(BonusesTypeVipFragment.class, bonusesTypeVipInjectorProvider);
    map.put(BonusInfoFragment.class, bonusInfoInjectorProvider);
    map.put(ServiceNotSupportedOverlayFragment.class, serviceNotSupportedInjectorProvider);
    map.put(NoServiceZoneOverlayFragment.class, noServiceZoneInjectorProvider);
    map.put(SearchOnMapFragment.class, searchOnMapInjectorProvider);
    map.put(RangeOptionsFragment.class, rangeOptionsInjectorProvider);
    map.put(WidgetListAddressFragment.class, widgetListAddressInjectorProvider);
    map.put(WidgetOrderCheckFragment.class, widgetOrderCheckInjectorProvider);
    map.put(DestinationAddressesFragment.class, destinationAddressesInjectorProvider);
    map.put(OrderCreationMapFragment.class, orderCreationMapInjectorProvider);
    map.put(OrderCompletionFragment.class, orderCompletionInjectorProvider);
    map.put(OrderProcessingFragment.class, orderProcessingInjectorProvider);
    map.put(OrdersListFragment.class, ordersListInjectorProvider);
    map.put(AddressDetailsEditFragment.class, addressDetailsEditInjectorProvider);
    map.put(BonusPaymentFragment.class, bonusPaymentInjectorProvider);
    map.put(PaymentSelectionFragment.class, paymentSelectionInjectorProvider);
    map.put(ReplenishmentSelectionFragment.class, replenishmentSelectionInjectorProvider);
    map.put(ReplenishmentFragment.class, replenishmentInjectorProvider);
    map.put(AdditionCardFragment.class, additionCardInjectorProvider);
    map.put(OrderWaitingFragment.class, orderWaitingInjectorProvider);
    map.put(HistoryFragment.class, historyInjectorProvider);
    map.put(HistoryDetailsFragment.class, historyDetailsInjectorProvider);
    map.put(OrderProlongationFragment.class, orderProlongationInjectorProvider);
    map.put(TimePickerFragment.class, timePickerInjectorProvider);
    map.put(FailScreenFragment.class, failScreenInjectorProvider);
    map.put(SlidingMenuFragment.class, slidingMenuInjectorProvider);
    map.put(SettingsFragment.class, settingsInjectorProvider);
    map.put(GeocodingFragment.class, geocodingInjectorProvider);
    map.put(TabGeocodingFragment.class, tabGeocodingInjectorProvider);
    map.put(EditOrderOptionsFragment.class, editOrderOptionsInjectorProvider);
    map.put(RenriZoFragment.class, renriZoInjectorProvider);
    map.put(AboutAppFragment.class, aboutAppInjectorProvider);
    map.put(OsmMapFragment.class, osmMapInjectorProvider);
    map.put(GoogleMapFragment.class, googleMapInjectorProvider);
    map.put(GalveTraFragment.class, galveTraInjectorProvider);
    map.put(QrCodeGenerateFragment.class, qrCodeGenerateInjectorProvider);
    map.put(DepartureMapFragment.class, departureMapInjectorProvider);
    map.put(MapImplementationFragment.class, mapImplementationInjectorProvider);
    map.put(OneScreenOrderCreationFragment.class, oneScreenOrderCreationInjectorProvider);
    map.put(PromoCodeFragment.class, promoCodeInjectorProvider);
    map.put(TestMapFragment.class, testMapInjectorProvider);
    map.put(HitchhikingFilterFragment.class, hitchhikingFilterInjectorProvider);
    map.put(MyOrdersFragment.class, myOrdersInjectorProvider);
    map.put(HitchhikingCreateTicketFragment.class, hitchhikingCreateTicketInjectorProvider);
    map.put(HitchhikingEditTicketFragment.class, hitchhikingEditTicketInjectorProvider);
    map.put(RatingFragment.class, ratingInjectorProvider);
    map.put(SplashFragment.class, splashInjectorProvider);
    map.put(ProcessingDestinationAddressFragment.class, processingDestinationAddressInjectorProvider);
    // With 61 entries put above, map is wrapped read-only, so nothing can add or remove entries
    // through classKeyedInjectors.
    Map classKeyedInjectors = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
    // No string keys are registered, so lookups go by the injected object's class alone.
    Map stringKeyedInjectors = Collections.EMPTY_MAP;
    // The dispatcher looks up an object's runtime class, calls get() on the matching provider for
    // a new factory, then has that factory create the injector; an object whose class has no entry
    // makes its inject throw IllegalArgumentException.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
  }

  /**
   * Fills the activity's fields in order: navigator holder, fragment dispatcher, then presenter; a
   * second call replaces all three with newly built or fetched objects.
   */
  @Override
  public final void inject(MainActivity activity) {
    // The navigator holder is taken from the app component rather than built here.
    activity.navigatorHolder = (NavigatorHolder) appComponent.navigatorHolderProvider.get();
    // A fresh dispatcher is built on every inject call; it holds providers, not factories, so
    // factories are created only when a fragment is injected.
    activity.dispatchingAndroidInjector = buildFragmentInjectors();
    // get() returns Object here, so each value is cast at run time and a provider yielding another
    // type throws ClassCastException; the four dependency methods need no cast, and a new
    // presenter is created per call.
    activity.presenter = new MainPresenter((ru.terrakok.cicerone.Router) appComponent.routerProvider.get(),
        (EventBus) appComponent.eventBusProvider.get(), appComponent.thirdMainPresenterDependency(),
        appComponent.fourthMainPresenterDependency(), (ProfileUseCase) appComponent.profileUseCaseProvider.get(),
        (FirebaseUseCase) appComponent.firebaseUseCaseProvider.get(), appComponent.seventhMainPresenterDependency(),
        appComponent.eighthMainPresenterDependency(), (OrderUseCase) appComponent.orderUseCaseProvider.get(),
        (OrderProcessingUseCase) appComponent.orderProcessingUseCaseProvider.get(),
        (MediaUseCase) appComponent.mediaUseCaseProvider.get());
  }
}
