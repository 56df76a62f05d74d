/*
 * Prepares process-wide state when the application starts. It first configures osmdroid from the
 * default shared preferences, or, when no usable stored path exists, picks storage paths and
 * writes the current settings back. It then shrinks the tile cache limits to fit the free space.
 * Only after that does it call super.onCreate(), where DaggerApplication performs injection, so
 * the injected preferences field is read only further down. Afterwards it installs the security
 * provider, runs startup initialization, plants a debug log tree, tags crash reports with client
 * details, selects default settings and fills MapSettings with tile sources and zoom bounds.
 */
package com.gartebex

import android.content.pm.PackageManager
import android.os.Build
import android.os.StrictMode
import android.preference.PreferenceManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.n_2

import startup.StartupInitializer

import app.delegates.TaggedDelegate

import app.repository.PreferencesDataSourceImpl

import app.module.ApplicationModule

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartebex.di.AppComponent2

import dagger.android.DaggerApplication

import injection.ComponentModule
import app.di.EmptyHolder

import java.io.File

import javax.inject.Inject

import defaults.DefaultSettings
import settings.SettingsHolder
import app.map2.MapSettings

import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.tileprovider.util.StorageUtils
import com.google.android.gms.security.ProviderInstaller
import timber.log.Timber

/**
 * Application entry point; onCreate does all setup in one pass and is split into map
 * configuration, injection and post-injection steps.
 */
class App : DaggerApplication() {
    companion object {
        @JvmField
        val lazyHolder = lazy(n_2(9))
    }

    /**
     * lateinit: reading this before injection in super.onCreate() throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: PreferencesDataSourceImpl

    /**
     * Called by DaggerApplication to get the injector; the component receives the listed modules
     * plus this application instance as its last argument.
     */
    public override fun applicationInjector(): AppComponent2 = AppComponent2(
        ApplicationModule(6),
        ApplicationModule(9),
        TaggedDelegate(17),
        ComponentModule(),
        ApplicationModule(8),
        EmptyHolder(),
        ApplicationModule(7),
        this
    )

