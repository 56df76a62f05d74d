package com.gartebex.di;

import android.content.Context;

import com.gartebex.App;
import com.gartebex.data.network.GarteBexApi;
import com.gartebex.di.module.ServiceModule_BindMyFirebaseMessagingService;
import com.gartebex.services.GarteBexFirebaseMessagingService;
import com.gartebex.ui.main.MainActivity;

import java.util.Collections;
import java.util.Map;

import app.delegates.TaggedDelegate;
import app.di.EmptyHolder;
import app.di.GarteBexApiFactory;
import app.di.NavigationFactory;
import app.di.NetworkModule;
import app.di.OrderProcessingPresenterFactory;
import app.di.ProviderSwitchFactory;
import app.di.RemoteDataSourceFactory;
import app.di.ServiceFactory;
import app.di.factories.ActivityComponent;
import app.di.factories.FirebaseMessagingServiceFactoryProvider;
import app.module.ApplicationModule;
import app.order.GeneralUseCases;
import app.order.LoyaltyProgramUseCaseImpl;
import app.order.PayInfoImpl;
import app.order.ServiceImpl;
import app.order2.BonusesPresenter;
import app.repository.AppStateRepository;
import app.repository.CompositeDataSource;
import app.repository.PreferencesDataSourceImpl;
import app.repository.RepositoryFactory;
import collections.CollectionUtils;
import com.gartebex.data.repositories.LocationDataSource;
import com.gartebex.domain.usecases.EstimationsUseCase;
import com.gartebex.domain.usecases.FirebaseUseCase;
import com.gartebex.domain.usecases.HistoryUseCase;
import com.gartebex.domain.usecases.HitchhikerUseCase;
import com.gartebex.domain.usecases.MyAddressesUseCase;
import com.gartebex.domain.usecases.OrderProcessingUseCase;
import com.gartebex.domain.usecases.OrderUseCase;
import com.gartebex.domain.usecases.ProfileUseCase;
import com.gartebex.domain.usecases.UserRegistrationUseCase;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import events.EventBus;
import injection.ComponentModule;
import ru.terrakok.cicerone.Router;

/**
 * The app's injection root, as dagger builds it for AppComponent: the singletons of the data
 * layer, navigation and the event bus, the use cases over the composite data source, and the
 * injector map through which MainActivity (ActivityComponent) and the messaging service are
 * injected. The module instances are those that App hands over.
 */
public final class AppComponent2 implements AndroidInjector<App>, MembersInjector<GarteBexFirebaseMessagingService> {
  /** The graph itself, under the name through which the factories reach it. */
  public final AppComponent2 appComponent = this;

  public final ApplicationModule applicationModule;

  public final TaggedDelegate navigationModule;

  public final Provider contextProvider;

  public final Provider routerProvider;

  public final Provider navigatorHolderProvider;

  public final Provider eventBusProvider;

  public final Provider configRepositoryProvider;

  public final Provider preferencesDataSourceProvider;

  public final Provider appStateRepositoryProvider;

  public final Provider infoDatabaseProvider;

  public final Provider databaseDataSourceProvider;

  public final Provider locationDataSourceProvider;

  public final Provider mediaDataSourceProvider;

  public final Provider garteBexApiProvider;

  public final Provider remoteDataSourceProvider;

  public final Provider compositeDataSourceProvider;

  public final Provider estimationsUseCaseProvider;

  public final Provider firebaseUseCaseProvider;

  public final Provider historyUseCaseProvider;

  public final Provider hitchhikerUseCaseProvider;

  public final Provider loyaltyProgramUseCaseProvider;

  public final Provider mediaUseCaseProvider;

  public final Provider myAddressesUseCaseProvider;

  public final Provider orderUseCaseProvider;

  public final Provider orderProcessingUseCaseProvider;

  public final Provider profileUseCaseProvider;

  public final Provider promoCodeUseCaseProvider;

  public final Provider userRegistrationUseCaseProvider;

  public final Provider tariffEstimationsControllerProvider;

  public final Provider bonusesPresenterProvider;

  public final Provider mainActivityInjectorFactoryProvider;

  public final Provider firebaseMessagingServiceInjectorFactoryProvider;

