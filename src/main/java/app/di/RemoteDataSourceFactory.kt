/*
 * Dagger factory that returns a new RemoteDataSourceImpl on each get(), built from the Context and
 * the GarteBexApi taken from their providers.
 */
package app.di

import android.content.Context
import app.module.ApplicationModule
import app.repository.RemoteDataSourceImpl
import com.gartebex.data.network.GarteBexApi
import dagger.internal.Factory
import dagger.internal.Provider

class RemoteDataSourceFactory(
    applicationModule: ApplicationModule,
    val contextProvider: Provider<Context>,
    val garteBexApiProvider: Provider<GarteBexApi>
) : Factory<Any> {

    override fun get(): Any {
        val context = contextProvider.get()
        val garteBexApi = garteBexApiProvider.get()
        return RemoteDataSourceImpl(context, garteBexApi)
    }
}