    /**
     * The osmdroid setup runs before super.onCreate(), so it uses only the SharedPreferences and
     * Configuration objects it fetches itself, never injected fields.
     */
    override fun onCreate() {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The cast throws ClassCastException unless osmdroid's singleton is a
        // DefaultConfigurationProvider, which the reflective field write below needs.
        val configuration = Configuration.getInstance() as DefaultConfigurationProvider
        var userAgent = packageName
        try {
            // The versionCode is appended after a slash, so version 42 gives "<package>/42".
            userAgent = userAgent + "/" + packageManager.getPackageInfo(userAgent, 128).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // the plain package name is used then
        }
        // osmdroid keeps the normalized user agent in a field that has no setter
        DefaultConfigurationProvider::class.java.getDeclaredField("mNormalizedUserAgent").apply { isAccessible = true }.set(configuration, userAgent)
        // Stored settings are used only when basePath is present and that directory still exists;
        // otherwise the else branch rebuilds and saves them.
        val basePath = defaultSharedPreferences.getString("osmdroid.basePath", null)
        // Read once and used by both branches: the first refills this map from preferences, the
        // second writes its entries back.
        val additionalProperties = configuration.additionalHttpRequestProperties
        if (basePath != null && File(basePath).exists()) {
            // stored osmdroid settings found
            configuration.osmdroidBasePath = File(
                defaultSharedPreferences.getString("osmdroid.basePath", configuration.getOsmdroidBasePath(this).absolutePath)!!
            )
            // Each read falls back to the configuration's current value, so a key missing from
            // preferences leaves that setting unchanged; the !! relies on the non-null default
            // passed in.
            configuration.osmdroidTileCache = File(
                defaultSharedPreferences.getString("osmdroid.cachePath", configuration.getOsmdroidTileCache(this).absolutePath)!!
            )
            configuration.isDebugMode = defaultSharedPreferences.getBoolean("osmdroid.DebugMode", configuration.isDebugMode)
            configuration.isDebugMapTileDownloader = defaultSharedPreferences.getBoolean("osmdroid.DebugDownloading", configuration.isDebugMapTileDownloader)
            configuration.isDebugMapView = defaultSharedPreferences.getBoolean("osmdroid.DebugMapView", configuration.isDebugMapView)
            configuration.isDebugTileProviders = defaultSharedPreferences.getBoolean("osmdroid.DebugTileProvider", configuration.isDebugTileProviders)
            configuration.isMapViewHardwareAccelerated = defaultSharedPreferences.getBoolean("osmdroid.HardwareAcceleration", configuration.isMapViewHardwareAccelerated)
            // Unlike its neighbours, this falls back to the bare packageName rather than to the
            // configuration's current user agent value.
            configuration.userAgentValue = defaultSharedPreferences.getString("osmdroid.userAgentValue", packageName)
            if (additionalProperties != null) {
                // The map is cleared first, so only properties stored under the prefix survive
                // this run.
                additionalProperties.clear()
                for (key in defaultSharedPreferences.all.keys) {
                    if (key != null && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                        // The prefix is stripped to get the header name, e.g. key
                        // osmdroid.additionalHttpRequestProperty.Referer becomes header Referer.
                        additionalProperties[key.substring("osmdroid.additionalHttpRequestProperty.".length)] =
                            defaultSharedPreferences.getString(key, null)
                    }
                }
            }
            configuration.gpsWaitTime = defaultSharedPreferences.getLong("osmdroid.gpsWaitTime", configuration.gpsWaitTime)
            // Thread counts and queue sizes are stored as Int but held as Short; toShort keeps
            // only the low 16 bits, so a stored 40000 would become a negative value.
            configuration.tileDownloadThreads =
                defaultSharedPreferences.getInt("osmdroid.tileDownloadThreads", configuration.tileDownloadThreads.toInt())
                    .toShort()
            configuration.tileFileSystemThreads =
                defaultSharedPreferences.getInt("osmdroid.tileFileSystemThreads", configuration.tileFileSystemThreads.toInt())
                    .toShort()
            configuration.tileDownloadMaxQueueSize =
                defaultSharedPreferences.getInt("osmdroid.tileDownloadMaxQueueSize", configuration.tileDownloadMaxQueueSize.toInt())
                    .toShort()
            configuration.tileFileSystemMaxQueueSize =
                defaultSharedPreferences.getInt("osmdroid.tileFileSystemMaxQueueSize", configuration.tileFileSystemMaxQueueSize.toInt())
                    .toShort()
            val expirationExtendedDuration =
                defaultSharedPreferences.getLong("osmdroid.ExpirationExtendedDuration", configuration.expirationExtendedDuration)
            // Negative durations are clamped to 0, e.g. a stored -5000 becomes 0; zero and
            // positive values pass through unchanged.
            if (expirationExtendedDuration < 0L) {
                configuration.expirationExtendedDuration = 0L
            } else {
                configuration.expirationExtendedDuration = expirationExtendedDuration
            }
            configuration.isMapViewRecyclerFriendly = defaultSharedPreferences.getBoolean("osmdroid.mapViewRecycler", configuration.isMapViewRecyclerFriendly)
            configuration.animationSpeedDefault = defaultSharedPreferences.getInt("osmdroid.ZoomSpeedDefault", configuration.animationSpeedDefault)
            configuration.animationSpeedShort = defaultSharedPreferences.getInt("osmdroid.animationSpeedShort", configuration.animationSpeedShort)
            configuration.cacheMapTileOvershoot =
                defaultSharedPreferences.getInt("osmdroid.cacheTileOvershoot", configuration.cacheMapTileOvershoot.toInt())
                    .toShort()
            configuration.isMapTileDownloaderFollowRedirects =
                defaultSharedPreferences.getBoolean("osmdroid.TileDownloaderFollowRedirects", configuration.isMapTileDownloaderFollowRedirects)
            // This key defaults to false rather than to the configuration's value, so a missing
            // key turns bounds enforcement off.
            configuration.isEnforceTileSystemBounds = defaultSharedPreferences.getBoolean("osmdroid.enforceTileSystemBounds", false)
            // Applied only when the key exists: a stored -1 clears the override to null, any other
            // value sets it, and an absent key leaves the current override untouched.
            if (defaultSharedPreferences.contains("osmdroid.ExpirationOverride")) {
                val expirationOverrideDuration =
                    defaultSharedPreferences.getLong("osmdroid.ExpirationOverride", -1L)
                configuration.expirationOverrideDuration = expirationOverrideDuration
                if (expirationOverrideDuration == -1L) {
                    configuration.expirationOverrideDuration = null
                }
            }
        } else {
            // no usable settings yet: fall back to the data tree if the default base path is not writable
            var osmdroidBasePath = configuration.getOsmdroidBasePath(this)
            var osmdroidTileCache = configuration.getOsmdroidTileCache(this)
            // If the default base path is missing or is not writable, everything moves
            // under filesDir/osmdroid, with tiles in its "tiles" subfolder.
            if (!osmdroidBasePath.exists() || !StorageUtils.isWritable(osmdroidBasePath)) {
                osmdroidBasePath = File(filesDir, "osmdroid")
                osmdroidTileCache = File(osmdroidBasePath, "tiles")
                // One mkdirs call creates both filesDir/osmdroid and its tiles folder.
                osmdroidTileCache.mkdirs()
            }
            // The chosen paths are saved first, so the next start takes the stored-settings branch
            // provided the base directory then exists.
            val editor = defaultSharedPreferences.edit()
            editor.putString("osmdroid.basePath", osmdroidBasePath.absolutePath)
            editor.putString("osmdroid.cachePath", osmdroidTileCache.absolutePath)
            editor.apply()
            // The same paths are handed to osmdroid for this run.
            configuration.osmdroidBasePath = osmdroidBasePath
            configuration.osmdroidTileCache = osmdroidTileCache
            configuration.userAgentValue = packageName
            // A second editor records every current setting; the two path keys are written again,
            // this time from the configuration's getters.
            val preferencesEditor = defaultSharedPreferences.edit()
            preferencesEditor.putString("osmdroid.basePath", configuration.getOsmdroidBasePath(null).absolutePath)
            preferencesEditor.putString("osmdroid.cachePath", configuration.getOsmdroidTileCache(null).absolutePath)
            preferencesEditor.putBoolean("osmdroid.DebugMode", configuration.isDebugMode)
            preferencesEditor.putBoolean("osmdroid.DebugDownloading", configuration.isDebugMapTileDownloader)
            preferencesEditor.putBoolean("osmdroid.DebugMapView", configuration.isDebugMapView)
            preferencesEditor.putBoolean("osmdroid.DebugTileProvider", configuration.isDebugTileProviders)
            preferencesEditor.putBoolean("osmdroid.HardwareAcceleration", configuration.isMapViewHardwareAccelerated)
            preferencesEditor.putBoolean("osmdroid.TileDownloaderFollowRedirects", configuration.isMapTileDownloaderFollowRedirects)
            preferencesEditor.putString("osmdroid.userAgentValue", configuration.userAgentValue)
            // the old additional properties are deleted before the current ones are written
            for (key in defaultSharedPreferences.all.keys) {
                if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    preferencesEditor.remove(key)
                }
            }
            // Writes each property currently in the configuration under the prefix that the first
            // branch strips on the next start.
            for ((key1, value) in additionalProperties) {
                preferencesEditor.putString("osmdroid.additionalHttpRequestProperty.$key1", value)
            }
            preferencesEditor.putLong("osmdroid.gpsWaitTime", configuration.gpsWaitTime)
            preferencesEditor.putInt("osmdroid.cacheMapTileCount", configuration.cacheMapTileCount.toInt())
            preferencesEditor.putInt("osmdroid.tileDownloadThreads", configuration.tileDownloadThreads.toInt())
            preferencesEditor.putInt("osmdroid.tileFileSystemThreads", configuration.tileFileSystemThreads.toInt())
            preferencesEditor.putInt("osmdroid.tileDownloadMaxQueueSize", configuration.tileDownloadMaxQueueSize.toInt())
            preferencesEditor.putInt("osmdroid.tileFileSystemMaxQueueSize", configuration.tileFileSystemMaxQueueSize.toInt())
            preferencesEditor.putLong("osmdroid.ExpirationExtendedDuration", configuration.expirationExtendedDuration)
            // A null override writes nothing, so on the next start contains() is false and the
            // override stays unset.
            configuration.expirationOverrideDuration?.let {
                preferencesEditor.putLong("osmdroid.ExpirationOverride", it)
            }
            preferencesEditor.putInt("osmdroid.ZoomSpeedDefault", configuration.animationSpeedDefault)
            preferencesEditor.putInt("osmdroid.animationSpeedShort", configuration.animationSpeedShort)
            preferencesEditor.putBoolean("osmdroid.mapViewRecycler", configuration.isMapViewRecyclerFriendly)
            preferencesEditor.putInt("osmdroid.cacheTileOvershoot", configuration.cacheMapTileOvershoot.toInt())
            preferencesEditor.putBoolean("osmdroid.enforceTileSystemBounds", configuration.isEnforceTileSystemBounds)
            preferencesEditor.apply()
        }

