/*
 * A single factory class stands for nineteen bindings: switchingField picks which object get()
 * builds, and the one provider supplies the value it is built from. Cases 0 to 6 expect an
 * EstimationsUseCase, an InfoDatabase or a Context, and every case from 7 on expects a
 * CompositeDataSource. get() keeps no instance, so each call builds a new object.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.database.DatabaseMigrations
import app.order.EstimationsUseCaseImpl
import app.order.FirebaseUseCaseImpl
import app.order.HistoryUseCaseImpl
import app.order.PrinonoUseCaseImpl
import app.order.LoyaltyProgramUseCaseImpl
import app.order.MediaUseCaseImpl
import app.order.MyAddressesUseCaseImpl
import app.order.OrderProcessor
import app.order.OrderUseCaseImpl
import app.order.ProfileImpl
import app.order.PromoCodeImpl
import app.order.RegistrationUseCaseImpl
import app.repository.AppStateRepository
import app.repository.CompositeDataSource
import app.repository.DatabaseDataSourceImpl
import app.repository.LocationTrackerImpl
import app.repository.MediaPlayerRepository
import app.repository.PreferencesDataSourceImpl
import app.tariffs.TariffEstimationsController
import com.gartebex.data.database.InfoDatabase
import com.gartebex.domain.usecases.EstimationsUseCase
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * The provider's value must match the type the chosen case casts to; for example, switchingField 2
 * with a provider of CompositeDataSource throws ClassCastException.
 */
class ProviderSwitchFactory(val provider: Provider<*>, val switchingField: Int) : Factory<Any> {

    constructor(module: Any?, provider: Provider<*>, switchingField: Int) : this(provider, switchingField)

    // switchingField selects which binding is built from the single dependency
    override fun get(): Any {
        return when (switchingField) {
            0 -> TariffEstimationsController(provider.get() as EstimationsUseCase)
            1 -> {
                val database = provider.get() as InfoDatabase
                // All three DAOs come from the one InfoDatabase the provider returns.
                DatabaseDataSourceImpl(database.myAddressDao(), database.timeStartWorkStatusInfoDao(), database.chatNotificationsDao())
            }
            2 -> LocationTrackerImpl(provider.get() as Context)
            3 -> MediaPlayerRepository(provider.get() as Context)
            4 -> AppStateRepository(provider.get() as Context)
            5 -> PreferencesDataSourceImpl(provider.get() as Context)
            // Each call runs a new Room builder for localDatabase. The two migrations are
            // registered so Room can run them when the stored schema is older, and
            // allowMainThreadQueries lets DAO calls run on the main thread without Room's check
            // throwing.
            6 -> Room.databaseBuilder(provider.get() as Context, InfoDatabase::class.java, "localDatabase")
                .addMigrations(DatabaseMigrations.FIRST, DatabaseMigrations.SECOND)
                .allowMainThreadQueries()
                .build()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            // Cases 7 to 17 and the fallback all wrap a CompositeDataSource. Any switchingField
            // above 17 or below 0, such as 18 or -1, builds RegistrationUseCaseImpl.
            7 -> EstimationsUseCaseImpl(provider.get() as CompositeDataSource)
            8 -> FirebaseUseCaseImpl(provider.get() as CompositeDataSource)
            9 -> HistoryUseCaseImpl(provider.get() as CompositeDataSource)
            10 -> PrinonoUseCaseImpl(provider.get() as CompositeDataSource)
            11 -> LoyaltyProgramUseCaseImpl(provider.get() as CompositeDataSource)
            12 -> MediaUseCaseImpl(provider.get() as CompositeDataSource)
            13 -> MyAddressesUseCaseImpl(provider.get() as CompositeDataSource)
            14 -> OrderUseCaseImpl(provider.get() as CompositeDataSource)
            15 -> OrderProcessor(provider.get() as CompositeDataSource)
            16 -> ProfileImpl(provider.get() as CompositeDataSource)
            17 -> PromoCodeImpl(provider.get() as CompositeDataSource)
            else -> RegistrationUseCaseImpl(provider.get() as CompositeDataSource)
        }
    }
}
