/*
 * Wires dependencies into the app's fragment screens: one class stands in for every fragment
 * subcomponent interface it implements, and the caseId given at construction picks which screen an
 * instance serves. A caller builds it with the application-level AppComponent2, the activity-level
 * ActivityComponent and a case number, then passes the fragment to inject. inject casts the
 * fragment to the type tied to that case and hands it to a private method that sets two fields: a
 * fragment injector from the activity component, and a new presenter whose constructor arguments
 * come from the application component's providers and accessor methods. No presenter or dependency
 * is kept in this class, so each injection builds a fresh presenter and asks the providers again.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import android.content.Context;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindCodeGenerateFragment.QrCodeGenerateFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindDestinationMapFragment.SearchOnMapFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindHomeScreenFragment.OrdersListFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindNoServiceZoneOverlayFragment.NoServiceZoneOverlayFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindOneScreenOrderCreationFragment.OneScreenOrderCreationFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindOrderCompletionFragment.OrderCompletionFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindOrderCreationMapFragment.OrderCreationMapFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindOrderProcessingFragment.OrderProcessingFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindOrderProlongationFragment.OrderProlongationFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindPaymentSelectionFragment.PaymentSelectionFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindProcessingDestinationAddressFragment.ProcessingDestinationAddressFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindProfileFragment.ProfileFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindPromoCodeFragment.PromoCodeFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindRangeOptionsFragment.RangeOptionsFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindRatingFragment.RatingFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindReplenishmentFragment.ReplenishmentFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindReplenishmentSelectionFragment.ReplenishmentSelectionFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindServiceNotSupportedOverlayFragment.ServiceNotSupportedOverlayFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindSettingsFragment.SettingsFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindShowCheckWidgetFragment.WidgetOrderCheckFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindSlidingMenuFragment.SlidingMenuFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindSplashFragment.SplashFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindTabGeocodingFragment.TabGeocodingFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindTaxiWaitingFragment.OrderWaitingFragmentSubcomponent;
import com.gartebex.di.module.FragmentsModule_BindTimePickerFragment.TimePickerFragmentSubcomponent;
import com.gartebex.domain.usecases.EstimationsUseCase;
import com.gartebex.domain.usecases.FirebaseUseCase;
import com.gartebex.domain.usecases.HistoryUseCase;
import com.gartebex.domain.usecases.HitchhikerUseCase;
import com.gartebex.domain.usecases.MyAddressesUseCase;
import com.gartebex.domain.usecases.OrderProcessingUseCase;
import com.gartebex.domain.usecases.OrderUseCase;
import com.gartebex.domain.usecases.ProfileUseCase;
import com.gartebex.domain.usecases.PromoCodeUseCase;
import com.gartebex.ui.common.serviceNotSupported.NoServiceZoneOverlayFragment;
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedOverlayFragment;
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedPresenter;
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment;
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckPresenter;
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment;
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGeneratePresenter;
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment;
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingPresenter;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter;
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment;
import com.gartebex.ui.main.orderCompletion.OrderCompletionPresenter;
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment;
import com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter;
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment;
import com.gartebex.ui.main.orderOptions.RangeOptionsPresenter;
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment;
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter;
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment;
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressPresenter;
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment;
import com.gartebex.ui.main.orderProlongation.OrderProlongationPresenter;
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment;
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingPresenter;
import com.gartebex.ui.main.ordersList.OrdersListFragment;
import com.gartebex.ui.main.ordersList.OrdersListPresenter;
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment;
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentPresenter;
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment;
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionPresenter;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter;
import com.gartebex.ui.main.profileScreen.ProfileFragment;
import com.gartebex.ui.main.profileScreen.ProfilePresenter;
import com.gartebex.ui.main.promoCode.PromoCodeFragment;
import com.gartebex.ui.main.promoCode.PromoCodePresenter;
import com.gartebex.ui.main.rating.RatingFragment;
import com.gartebex.ui.main.rating.RatingPresenter;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapPresenter;
import com.gartebex.ui.main.settings.SettingsFragment;
import com.gartebex.ui.main.settings.SettingsPresenter;
import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment;
import com.gartebex.ui.main.slidingMenu.SlidingMenuPresenter;
import com.gartebex.ui.main.splash.SplashFragment;
import com.gartebex.ui.main.splash.SplashPresenter;
import com.gartebex.ui.main.timePicker.TimePickerFragment;
import com.gartebex.ui.main.timePicker.TimePickerPresenter;
import events.EventBus;
import app.order.GeneralUseCases;
import app.order.GeocodingUseCaseImpl;
import app.order.OrderProcessor;
import app.repository.CompositeDataSource;
import ru.terrakok.cicerone.Router;
import app.tariffs.TariffEstimationsController;

/**
 * Implements all 25 fragment subcomponent interfaces at once, so a single class serves every
 * screen and only caseId tells instances apart. For example, an instance built with caseId 14
 * routes inject(ratingFragment) to injectRatingFragment. If the same instance is given a
 * SplashFragment instead, the cast in inject throws ClassCastException before any field is set.
 */
