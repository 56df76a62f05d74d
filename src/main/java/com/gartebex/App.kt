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

import module.ApplicationModule

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.crashlytics.internal.common.p_2
import com.gartebex.di.AppComponent2

import dagger.android.DaggerApplication

import injection.ComponentModule
import app.di.EmptyHolder

import java.io.File

import javax.inject.Inject

import defaults.DefaultSettings
import settings.SettingsHolder
import app.map2.MapSettings

import kotlin.collections.b0_2

/**
 * Starts the app: prepares the osmdroid map settings and cache limits before Dagger injection,
 * then plants the log tree, attaches client details to crash reports and sets the map tile
 * sources.
 */
class App : DaggerApplication() {
    companion object {
        @JvmField
        val lazyHolder = lazy(n_2(9))
    }

    @Inject
    lateinit var preferences: PreferencesDataSourceImpl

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
     * The map configuration is loaded or written before super.onCreate(), so it is ready before
     * any injected code runs.
     */
    override fun onCreate() {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val configuration = tb.a_2.l() as tb.b
        var userAgent = packageName
        try {
            // The user agent becomes "<package>/<versionCode>", for example "pkg/42"; if the
            // package lookup fails it stays the bare package name.
            userAgent = userAgent + "/" + packageManager.getPackageInfo(userAgent, 128).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // the plain package name is used then
        }
        configuration.D = userAgent
        val basePath = defaultSharedPreferences.getString("osmdroid.basePath", null)
        val additionalProperties = configuration.h
        // Stored values are used only when a base path was saved and that directory still exists;
        // otherwise defaults are worked out again and saved.
        if (basePath != null && File(basePath).exists()) {
            // stored osmdroid settings found
            configuration.q = File(
                defaultSharedPreferences.getString("osmdroid.basePath", configuration.c(this).absolutePath)!!
            )
            configuration.r = File(
                defaultSharedPreferences.getString("osmdroid.cachePath", configuration.d(this).absolutePath)!!
            )
            configuration.b = defaultSharedPreferences.getBoolean("osmdroid.DebugMode", configuration.b)
            configuration.e = defaultSharedPreferences.getBoolean("osmdroid.DebugDownloading", configuration.e)
            configuration.c = defaultSharedPreferences.getBoolean("osmdroid.DebugMapView", configuration.c)
            configuration.d = defaultSharedPreferences.getBoolean("osmdroid.DebugTileProvider", configuration.d)
            configuration.f = defaultSharedPreferences.getBoolean("osmdroid.HardwareAcceleration", configuration.f)
            configuration.g = defaultSharedPreferences.getString("osmdroid.userAgentValue", packageName)
            if (additionalProperties != null) {
                // The map is cleared first so removed keys do not linger. Each prefixed key is
                // stored without its prefix, e.g. "osmdroid.additionalHttpRequestProperty.X"
                // becomes "X".
                additionalProperties.clear()
                for (key in defaultSharedPreferences.all.keys) {
                    if (key != null && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                        additionalProperties[key.substring("osmdroid.additionalHttpRequestProperty.".length)] =
                            defaultSharedPreferences.getString(key, null)
                    }
                }
            }
            configuration.a = defaultSharedPreferences.getLong("osmdroid.gpsWaitTime", configuration.a)
            // Stored ints are narrowed to Short; values outside -32768..32767 wrap rather than
            // clamp.
            configuration.j =
                defaultSharedPreferences.getInt("osmdroid.tileDownloadThreads", configuration.j.toInt())
                    .toShort()
            configuration.k =
                defaultSharedPreferences.getInt("osmdroid.tileFileSystemThreads", configuration.k.toInt())
                    .toShort()
            configuration.l =
                defaultSharedPreferences.getInt("osmdroid.tileDownloadMaxQueueSize", configuration.l.toInt())
                    .toShort()
            configuration.m =
                defaultSharedPreferences.getInt("osmdroid.tileFileSystemMaxQueueSize", configuration.m.toInt())
                    .toShort()
            val expirationExtendedDuration =
                defaultSharedPreferences.getLong("osmdroid.ExpirationExtendedDuration", configuration.s)
            // A negative stored duration is clamped to 0.
            if (expirationExtendedDuration < 0L) {
                configuration.s = 0L
            } else {
                configuration.s = expirationExtendedDuration
            }
            configuration.w = defaultSharedPreferences.getBoolean("osmdroid.mapViewRecycler", configuration.w)
            configuration.u = defaultSharedPreferences.getInt("osmdroid.ZoomSpeedDefault", configuration.u)
            configuration.v = defaultSharedPreferences.getInt("osmdroid.animationSpeedShort", configuration.v)
            configuration.x =
                defaultSharedPreferences.getInt("osmdroid.cacheTileOvershoot", configuration.x.toInt())
                    .toShort()
            configuration.B =
                defaultSharedPreferences.getBoolean("osmdroid.TileDownloaderFollowRedirects", configuration.B)
            // Unlike the other flags, this one falls back to false, not to the current value.
            configuration.C = defaultSharedPreferences.getBoolean("osmdroid.enforceTileSystemBounds", false)
            // -1 marks "no override" and sets t to null; if the key is absent, t keeps its current
            // value.
            if (defaultSharedPreferences.contains("osmdroid.ExpirationOverride")) {
                val expirationOverrideDuration =
                    defaultSharedPreferences.getLong("osmdroid.ExpirationOverride", -1L)
                configuration.t = expirationOverrideDuration
                if (expirationOverrideDuration == -1L) {
                    configuration.t = null
                }
            }
        } else {
            // no usable settings yet: fall back to the data tree if the default base path is not writable
            var osmdroidBasePath = configuration.c(this)
            var osmdroidTileCache = configuration.d(this)
            // If the default base path is missing or fails the b0_2.u check, everything moves
            // under filesDir/osmdroid, with tiles in its "tiles" subfolder.
            if (!osmdroidBasePath.exists() || !b0_2.u(osmdroidBasePath)) {
                osmdroidBasePath = File(filesDir, "osmdroid")
                osmdroidTileCache = File(osmdroidBasePath, "tiles")
                osmdroidTileCache.mkdirs()
            }
            val editor = defaultSharedPreferences.edit()
            editor.putString("osmdroid.basePath", osmdroidBasePath.absolutePath)
            editor.putString("osmdroid.cachePath", osmdroidTileCache.absolutePath)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
            configuration.q = osmdroidBasePath
            configuration.r = osmdroidTileCache
            configuration.g = packageName
            val preferencesEditor = defaultSharedPreferences.edit()
            preferencesEditor.putString("osmdroid.basePath", configuration.c(null).absolutePath)
            preferencesEditor.putString("osmdroid.cachePath", configuration.d(null).absolutePath)
            preferencesEditor.putBoolean("osmdroid.DebugMode", configuration.b)
            preferencesEditor.putBoolean("osmdroid.DebugDownloading", configuration.e)
            preferencesEditor.putBoolean("osmdroid.DebugMapView", configuration.c)
            preferencesEditor.putBoolean("osmdroid.DebugTileProvider", configuration.d)
            preferencesEditor.putBoolean("osmdroid.HardwareAcceleration", configuration.f)
            preferencesEditor.putBoolean("osmdroid.TileDownloaderFollowRedirects", configuration.B)
            preferencesEditor.putString("osmdroid.userAgentValue", configuration.g)
            // the old additional properties are deleted before the current ones are written
            for (key in defaultSharedPreferences.all.keys) {
                if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    preferencesEditor.remove(key)
                }
            }
            for ((key1, value) in additionalProperties) {
                preferencesEditor.putString("osmdroid.additionalHttpRequestProperty.$key1", value)
            }
            preferencesEditor.putLong("osmdroid.gpsWaitTime", configuration.a)
            preferencesEditor.putInt("osmdroid.cacheMapTileCount", configuration.i.toInt())
            preferencesEditor.putInt("osmdroid.tileDownloadThreads", configuration.j.toInt())
            preferencesEditor.putInt("osmdroid.tileFileSystemThreads", configuration.k.toInt())
            preferencesEditor.putInt("osmdroid.tileDownloadMaxQueueSize", configuration.l.toInt())
            preferencesEditor.putInt("osmdroid.tileFileSystemMaxQueueSize", configuration.m.toInt())
            preferencesEditor.putLong("osmdroid.ExpirationExtendedDuration", configuration.s)
            // The override is written only when set, so a later load leaves t unchanged.
            configuration.t?.let {
                preferencesEditor.putLong("osmdroid.ExpirationOverride", it)
            }
            preferencesEditor.putInt("osmdroid.ZoomSpeedDefault", configuration.u)
            preferencesEditor.putInt("osmdroid.animationSpeedShort", configuration.v)
            preferencesEditor.putBoolean("osmdroid.mapViewRecycler", configuration.w)
            preferencesEditor.putInt("osmdroid.cacheTileOvershoot", configuration.x.toInt())
            preferencesEditor.putBoolean("osmdroid.enforceTileSystemBounds", configuration.C)
            preferencesEditor.apply()
        }