  /**
   * The arguments are App's module instances in the order App passes them; only the first
   * application module and the navigation module (17) hold anything the bindings read.
   */
  public AppComponent2(ApplicationModule applicationModule, ApplicationModule applicationModule2,
      TaggedDelegate navigationModule, ComponentModule componentModule,
      ApplicationModule applicationModule3, EmptyHolder networkModule,
      ApplicationModule applicationModule4, App application) {
    this.applicationModule = applicationModule;
    this.navigationModule = navigationModule;
    // Every Context consumer gets this same App instance.
    this.contextProvider = InstanceFactory.create(application);
    // DoubleCheck caches the first get() under a lock, so router and navigator holder are each
    // made once per graph. The second argument selects which of the two the factory builds.
    this.routerProvider = DoubleCheck.provider(new NavigationFactory(navigationModule, 1));
    this.navigatorHolderProvider = DoubleCheck.provider(new NavigationFactory(navigationModule, 0));
    this.eventBusProvider = DoubleCheck.provider(new ServiceFactory(componentModule, 1));
    this.configRepositoryProvider = DoubleCheck.provider(new ServiceFactory(componentModule, 0));
    // The second argument selects what ProviderSwitchFactory builds; the field name says which.
    // The getters below cast these raw providers unchecked, so a wrong number fails only where the
    // value is used.
    this.preferencesDataSourceProvider = DoubleCheck.provider(new ProviderSwitchFactory(contextProvider, 5));
    this.appStateRepositoryProvider = DoubleCheck.provider(new ProviderSwitchFactory(contextProvider, 4));
    this.infoDatabaseProvider = DoubleCheck.provider(new ProviderSwitchFactory(contextProvider, 6));
    // Must come after infoDatabaseProvider. Java passes a field's current value, so any provider
    // created before one it takes would receive null. Every assignment here keeps that order.
    this.databaseDataSourceProvider = DoubleCheck.provider(new ProviderSwitchFactory(infoDatabaseProvider, 1));
    this.locationDataSourceProvider = DoubleCheck.provider(new ProviderSwitchFactory(contextProvider, 2));
    this.mediaDataSourceProvider = DoubleCheck.provider(new ProviderSwitchFactory(contextProvider, 3));
    // A fresh NetworkModule is made here; the networkModule argument is not used.
    this.garteBexApiProvider = DoubleCheck.provider(new GarteBexApiFactory(new NetworkModule(),
        (Provider<AppStateRepository>) appStateRepositoryProvider,
        (Provider<LocationDataSource>) locationDataSourceProvider,
        (Provider<PreferencesDataSourceImpl>) preferencesDataSourceProvider));
    this.remoteDataSourceProvider = DoubleCheck.provider(new RemoteDataSourceFactory(applicationModule,
        (Provider<Context>) contextProvider, (Provider<GarteBexApi>) garteBexApiProvider));
    // One composite data source per graph, built over the seven providers above. Every use case
    // and presenter below shares it.
    this.compositeDataSourceProvider = DoubleCheck.provider(new RepositoryFactory(
        preferencesDataSourceProvider, appStateRepositoryProvider, databaseDataSourceProvider,
        configRepositoryProvider, remoteDataSourceProvider, locationDataSourceProvider,
        mediaDataSourceProvider));
    // Without DoubleCheck these use cases are built anew on each get(), so two injections get two
    // instances.
    this.estimationsUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 7);
    this.firebaseUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 8);
    // One a graph: the trip deleted on the details screen is read back by the history list (getLastOrderId).
    this.historyUseCaseProvider = DoubleCheck.provider(new ProviderSwitchFactory(compositeDataSourceProvider, 9));
    this.hitchhikerUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 10);
    this.loyaltyProgramUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 11);
    this.mediaUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 12);
    this.myAddressesUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 13);
    this.orderUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 14);
    this.orderProcessingUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 15);
    // One a graph: each ProfileImpl copies the client's info when made, and all profile screens save one copy.
    this.profileUseCaseProvider = DoubleCheck.provider(new ProviderSwitchFactory(compositeDataSourceProvider, 16));
    this.promoCodeUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 17);
    this.userRegistrationUseCaseProvider = new ProviderSwitchFactory(compositeDataSourceProvider, 18);
    this.tariffEstimationsControllerProvider = new ProviderSwitchFactory(estimationsUseCaseProvider, 0);
    // The cast holds because loyaltyProgramUseCaseProvider is assigned a ProviderSwitchFactory
    // above. There is one BonusesPresenter per graph.
    this.bonusesPresenterProvider = DoubleCheck.provider(new OrderProcessingPresenterFactory(applicationModule,
        (ProviderSwitchFactory) loyaltyProgramUseCaseProvider, (Provider<OrderUseCase>) orderUseCaseProvider,
        (Provider<EventBus>) eventBusProvider, (Provider<Router>) routerProvider));
    // Unscoped, so each get() hands out a new factory.
    this.mainActivityInjectorFactoryProvider = new SwitchingProvider(this, 0);
    this.firebaseMessagingServiceInjectorFactoryProvider = new FirebaseMessagingServiceFactoryProvider(this);
  }

  /** The injectors of the app's activities and services, keyed by their classes. */
  public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    // Sized for the two entries put below. The map is wrapped unmodifiable, and the string-keyed
    // map is left empty.
    Map map = CollectionUtils.newHashMapWithExpectedSize(2);
    map.put(MainActivity.class, mainActivityInjectorFactoryProvider);
    map.put(GarteBexFirebaseMessagingService.class, firebaseMessagingServiceInjectorFactoryProvider);
    return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.EMPTY_MAP);
  }

  @Override
  public void inject(App instance) {
    // Sets the dispatching injector that App hands its activities and services to; each call
    // builds a new map.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    instance.preferences = (PreferencesDataSourceImpl) preferencesDataSourceProvider.get();
  }

  /** The messaging service's members (through its injector, TaggedDelegate 15). */
  @Override
  public void injectMembers(GarteBexFirebaseMessagingService instance) {
    // preferences and the data source are the graph's single instances. The firebase and
    // order-processing use cases are new for each service injected.
    instance.preferences = (PreferencesDataSourceImpl) preferencesDataSourceProvider.get();
    instance.firebaseUseCase = (FirebaseUseCase) firebaseUseCaseProvider.get();
    instance.eventBus = (EventBus) eventBusProvider.get();
    instance.orderUseCase = (OrderProcessingUseCase) orderProcessingUseCaseProvider.get();
    instance.dataSource = (CompositeDataSource) compositeDataSourceProvider.get();
  }

  /**
   * A new ServiceImpl on each call, over the shared data source and event bus.
   */
  public ServiceImpl service() {
    return new ServiceImpl((CompositeDataSource) compositeDataSourceProvider.get(), (EventBus) eventBusProvider.get());
  }

  public GeneralUseCases generalUseCases() {
    return new GeneralUseCases((CompositeDataSource) compositeDataSourceProvider.get());
  }

  /**
   * Not an alias to a shared object: each call returns a new GeneralUseCases.
   */
  public GeneralUseCases generalUseCasesAlt() {
    return generalUseCases();
  }

  public GeneralUseCases orderCreationUseCases() {
    return generalUseCases();
  }

  public location.IncludedBinding includedBinding() {
    return new location.IncludedBinding((app.repository.CompositeDataSource) compositeDataSourceProvider.get());
  }

  public PayInfoImpl payInfo() {
    return new PayInfoImpl((CompositeDataSource) compositeDataSourceProvider.get());
  }

  public LoyaltyProgramUseCaseImpl loyaltyProgramUseCase() {
    // Unscoped, so each call returns a new use case.
    return (LoyaltyProgramUseCaseImpl) loyaltyProgramUseCaseProvider.get();
  }

  /** MainPresenter's third to eighth arguments that are not use-case providers. */
  public ServiceImpl thirdMainPresenterDependency() {
    return service();
  }

  public GeneralUseCases fourthMainPresenterDependency() {
    return generalUseCases();
  }

  public GeneralUseCases seventhMainPresenterDependency() {
    return generalUseCases();
  }

  /**
   * A new binding on each call, over the single location data source.
   */
  public connection.IncludedBinding eighthMainPresenterDependency() {
    return new connection.IncludedBinding((LocationDataSource) locationDataSourceProvider.get());
  }

  // The typed providers, read from Kotlin as properties (appComponent.router.get() ...).
  public Provider<Router> getRouter() {
    // Each getter returns the stored raw provider under a typed signature without checking. A
    // scoped field returns its one instance from get(); an unscoped one builds anew.
    return routerProvider;
  }

  public Provider<EventBus> getEventBus() {
    return eventBusProvider;
  }

  public Provider<Context> getContext() {
    return contextProvider;
  }

  public Provider<CompositeDataSource> getCompositeDataSource() {
    return compositeDataSourceProvider;
  }

  public Provider<EstimationsUseCase> getEstimationsUseCase() {
    return estimationsUseCaseProvider;
  }

  public Provider<HistoryUseCase> getHistoryUseCase() {
    return historyUseCaseProvider;
  }

  public Provider<HitchhikerUseCase> getHitchhikerUseCase() {
    return hitchhikerUseCaseProvider;
  }

  public Provider<MyAddressesUseCase> getMyAddressesUseCase() {
    return myAddressesUseCaseProvider;
  }

  public Provider<OrderUseCase> getOrderUseCase() {
    return orderUseCaseProvider;
  }

  public Provider<OrderProcessingUseCase> getOrderProcessingUseCase() {
    return orderProcessingUseCaseProvider;
  }

  public Provider<ProfileUseCase> getProfileUseCase() {
    return profileUseCaseProvider;
  }

  public Provider<UserRegistrationUseCase> getUserRegistrationUseCase() {
    return userRegistrationUseCaseProvider;
  }

  public Provider<BonusesPresenter> getBonusesPresenter() {
    return bonusesPresenterProvider;
  }

  /**
   * Builds, on each get(), what id names: 0 the MainActivity injector factory (a new
   * ActivityComponent per activity).
   */
  private static final class SwitchingProvider implements Provider {
    private final AppComponent2 appComponent;

    private final int id;

    SwitchingProvider(AppComponent2 appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    public Object get() {
      switch (id) {
        case 0:
          // The activity argument is ignored. Each injector gets a new ActivityComponent over this
          // graph.
          return (ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory) activity -> new ActivityComponent(appComponent);
        default:
          // Only 0 is assigned, so any other id means the provider was built wrong.
          throw new AssertionError(id);
      }
    }
  }
}