public final class FragmentSubcomponentImpl2 implements FragmentsModule_BindNoServiceZoneOverlayFragment.NoServiceZoneOverlayFragmentSubcomponent, FragmentsModule_BindOneScreenOrderCreationFragment.OneScreenOrderCreationFragmentSubcomponent, FragmentsModule_BindOrderCompletionFragment.OrderCompletionFragmentSubcomponent, FragmentsModule_BindOrderCreationMapFragment.OrderCreationMapFragmentSubcomponent, FragmentsModule_BindOrderProcessingFragment.OrderProcessingFragmentSubcomponent, FragmentsModule_BindOrderProlongationFragment.OrderProlongationFragmentSubcomponent, FragmentsModule_BindTaxiWaitingFragment.OrderWaitingFragmentSubcomponent, FragmentsModule_BindHomeScreenFragment.OrdersListFragmentSubcomponent, FragmentsModule_BindPaymentSelectionFragment.PaymentSelectionFragmentSubcomponent, FragmentsModule_BindProcessingDestinationAddressFragment.ProcessingDestinationAddressFragmentSubcomponent, FragmentsModule_BindProfileFragment.ProfileFragmentSubcomponent, FragmentsModule_BindPromoCodeFragment.PromoCodeFragmentSubcomponent, FragmentsModule_BindCodeGenerateFragment.QrCodeGenerateFragmentSubcomponent, FragmentsModule_BindRangeOptionsFragment.RangeOptionsFragmentSubcomponent, FragmentsModule_BindRatingFragment.RatingFragmentSubcomponent, FragmentsModule_BindReplenishmentFragment.ReplenishmentFragmentSubcomponent, FragmentsModule_BindReplenishmentSelectionFragment.ReplenishmentSelectionFragmentSubcomponent, FragmentsModule_BindDestinationMapFragment.SearchOnMapFragmentSubcomponent, FragmentsModule_BindServiceNotSupportedOverlayFragment.ServiceNotSupportedOverlayFragmentSubcomponent, FragmentsModule_BindSettingsFragment.SettingsFragmentSubcomponent, FragmentsModule_BindSlidingMenuFragment.SlidingMenuFragmentSubcomponent, FragmentsModule_BindSplashFragment.SplashFragmentSubcomponent, FragmentsModule_BindTabGeocodingFragment.TabGeocodingFragmentSubcomponent, FragmentsModule_BindTimePickerFragment.TimePickerFragmentSubcomponent, FragmentsModule_BindShowCheckWidgetFragment.WidgetOrderCheckFragmentSubcomponent {
  // Supplies every presenter dependency in this class, either through provider fields read with
  // get() or through accessor methods such as service(), payInfo(), includedBinding() and
  // generalUseCases().
  public final AppComponent2 component;

  // Used here only for buildFragmentInjectors(), called once at the start of every injection
  // method.
  public final ActivityComponent parentComponent;

  // Selects which fragment type this subcomponent injects.
  public final int caseId;

  // Stores its three arguments and checks none of them. Any int is accepted as caseId; a value
  // outside 0 to 23 is not rejected here but falls to the default branch of inject.
  public FragmentSubcomponentImpl2(AppComponent2 component, ActivityComponent parentComponent,
      int caseId) {
    this.caseId = caseId;
    this.component = component;
    this.parentComponent = parentComponent;
  }

