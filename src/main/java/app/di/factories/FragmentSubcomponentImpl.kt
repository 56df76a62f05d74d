/*
 * Injects the app's screen fragments. A single class stands in for thirty fragment subcomponent
 * interfaces, and the integer given at construction decides which fragment type an instance
 * serves. When inject is called, the branch matching switchId casts the incoming object to that
 * fragment type and gives it the result of fragmentProvider.buildFragmentInjectors(). It then
 * assigns the fragment's presenter. Most presenters are built right there from dependencies taken
 * from appComponent, either by calling get() on its properties or by calling its plain methods.
 * The class keeps no state besides its three constructor values, so each branch that calls a
 * presenter constructor makes a new presenter on every call.
 */
package app.di.factories

import app.order.GeneralUseCases
import app.order.GeocodingUseCaseImpl
import app.order2.BonusPaymentFragment
import com.gartebex.di.AppComponent2
import com.gartebex.di.module.FragmentsModule_BindAboutAppFragment.AboutAppFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindAdditionCardFragment.AdditionCardFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindAddressDetailsEditFragment.AddressDetailsEditFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindAgreementFragment.AgreementFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindGalveTraFragment.GalveTraFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindBonusInfoFragment.BonusInfoFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindBonusPaymentFragment.BonusPaymentFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindBonusesRegistrationFragment.BonusesRegistrationFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindBonusesTypeBasicFragment.BonusesTypeBasicFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindBonusesTypeVipFragment.BonusesTypeVipFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindChatFragment.ChatFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindConfirmRegistrationFragment.ConfirmRegistrationFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindDepartureMapFragment.DepartureMapFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindDestinationAddressesFragment.DestinationAddressesFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindRenriZoFragment.RenriZoFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindEditOrderOptionsFragment.EditOrderOptionsFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindEditProfileEmailFragment.EditProfileEmailFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindEditProfileNameFragment.EditProfileNameFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindFailFragment.FailScreenFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindGeocodingFragment.GeocodingFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindHistoryFragment.HistoryFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindHistoryItemDetailsFragment.HistoryDetailsFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindHitchhikingCreateTicketFragment.HitchhikingCreateTicketFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindHitchhikingEditTicketFragment.HitchhikingEditTicketFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindHitchhikingFilterFragment.HitchhikingFilterFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindLoginFragment.LoginFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindMapImplementationFragment.MapImplementationFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindMyAddressDetailsFragment.MyAddressDetailsFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindMyAddressFragment.MyAddressFragmentSubcomponent
import com.gartebex.di.module.FragmentsModule_BindMyOrdersFragment.MyOrdersFragmentSubcomponent
import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment
import com.gartebex.ui.common.map.mapImplementation.MapImplementationPresenter
import com.gartebex.ui.main.aboutApp.AboutAppFragment
import com.gartebex.ui.main.aboutApp.AboutAppPresenter
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment
import com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter
import com.gartebex.ui.main.agreement.AgreementFragment
import com.gartebex.ui.main.agreement.AgreementPresenter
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
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationPresenter
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapPresenter
import com.gartebex.ui.main.failScreen.FailScreenFragment
import com.gartebex.ui.main.failScreen.FailScreenPresenter
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import com.gartebex.ui.main.geocodingScreen.GeocodingPresenter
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
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter
import com.gartebex.ui.main.login.LoginFragment
import com.gartebex.ui.main.login.LoginPresenter
import com.gartebex.ui.main.myAddresses.MyAddressFragment
import com.gartebex.ui.main.myAddresses.MyAddressPresenter
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsPresenter
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesPresenter
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoPresenter
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsPresenter
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardPresenter
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailFragment
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailPresenter
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNamePresenter

/**
 * Each instance serves exactly one fragment type, fixed by switchId for its whole life. Because
 * the same class satisfies every listed subcomponent interface, whoever creates it must pair the
 * switchId with the fragment it will later receive. Values 0 to 28 map one to one onto the
 * numbered when branches below. Any other value, negative ones included, falls to the
 * MyOrdersFragment branch. The three constructor values are public vals, and inject only reads
 * them.
 */