        //perform a check to see if the cache needs to be adjusted because the storage is too small
        val f = File(configuration.d(null).absolutePath + File.separator + "cache.db")
        // The existing cache.db counts as usable space, because its bytes are already held by the
        // cache; a missing file counts as 0.
        val existingCache = if (f.exists()) f.length() else 0L
        val freeSpace = configuration.d(null).freeSpace
        val maxBytes = configuration.n
        val newSet = freeSpace + existingCache
        // If n exceeds free space plus the cache size, n is cut to 95% and o to 90% of that sum.
        // Example: 800 MB free + 200 MB cache = 1000 MB gives n = 950 MB and o = 900 MB.
        if (maxBytes > newSet) {
            val available = newSet.toDouble()
            configuration.n = (0.95 * available).toLong()
            configuration.o = (available * 0.9).toLong()
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // DaggerApplication injects here, so preferences may only be used below this line.
        super.onCreate()
        try {
            // Play Services errors are only logged; startup carries on.
            u1.a_2.a(applicationContext)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        StartupInitializer.init(this)

        // Plant the log tree
        val treeOfSouls = fc.b.a
        val tree = fc.a_2(1)
        if (tree === treeOfSouls) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = fc.b.b
        // The list and its array copy are changed together under one lock, so the two always
        // match.
        synchronized(trees) {
            trees.add(tree)
            fc.b.c = trees.toTypedArray()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // The builder enables no checks, so this replaces any earlier VM policy with one that
            // detects nothing.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build());

        // Attach the client details to crash reports
        val crashlytics = f2.d.a()
        val regIdClient = preferences.getRegIdClient()
        // A client id of 0 is treated as not registered and is not attached.
        if (regIdClient != 0L) {
            val userId = regIdClient.toString()
            val core = crashlytics.a
            core.o.a.a(androidx.constraintlayout.motion.widget.a_2(11, core, userId))
        }
        val phoneNumber = preferences.preferences.getString("regPhoneClient", null)
        // Blank or missing phone and email values are skipped.
        if (!phoneNumber.isNullOrBlank()) {
            val core = crashlytics.a
            core.o.a.a(p_2(core, "ClientPhoneNumber", phoneNumber, 0))
        }
        val clientMail = preferences.getClientInfo().email
        if (!clientMail.isNullOrBlank()) {
            val core = crashlytics.a
            core.o.a.a(p_2(core, "ClientEmailAddress", clientMail, 0))
        }

        SettingsHolder.current = DefaultSettings.instance

        //Config for the map tile sources
        MapSettings.serverUrl = "https://map-server.example"
        MapSettings.osmAttribution = "\u00a9 OpenStreetMap contributors"
        MapSettings.gisAttribution = ""
        // Both tile sources use 256-pixel tiles; the {z}, {x} and {y} placeholders in the URLs are
        // filled in per tile.
        MapSettings.osmTileSize = 256
        MapSettings.gisTileSize = 256
        MapSettings.osmTilePath = "/tiles/osm/{z}/{x}/{y}.png"
        MapSettings.gisTileUrl = "https://tile0.maps.2gis.com/tiles?x={x}&y={y}&z={z}"
        MapSettings.osmMaxZoom = 20
        MapSettings.gisMaxZoom = 18
        MapSettings.osmMinZoom = 1
        MapSettings.gisMinZoom = 1
        MapSettings.defaultZoom = 17.0
        MapSettings.detailZoom = 19.0
        // The map zoom is bounded to 4..22, wider than the per-source limits of 1..20 and 1..18.
        MapSettings.minZoomLevel = 4.0
        MapSettings.maxZoomLevel = 22.0
    }
}