  // dest is typed Object, so the compiler cannot check it. The precondition is that its runtime
  // class matches the fragment type for this instance's caseId; the explicit casts enforce this at
  // run time.
  @Override
  public void inject(Object dest) {
    // The numbering follows the alphabetical order of the fragment subcomponent names, with the
    // widget check screen last. Changing a number here means changing every place that constructs
    // this class with that number.
    switch (this.caseId) {
      case 0:
        injectNoServiceZoneOverlayFragment((NoServiceZoneOverlayFragment) dest);
        break;
      case 1:
        injectOneScreenOrderCreationFragment((OneScreenOrderCreationFragment) dest);
        break;
      case 2:
        injectOrderCompletionFragment((OrderCompletionFragment) dest);
        break;
      case 3:
        injectOrderCreationMapFragment((OrderCreationMapFragment) dest);
        break;
      case 4:
        injectOrderProcessingFragment((OrderProcessingFragment) dest);
        break;
      case 5:
        injectOrderProlongationFragment((OrderProlongationFragment) dest);
        break;
      case 6:
        injectOrderWaitingFragment((OrderWaitingFragment) dest);
        break;
      case 7:
        injectOrdersListFragment((OrdersListFragment) dest);
        break;
      case 8:
        injectPaymentSelectionFragment((PaymentSelectionFragment) dest);
        break;
      case 9:
        injectProcessingDestinationAddressFragment((ProcessingDestinationAddressFragment) dest);
        break;
      case 10:
        injectProfileFragment((ProfileFragment) dest);
        break;
      case 11:
        injectPromoCodeFragment((PromoCodeFragment) dest);
        break;
      case 12:
        injectQrCodeGenerateFragment((QrCodeGenerateFragment) dest);
        break;
      case 13:
        injectRangeOptionsFragment((RangeOptionsFragment) dest);
        break;
      case 14:
        injectRatingFragment((RatingFragment) dest);
        break;
      case 15:
        injectReplenishmentFragment((ReplenishmentFragment) dest);
        break;
      case 16:
        injectReplenishmentSelectionFragment((ReplenishmentSelectionFragment) dest);
        break;
      case 17:
        injectSearchOnMapFragment((SearchOnMapFragment) dest);
        break;
      case 18:
        injectServiceNotSupportedOverlayFragment((ServiceNotSupportedOverlayFragment) dest);
        break;
      case 19:
        injectSettingsFragment((SettingsFragment) dest);
        break;
      case 20:
        injectSlidingMenuFragment((SlidingMenuFragment) dest);
        break;
      case 21:
        injectSplashFragment((SplashFragment) dest);
        break;
      case 22:
        injectTabGeocodingFragment((TabGeocodingFragment) dest);
        break;
      case 23:
        injectTimePickerFragment((TimePickerFragment) dest);
        break;
      // Catches 24 and also every other unlisted value, negative ones included. For example,
      // caseId 99 or -1 both treat dest as a WidgetOrderCheckFragment, so a wrong number shows up
      // as a ClassCastException rather than a missing case.
      default:
        injectWidgetOrderCheckFragment((WidgetOrderCheckFragment) dest);
        break;
    }
  }

  // Builds the same presenter class as the service-not-supported overlay, from includedBinding()
  // alone. This is one of four screens here whose presenter receives no Router.
  private NoServiceZoneOverlayFragment injectNoServiceZoneOverlayFragment(NoServiceZoneOverlayFragment instance) {
    // Every injection method assigns this field first and the presenter second. Each call asks the
    // parent component for a new injector set instead of reusing one, because this class keeps no
    // state beyond its three final fields.
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // A new presenter is created on each injection, so re-injecting the same fragment replaces its
    // previous presenter object.
    instance.presenter = new ServiceNotSupportedPresenter(component.includedBinding());
    return instance;
  }