        //perform a check to see if the cache needs to be adjusted because the storage is too small
        val f = File(configuration.getOsmdroidTileCache(null).absolutePath + File.separator + "cache.db")
        // A missing file counts as 0 bytes.
        val existingCache = if (f.exists()) f.length() else 0L
        val freeSpace = configuration.getOsmdroidTileCache(null).freeSpace
        val maxBytes = configuration.tileFileSystemCacheMaxBytes
        // newSet is the most the cache can grow to: free space plus what it already holds.
        val newSet = freeSpace + existingCache
        // Limits shrink only when the configured maximum exceeds newSet; e.g. 1000 MB free plus a
        // 200 MB cache gives 1200 MB, so the max becomes 1140 MB and the trim size 1080 MB.
        if (maxBytes > newSet) {
            val available = newSet.toDouble()
            configuration.tileFileSystemCacheMaxBytes = (0.95 * available).toLong()
            configuration.tileFileSystemCacheTrimBytes = (available * 0.9).toLong()
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Injection happens inside this call, which is why the code above avoids injected fields
        // and the code below may use them.
        super.onCreate()
        try {
            // Both Google Play services failures are only printed, so startup continues with
            // whatever security provider is already installed.
            ProviderInstaller.installIfNeeded(applicationContext)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        StartupInitializer.init(this)

        // Plant the log tree
        Timber.plant(Timber.DebugTree())
        // On API 24 and up the VM policy is replaced with one built with no detections, which also
        // discards any VM policy set earlier in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build());

        // Attach the client details to crash reports
        val crashlytics = FirebaseCrashlytics.getInstance()
        // A regIdClient of 0 is taken to mean no registered client, so no user id is set.
        val regIdClient = preferences.regIdClient
        if (regIdClient != 0L) {
            val userId = regIdClient.toString()
            crashlytics.setUserId(userId)
        }
        // Read directly from the wrapped SharedPreferences under regPhoneClient; null, empty or
        // blank values add no key.
        val phoneNumber = preferences.preferences.getString("regPhoneClient", null)
        if (!phoneNumber.isNullOrBlank()) {
            crashlytics.setCustomKey("ClientPhoneNumber", phoneNumber)
        }
        val clientMail = preferences.clientInfo.email
        // The email gets the same null-or-blank check as the phone number.
        if (!clientMail.isNullOrBlank()) {
            crashlytics.setCustomKey("ClientEmailAddress", clientMail)
        }

        // From here on, code that reads SettingsHolder.current gets DefaultSettings.instance.
        SettingsHolder.current = DefaultSettings.instance

        //Config for the map tile sources
        // the stand-in server sets gartebex.tiles to point the tiles at this machine
        MapSettings.serverUrl = System.getProperty("gartebex.tiles", "https://map-server.example")
        MapSettings.osmAttribution = "\u00a9 OpenStreetMap contributors"
        MapSettings.gisAttribution = ""
        // Both tile sources use 256-pixel tiles.
        MapSettings.osmTileSize = 256
        MapSettings.gisTileSize = 256
        MapSettings.osmTilePath = "/tiles/osm/{z}/{x}/{y}.png"
        MapSettings.gisTileUrl = "https://tile0.maps.2gis.com/tiles?x={x}&y={y}&z={z}"
        // Tile sources cover zoom 1 to 20 and 1 to 18, while the map view is bounded to 4 through
        // 22, starting at 17 with 19 as the detail zoom.
        MapSettings.osmMaxZoom = 20
        MapSettings.gisMaxZoom = 18
        MapSettings.osmMinZoom = 1
        MapSettings.gisMinZoom = 1
        MapSettings.defaultZoom = 17.0
        MapSettings.detailZoom = 19.0
        MapSettings.minZoomLevel = 4.0
        MapSettings.maxZoomLevel = 22.0
    }
}
