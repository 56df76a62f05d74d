/*
 * Runs one of five background tasks, chosen by tag a, and casts b_3 to the owner type that task
 * expects. Tag 0 consumes a crash marker file or falls back to a settings check. Tag 1 fetches
 * settings JSON over HTTP. Tags 2 and 3 decide whether to show a view after the main interface
 * mode changes. Any other tag looks for the nearest pickup marker within 40 meters. Result types
 * differ by tag (Boolean, nullable JSONObject, Boolean, Boolean, marker or Unit), so the caller
 * must know which one to expect. Tags 2 to 4 also change presenter state as a side effect.
 */
package com.google.firebase.crashlytics.internal.common

import com.google.firebase.crashlytics.internal.network.HttpGetRequest as FragmentMyOrdersBinding
import cb.IncludedBinding
import com.google.firebase.crashlytics.internal.settings.b
import com.google.firebase.crashlytics.internal.settings.g_2
import com.google.firebase.crashlytics.internal.settings.h_2
import com.gartebex.models.toLocation
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter
import com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter
import kotlin.Unit as VoidResult
import java.io.File
import java.util.concurrent.Callable
import org.json.JSONObject
import app.crashlytics.storage.OrderProlongationBinding
import app.threads.Logger2

// Runs one of several background checks on [b_3]; [a] selects which one.
class q_2(
    val b_3: Any,
    val a: Int,
) : Callable<Any?> {

    override fun call(): Any? = when (a) {
        0 -> {
            val dataCollectionArbiter =
                (b_3 as t_2).g
            // The thread check runs before any file is touched.
            Logger2.checkBackgroundThread()
            val fileStore = dataCollectionArbiter.c
            val verily = fileStore.label as String
            val verifier = fileStore.target as OrderProlongationBinding
            val filesDir = verifier.filesDir as File
            val marker = java.io.File(filesDir, verily)
            // A marker that is found is deleted and reported as true only once; the next call
            // finds no file and takes the settings branch instead.
            if (marker.exists()) {
                if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.VERBOSE)) {
                    android.util.Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
                }
                // The delete rebuilds the same path from the same directory and label, and its
                // Boolean result is ignored.
                java.io.File(
                    verifier.filesDir as File,
                    fileStore.label as String,
                ).delete()
                true
            } else {
                val settingsDataProvider = dataCollectionArbiter.e()
                // A null result from e() short-circuits to false without consulting j.
                settingsDataProvider != null && dataCollectionArbiter.j.d(settingsDataProvider)
            }
        }

        1 -> {
            val settingsFetcher = (b_3 as IncludedBinding).target as g_2
            val settingsParams = settingsFetcher.c as h_2
            val httpSettingsDataSource = settingsFetcher.g as b
            val googleAppId = httpSettingsDataSource.a as String
            Logger2.checkBlockingThread()
            // Stays null when an IOException occurs, so the caller receives null instead of an
            // exception; any other exception still propagates.
            var jSONObject: JSONObject? = null
            try {
                val buildCreateNewAppRequestBuilder =
                    b.b(settingsParams)
                val buildCreateNewAppRequestForm =
                    FragmentMyOrdersBinding(
                        googleAppId,
                        buildCreateNewAppRequestBuilder,
                    )
                val httpRequest = buildCreateNewAppRequestForm
                httpRequest.addHeader("User-Agent", "Crashlytics Android SDK/20.0.3")
                httpRequest.addHeader(
                    "X-CRASHLYTICS-DEVELOPER-TOKEN",
                    "YOUR_CRASHLYTICS_DEVELOPER_TOKEN",
                )
                // The fixed headers are set first, then b.a applies the settings parameters to the
                // same request object.
                b.a(httpRequest, settingsParams)
                if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG)) {
                    android.util.Log.d(
                        "FirebaseCrashlytics",
                        "Requesting settings from $googleAppId",
                        null,
                    )
                }
                if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.VERBOSE)) {
                    android.util.Log.v(
                        "FirebaseCrashlytics",
                        "Settings query params were: $buildCreateNewAppRequestBuilder",
                        null,
                    )
                }
                // Executes the request and hands the response to the data source's c for parsing;
                // this result is what the task returns.
                jSONObject = httpSettingsDataSource.c(buildCreateNewAppRequestForm.execute())
            } catch (e: java.io.IOException) {
                android.util.Log.e("FirebaseCrashlytics", "Settings request failed.", e)
            }
            jSONObject
        }

        // Example: the stored mode is SIMPLE, the new mode is ADVANCED and there are no specific
        // points, so the result is true unless the user is a guest. Any new mode other than
        // ADVANCED gives false.
        2 -> {
            val presenter = b_3 as OneScreenOrderCreationPresenter
            val newMainInterface = presenter.preferences.getMainInterface()
            var shouldShowView = false
            if (newMainInterface == MainInterface.ADVANCED &&
                presenter.orderUseCase.getSpecificPoints().isEmpty()
            ) {
                shouldShowView = presenter.mainInterface == MainInterface.SIMPLE ||
                        presenter.mainInterface == MainInterface.SIMPLE_ADVANCED
                        || presenter.mainInterface == MainInterface.ADVANCED_SIMPLE
            }
            // The stored mode is updated on every call, so a repeat call with ADVANCED unchanged
            // compares against ADVANCED and returns false.
            presenter.mainInterface = newMainInterface
            // Guests never get true, even when the mode change qualifies.
            shouldShowView && !presenter.isGuest
        }

        // Same rule as tag 2, but the new mode comes from orderState and there is no guest check.
        3 -> {
            val orderState = (b_3 as OrderCreationMapPresenter).orderState
            var shouldShowSpecifics = false
            if (orderState.getMainInterface() == MainInterface.ADVANCED) {
                val specificPoint =
                    b_3.orderUseCase.getSpecificPoints()
                if (specificPoint.isEmpty()) {
                    shouldShowSpecifics =
                        b_3.mainInterface == MainInterface.SIMPLE ||
                                b_3.mainInterface == MainInterface.SIMPLE_ADVANCED ||
                                b_3.mainInterface == MainInterface.ADVANCED_SIMPLE
                }
            }
            b_3.mainInterface = orderState.getMainInterface()
            shouldShowSpecifics
        }

        else -> {
            val mapPresenter = b_3 as MapPresenter<*>
            // Keyed by distance, so two markers at exactly the same distance collide and the later
            // one in the list replaces the earlier.
            val location = hashMapOf<Float, PickupPointMarker>()
            var closestMarker: PickupPointMarker? = null
            val currentLocation = mapPresenter.userLocation
            if (currentLocation != null) {
                for (it in (mapPresenter.pickupPointMarkers as List<PickupPointMarker>)) {
                    val location2 = it.position?.toLocation()
                    if (location2 != null) {
                        val distanceTo = currentLocation.distanceTo(location2)
                        // Location.distanceTo returns meters. Example: markers at 12.5 m, 30 m and
                        // 45 m store only the first two, and the 12.5 m marker is returned.
                        if (distanceTo <= 40) {
                            location[distanceTo] = it
                        }
                    }
                }
                if (location.isNotEmpty()) {
                    val minDistance = location.keys.minOrNull()
                    if (minDistance != null) {
                        closestMarker = location[minDistance]
                    }
                    if (closestMarker != null) {
                        // The flag is set only when a marker in range is found.
                        mapPresenter.pickupPointFound = true
                    }
                }
            }
            // Returns VoidResult rather than null when there is no location or no marker
            // in range; pickupPointFound is never reset to false here.
            closestMarker ?: VoidResult
        }
    }
}