  // Same dependency set as the map-based order creation screen, plus estimations, order processing
  // and a GeneralUseCases of its own. The TariffEstimationsController is fetched
  // separately from the presenter and assigned to its own field.
  private OneScreenOrderCreationFragment injectOneScreenOrderCreationFragment(OneScreenOrderCreationFragment instance) {
    // Same first step as every other screen: the activity-level injector is assigned before any
    // application-level dependency is requested.
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // GeneralUseCases is constructed directly here instead of coming from
    // component.generalUseCases(), so this presenter gets a new instance wrapping the composite
    // data source each time.
    instance.presenter = new OneScreenOrderCreationPresenter((EventBus) component.eventBusProvider.get(), (OrderUseCase) component.orderUseCaseProvider.get(), component.orderCreationUseCases(), (ProfileUseCase) component.profileUseCaseProvider.get(), component.loyaltyProgramUseCase(), component.payInfo(), (Router) component.routerProvider.get(), component.service(), component.includedBinding(), (EstimationsUseCase) component.estimationsUseCaseProvider.get(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get(), new GeneralUseCases((CompositeDataSource) component.compositeDataSourceProvider.get()), (MyAddressesUseCase) component.myAddressesUseCaseProvider.get());
    // The controller is not passed into the presenter. The fragment therefore holds two
    // collaborators that share state only if the provider returns the same object that the
    // presenter reaches by other means.
    instance.tariffPresenter = (TariffEstimationsController) component.tariffEstimationsControllerProvider.get();
    return instance;
  }

  // Completion screen. Unlike the one-screen creation flow, it takes GeneralUseCases from
  // component.generalUseCases() instead of building one.
  private OrderCompletionFragment injectOrderCompletionFragment(OrderCompletionFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Java evaluates arguments left to right, so the router provider is asked first and the event
    // bus provider last; reordering arguments also reorders these provider calls.
    instance.presenter = new OrderCompletionPresenter((Router) component.routerProvider.get(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get(), (OrderUseCase) component.orderUseCaseProvider.get(), component.service(), component.generalUseCases(), (EventBus) component.eventBusProvider.get());
    return instance;
  }

  // Map-based order creation. The one-screen variant's dependency list is this one with
  // estimations, order processing and a local GeneralUseCases inserted between includedBinding()
  // and MyAddressesUseCase.
  private OrderCreationMapFragment injectOrderCreationMapFragment(OrderCreationMapFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Ten arguments. The order must match the OrderCreationMapPresenter constructor, because
    // several come from untyped provider results that are only cast, so a swapped position fails
    // at the cast or at compile time.
    instance.presenter = new OrderCreationMapPresenter((EventBus) component.eventBusProvider.get(), (OrderUseCase) component.orderUseCaseProvider.get(), component.orderCreationUseCases(), (ProfileUseCase) component.profileUseCaseProvider.get(), component.loyaltyProgramUseCase(), component.payInfo(), (Router) component.routerProvider.get(), component.service(), component.includedBinding(), (MyAddressesUseCase) component.myAddressesUseCaseProvider.get());
    // Same controller provider as the one-screen flow, and likewise read after the presenter is
    // built and stored in a field of its own.
    instance.tariffPresenter = (TariffEstimationsController) component.tariffEstimationsControllerProvider.get();
    return instance;
  }

  // This presenter takes four GeneralUseCases values: two built here, then
  // two from component.generalUseCases(). Constructor order decides which parameter receives
  // which, so the argument order must not be rearranged.
  private OrderProcessingFragment injectOrderProcessingFragment(OrderProcessingFragment instance) {
    // As in every method, the injector is set before the thirteen presenter dependencies are
    // gathered.
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // compositeDataSourceProvider.get() is called once for each of the two GeneralUseCases built
    // inline, so there are two calls in this statement. This is also the only place here that
    // reads contextProvider, and the cast to Context is the first argument evaluated.
    instance.presenter = new OrderProcessingPresenter((Context) component.contextProvider.get(), (EventBus) component.eventBusProvider.get(), (Router) component.routerProvider.get(), component.service(), new GeneralUseCases((CompositeDataSource) component.compositeDataSourceProvider.get()), new GeneralUseCases((CompositeDataSource) component.compositeDataSourceProvider.get()), component.payInfo(), component.generalUseCases(), component.generalUseCases(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get(), (OrderUseCase) component.orderUseCaseProvider.get(), component.includedBinding(), (MyAddressesUseCase) component.myAddressesUseCaseProvider.get());
    return instance;
  }

  // Prolongation screen. Its presenter takes router, event bus and order processing use case in
  // exactly the order the waiting screen uses.
  private OrderProlongationFragment injectOrderProlongationFragment(OrderProlongationFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Three dependencies only; no order use case, service or payment information reaches this
    // presenter.
    instance.presenter = new OrderProlongationPresenter((Router) component.routerProvider.get(), (EventBus) component.eventBusProvider.get(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get());
    return instance;
  }

  // Waiting screen, reached through the TaxiWaiting subcomponent interface. Its body matches the
  // prolongation screen apart from the presenter class.
  private OrderWaitingFragment injectOrderWaitingFragment(OrderWaitingFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    instance.presenter = new OrderWaitingPresenter((Router) component.routerProvider.get(), (EventBus) component.eventBusProvider.get(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get());
    return instance;
  }

  // Orders list screen, reached through the HomeScreen subcomponent interface.
  private OrdersListFragment injectOrdersListFragment(OrdersListFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // The order processing use case comes first and the router last. These are the only
    // dependencies besides component.generalUseCases().
    instance.presenter = new OrdersListPresenter((OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get(), component.generalUseCases(), (Router) component.routerProvider.get());
    return instance;
  }

  // Payment selection needs both the order use case and the order processing use case, plus
  // payInfo() and the event bus.
  private PaymentSelectionFragment injectPaymentSelectionFragment(PaymentSelectionFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Six arguments evaluated left to right: router, event bus, service, order use case, payInfo,
    // order processing use case.
    instance.presenter = new PaymentSelectionPresenter((Router) component.routerProvider.get(), (EventBus) component.eventBusProvider.get(), component.service(), (OrderUseCase) component.orderUseCaseProvider.get(), component.payInfo(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get());
    return instance;
  }

  // Destination address editing during order processing. It needs no event bus and no payment
  // information.
  private ProcessingDestinationAddressFragment injectProcessingDestinationAddressFragment(ProcessingDestinationAddressFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Four arguments, with the router last, unlike most presenters here, which take it first.
    instance.presenter = new ProcessingDestinationAddressPresenter((OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get(), (OrderUseCase) component.orderUseCaseProvider.get(), component.service(), (Router) component.routerProvider.get());
    return instance;
  }

  // Profile screen presenter built from five dependencies, including the shared accessor for
  // GeneralUseCases.
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Router, event bus, order processing, general use cases, then the profile use case, in this
    // exact constructor order.
    instance.presenter = new ProfilePresenter((Router) component.routerProvider.get(), (EventBus) component.eventBusProvider.get(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get(), component.generalUseCases(), (ProfileUseCase) component.profileUseCaseProvider.get());
    return instance;
  }

  // This is the only screen that reads promoCodeUseCaseProvider.
  private PromoCodeFragment injectPromoCodeFragment(PromoCodeFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // The loyalty program use case comes from an accessor method, not a provider, so no cast is
    // needed for it.
    instance.presenter = new PromoCodePresenter((PromoCodeUseCase) component.promoCodeUseCaseProvider.get(), component.loyaltyProgramUseCase(), component.generalUseCases(), (Router) component.routerProvider.get());
    return instance;
  }

  // QR code screen. Its presenter is built from the router alone, like the replenishment screen.
  private QrCodeGenerateFragment injectQrCodeGenerateFragment(QrCodeGenerateFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    instance.presenter = new QrCodeGeneratePresenter((Router) component.routerProvider.get());
    return instance;
  }

  // Range options screen. This is the only method that stores a dependency in a local variable
  // before building the presenter.
  private RangeOptionsFragment injectRangeOptionsFragment(RangeOptionsFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // The router is obtained before the other dependencies.
    Router router = (Router) component.routerProvider.get();
    // The presenter still receives the router as its last argument. Inlining the local would
    // change only when the router provider is asked relative to the other two, not what the
    // presenter receives.
    instance.presenter = new RangeOptionsPresenter((OrderUseCase) component.orderUseCaseProvider.get(), component.service(), router);
    return instance;
  }

  // Rating screen. This is the only place here that builds an OrderProcessor.
  private RatingFragment injectRatingFragment(RatingFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // The OrderProcessor wraps the composite data source directly instead of coming from
    // orderProcessingUseCaseProvider, so each rating presenter gets its own processor object.
    instance.presenter = new RatingPresenter((Router) component.routerProvider.get(), new OrderProcessor((CompositeDataSource) component.compositeDataSourceProvider.get()), component.generalUseCases(), (EventBus) component.eventBusProvider.get());
    return instance;
  }

  // Replenishment screen. Its presenter is built from the router alone.
  private ReplenishmentFragment injectReplenishmentFragment(ReplenishmentFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // One dependency, so provider call order does not matter here.
    instance.presenter = new ReplenishmentPresenter((Router) component.routerProvider.get());
    return instance;
  }

  // Replenishment method selection needs the router and payInfo(), and nothing else.
  private ReplenishmentSelectionFragment injectReplenishmentSelectionFragment(ReplenishmentSelectionFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // payInfo() is an accessor method, not a provider field, so it is passed without a cast.
    instance.presenter = new ReplenishmentSelectionPresenter((Router) component.routerProvider.get(), component.payInfo());
    return instance;
  }

  // Search-on-map screen, reached through the DestinationMap subcomponent interface.
  private SearchOnMapFragment injectSearchOnMapFragment(SearchOnMapFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Seven arguments. It draws on both order use cases and the addresses use case, with
    // includedBinding() third.
    instance.presenter = new SearchOnMapPresenter((Router) component.routerProvider.get(), component.service(), component.includedBinding(), (OrderUseCase) component.orderUseCaseProvider.get(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get(), (EventBus) component.eventBusProvider.get(), (MyAddressesUseCase) component.myAddressesUseCaseProvider.get());
    return instance;
  }

  // Its body is identical to the no-service-zone overlay. The two fragment types differ, but their
  // presenters are built the same way.
  private ServiceNotSupportedOverlayFragment injectServiceNotSupportedOverlayFragment(ServiceNotSupportedOverlayFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // includedBinding() is the only input, the same as at the other overlay.
    instance.presenter = new ServiceNotSupportedPresenter(component.includedBinding());
    return instance;
  }

  // Settings screen. Its presenter gets general use cases first and the router last.
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Four arguments: general use cases, service, order use case, router.
    instance.presenter = new SettingsPresenter(component.generalUseCases(), component.service(), (OrderUseCase) component.orderUseCaseProvider.get(), (Router) component.routerProvider.get());
    return instance;
  }

  // Sliding menu. This is the only screen that reads hitchhikerUseCaseProvider.
  private SlidingMenuFragment injectSlidingMenuFragment(SlidingMenuFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Eight arguments, evaluated left to right from router to event bus. The hitchhiker provider
    // is asked just before the event bus provider.
    instance.presenter = new SlidingMenuPresenter((Router) component.routerProvider.get(), (OrderUseCase) component.orderUseCaseProvider.get(), (ProfileUseCase) component.profileUseCaseProvider.get(), component.loyaltyProgramUseCase(), component.generalUseCases(), component.service(), (HitchhikerUseCase) component.hitchhikerUseCaseProvider.get(), (EventBus) component.eventBusProvider.get());
    return instance;
  }

  // Splash screen. This is the only screen that reads firebaseUseCaseProvider.
  private SplashFragment injectSplashFragment(SplashFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Ten arguments spanning order creation, processing, profile and loyalty. Their order must
    // match the SplashPresenter constructor exactly.
    instance.presenter = new SplashPresenter((Router) component.routerProvider.get(), component.service(), component.generalUseCases(), (OrderProcessingUseCase) component.orderProcessingUseCaseProvider.get(), (OrderUseCase) component.orderUseCaseProvider.get(), component.orderCreationUseCases(), component.includedBinding(), (FirebaseUseCase) component.firebaseUseCaseProvider.get(), (ProfileUseCase) component.profileUseCaseProvider.get(), component.loyaltyProgramUseCase());
    return instance;
  }

  // Geocoding tab. This is the only screen here that uses historyUseCaseProvider, and one of four
  // whose presenter gets no router.
  private TabGeocodingFragment injectTabGeocodingFragment(TabGeocodingFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // A new GeocodingUseCaseImpl is built over the composite data source on each injection, in the
    // same way the rating screen builds its OrderProcessor.
    instance.presenter = new TabGeocodingPresenter((HistoryUseCase) component.historyUseCaseProvider.get(), (MyAddressesUseCase) component.myAddressesUseCaseProvider.get(), new GeocodingUseCaseImpl((CompositeDataSource) component.compositeDataSourceProvider.get()));
    return instance;
  }

  // Time picker screen. Its presenter takes the router and the order use case.
  private TimePickerFragment injectTimePickerFragment(TimePickerFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // Two dependencies, router first.
    instance.presenter = new TimePickerPresenter((Router) component.routerProvider.get(), (OrderUseCase) component.orderUseCaseProvider.get());
    return instance;
  }

  // Widget order check screen, which is reached through the default branch of inject for any
  // caseId not listed there.
  private WidgetOrderCheckFragment injectWidgetOrderCheckFragment(WidgetOrderCheckFragment instance) {
    instance.dispatchingAndroidInjector = parentComponent.buildFragmentInjectors();
    // The presenter receives the composite data source itself, with no use case wrapped around it
    // and no router.
    instance.presenter = new WidgetOrderCheckPresenter((CompositeDataSource) component.compositeDataSourceProvider.get());
    return instance;
  }
}