class FragmentSubcomponentImpl(val appComponent: AppComponent2, val fragmentProvider: ActivityComponent,
                               val switchId: Int): AboutAppFragmentSubcomponent,
    AdditionCardFragmentSubcomponent,
    AddressDetailsEditFragmentSubcomponent,
    AgreementFragmentSubcomponent,
    GalveTraFragmentSubcomponent,
    BonusInfoFragmentSubcomponent,
    BonusPaymentFragmentSubcomponent,
    BonusesRegistrationFragmentSubcomponent,
    BonusesTypeBasicFragmentSubcomponent,
    BonusesTypeVipFragmentSubcomponent,
    ChatFragmentSubcomponent,
    ConfirmRegistrationFragmentSubcomponent,
    DepartureMapFragmentSubcomponent,
    DestinationAddressesFragmentSubcomponent,
    RenriZoFragmentSubcomponent,
    EditOrderOptionsFragmentSubcomponent,
    EditProfileEmailFragmentSubcomponent,
    EditProfileNameFragmentSubcomponent,
    FailScreenFragmentSubcomponent,
    GeocodingFragmentSubcomponent,
    HistoryDetailsFragmentSubcomponent,
    HistoryFragmentSubcomponent,
    HitchhikingCreateTicketFragmentSubcomponent,
    HitchhikingEditTicketFragmentSubcomponent,
    HitchhikingFilterFragmentSubcomponent,
    LoginFragmentSubcomponent,
    MapImplementationFragmentSubcomponent,
    MyAddressDetailsFragmentSubcomponent,
    MyAddressFragmentSubcomponent,
    MyOrdersFragmentSubcomponent{
    /**
     * Takes the fragment as Any? and relies on the caller for its type. The as cast that opens
     * every branch throws if instance is null or of another fragment class, for example switchId 0
     * with a ChatFragment, and in that case nothing is assigned. After the cast, Kotlin
     * smart-casts instance, which is why the next line can set presenter without casting again.
     * The results are the two properties written on the fragment.
     */
    override fun inject(instance: Any?) {
        // switchId selects which fragment type this injector serves
        when (switchId){
            // Each branch follows the same two steps: first the injector, with
            // buildFragmentInjectors() called anew for each injection, then the presenter.
            // Dependencies come either as appComponent properties unwrapped with get() or through
            // direct method calls such as generalUseCases(), service() and includedBinding().
            0 -> {
                (instance as AboutAppFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Built with a constructor call, so each injection of an AboutAppFragment gets its
                // own presenter object; the same holds for every branch below except 6.
                instance.presenter = AboutAppPresenter(appComponent.generalUseCases(), appComponent.router.get())
            }
            1 -> {
                (instance as AdditionCardFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = AdditionCardPresenter(appComponent.router.get())
            }
            2 -> {
                (instance as AddressDetailsEditFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // The six dependencies are passed in the exact order the
                // AddressDetailsEditPresenter constructor declares them, and all six are unwrapped
                // with get().
                instance.presenter = AddressDetailsEditPresenter(appComponent.router.get(), appComponent.eventBus.get(), appComponent.profileUseCase.get(), appComponent.orderUseCase.get(),
                    appComponent.myAddressesUseCase.get(), appComponent.orderProcessingUseCase.get())
            }
            3 -> {
                (instance as AgreementFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = AgreementPresenter(appComponent.router.get())
            }
            4 -> {
                (instance as GalveTraFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // loyaltyProgramUseCase() is a method call rather than a get()-unwrapped property,
                // and it reaches the presenter the same way in all four loyalty branches: 4, 7, 8
                // and 9.
                instance.presenter = GalveTraPresenter(appComponent.loyaltyProgramUseCase(), appComponent.router.get())
            }
            5 -> {
                (instance as BonusInfoFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = BonusInfoPresenter(appComponent.router.get())
            }
            // This is the only branch that writes childFragmentInjector instead of
            // dispatchingAndroidInjector, so renaming the property on BonusPaymentFragment or here
            // affects only this case.
            6 -> {
                (instance as BonusPaymentFragment).childFragmentInjector = fragmentProvider.buildFragmentInjectors()
                // Not constructed here but taken from appComponent.bonusesPresenter via get().
                // Whether two injections share one presenter therefore depends on what that
                // property returns, not on this class.
                instance.presenter = appComponent.bonusesPresenter.get()
            }
            7 -> {
                (instance as BonusesRegistrationFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Unlike the other three loyalty presenters, the registration presenter also
                // receives eventBus, as its third argument.
                instance.presenter = BonusesRegistrationPresenter(appComponent.loyaltyProgramUseCase(), appComponent.router.get(), appComponent.eventBus.get())
            }
            8 -> {
                (instance as BonusesTypeBasicFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = BonusesTypeBasicPresenter(appComponent.loyaltyProgramUseCase(), appComponent.router.get())
            }
            9 -> {
                (instance as BonusesTypeVipFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = BonusesTypeVipPresenter(appComponent.loyaltyProgramUseCase(), appComponent.router.get())
            }
            10 -> {
                (instance as ChatFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = ChatPresenter(appComponent.orderProcessingUseCase.get(), appComponent.router.get())
            }
            11 -> {
                (instance as ConfirmRegistrationFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Takes userRegistrationUseCase and profileUseCase first, while branch 25 takes
                // the same pair after router, so the two constructors order these arguments
                // differently.
                instance.presenter = ConfirmRegistrationPresenter(appComponent.userRegistrationUseCase.get(), appComponent.profileUseCase.get(), appComponent.eventBus.get(),
                    appComponent.router.get())
            }
            12 -> {
                (instance as DepartureMapFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Builds a new GeneralUseCases over compositeDataSource.get() for this presenter
                // and also passes generalUseCasesAlt(), so it receives both kinds of general use
                // cases. Eleven arguments must stay in constructor order.
                instance.presenter = DepartureMapPresenter(appComponent.includedBinding(), appComponent.service(), GeneralUseCases(appComponent.compositeDataSource.get()), appComponent.router.get(),
                    appComponent.eventBus.get(), appComponent.estimationsUseCase.get(), appComponent.profileUseCase.get(), appComponent.orderUseCase.get(),
                    appComponent.generalUseCasesAlt(), appComponent.orderProcessingUseCase.get(), appComponent.myAddressesUseCase.get())
            }
            13 -> {
                (instance as DestinationAddressesFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // The presenter's first argument is orderUseCase, not router as in most branches;
                // router comes last here.
                instance.presenter = DestinationAddressesPresenter(appComponent.orderUseCase.get(), appComponent.service(), appComponent.router.get())
            }
            14 -> {
                (instance as RenriZoFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // RenriZoPresenter and EditOrderOptionsPresenter both start with router and
                // eventBus, then diverge: RenriZo takes orderUseCase before
                // orderProcessingUseCase, and the options editor takes service() last.
                instance.presenter = RenriZoPresenter(appComponent.router.get(), appComponent.eventBus.get(), appComponent.orderUseCase.get(), appComponent.orderProcessingUseCase.get())
            }
            15 -> {
                (instance as EditOrderOptionsFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = EditOrderOptionsPresenter(appComponent.router.get(), appComponent.eventBus.get(), appComponent.orderProcessingUseCase.get(), appComponent.service())
            }
            16 -> {
                (instance as EditProfileEmailFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // The email and name editing branches pass identical arguments in identical order:
                // router, eventBus and profileUseCase.
                instance.presenter = EditProfileEmailPresenter(appComponent.router.get(), appComponent.eventBus.get(), appComponent.profileUseCase.get())
            }
            17 -> {
                (instance as EditProfileNameFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = EditProfileNamePresenter(appComponent.router.get(), appComponent.eventBus.get(), appComponent.profileUseCase.get())
            }
            18 -> {
                (instance as FailScreenFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Same shape as branch 0: generalUseCases() first, router second.
                instance.presenter = FailScreenPresenter(appComponent.generalUseCases(), appComponent.router.get())
            }
            19 -> {
                (instance as GeocodingFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // The only branch that constructs GeocodingUseCaseImpl itself, again from
                // compositeDataSource.get(). It is passed ninth, after eight dependencies supplied
                // by appComponent.
                instance.presenter = GeocodingPresenter(appComponent.router.get(), appComponent.service(), appComponent.profileUseCase.get(), appComponent.generalUseCases(),
                    appComponent.orderUseCase.get(), appComponent.orderProcessingUseCase.get(), appComponent.eventBus.get(), appComponent.includedBinding(),
                    GeocodingUseCaseImpl(appComponent.compositeDataSource.get()))
            }
            20 -> {
                (instance as HistoryDetailsFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // This presenter receives two GeneralUseCases values: a new one built here
                // and the one from appComponent.generalUseCases(). They are distinct
                // arguments, so their positions must stay as written.
                instance.presenter = HistoryDetailsPresenter(appComponent.router.get(), appComponent.eventBus.get(), appComponent.service(), appComponent.orderUseCase.get(),
                    appComponent.historyUseCase.get(), appComponent.includedBinding(), appComponent.orderProcessingUseCase.get(), GeneralUseCases(appComponent.compositeDataSource.get()), appComponent.generalUseCases())
            }
            21 -> {
                (instance as HistoryFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Both history branches read historyUseCase through get(); whether they see one
                // instance depends on what get() returns.
                instance.presenter = HistoryPresenter(appComponent.router.get(), appComponent.historyUseCase.get())
            }
            22 -> {
                (instance as HitchhikingCreateTicketFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Branches 22 to 24 pass the same three arguments in the same order: router,
                // hitchhikerUseCase and service().
                instance.presenter = HitchhikingCreateTicketPresenter(appComponent.router.get(), appComponent.hitchhikerUseCase.get(), appComponent.service())
            }
            23 -> {
                (instance as HitchhikingEditTicketFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = HitchhikingEditTicketPresenter(appComponent.router.get(), appComponent.hitchhikerUseCase.get(), appComponent.service())
            }
            24 -> {
                (instance as HitchhikingFilterFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = HitchhikingFilterPresenter(appComponent.router.get(), appComponent.hitchhikerUseCase.get(), appComponent.service())
            }
            25 -> {
                (instance as LoginFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Needs only router and the two account use cases; eventBus is not passed here,
                // unlike in branch 11.
                instance.presenter = LoginPresenter(appComponent.router.get(), appComponent.userRegistrationUseCase.get(), appComponent.profileUseCase.get())
            }
            26 -> {
                (instance as MapImplementationFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // includedBinding() also reaches the departure map, geocoding, history details and
                // my-address presenters. Here it sits between service() and eventBus.
                instance.presenter = MapImplementationPresenter(appComponent.myAddressesUseCase.get(), appComponent.service(), appComponent.includedBinding(), appComponent.eventBus.get(),
                    appComponent.router.get())
            }
            27 -> {
                (instance as MyAddressDetailsFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // The address list and address details presenters both take router first and
                // myAddressesUseCase second; the list presenter adds three more dependencies after
                // them.
                instance.presenter = MyAddressDetailsPresenter(appComponent.router.get(), appComponent.myAddressesUseCase.get())
            }
            28 -> {
                (instance as MyAddressFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                instance.presenter = MyAddressPresenter(appComponent.router.get(), appComponent.myAddressesUseCase.get(), appComponent.includedBinding(), appComponent.orderUseCase.get(),
                    appComponent.service())
            }
            else -> {
                (instance as MyOrdersFragment).dispatchingAndroidInjector = fragmentProvider.buildFragmentInjectors()
                // Reached for switchId 29 and for any value outside 0 to 28, such as -1. An
                // unmatched switchId paired with some other fragment therefore fails at the
                // MyOrdersFragment cast rather than silently doing nothing. This is the only
                // presenter that receives appComponent.context.
                instance.presenter = MyOrdersPresenter(appComponent.router.get(), appComponent.context.get(), appComponent.hitchhikerUseCase.get(), appComponent.service())
            }
        }
    }
}
