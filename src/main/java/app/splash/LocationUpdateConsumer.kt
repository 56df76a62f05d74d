/*
 * Reloads the splash presenter's startup data whenever a location update event arrives; the
 * event's contents are never read.
 */
package app.splash

import com.gartebex.models.location.LocationEvent
import com.gartebex.ui.main.splash.SplashPresenter
import io.reactivex.rxjava3.functions.Consumer

class LocationUpdateConsumer(private val presenter: SplashPresenter) : Consumer<LocationEvent.UpdateLocation> {
    override fun accept(event: LocationEvent.UpdateLocation) {
        presenter.loadStartupData()
    }
}
