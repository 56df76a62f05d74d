/*
 * Holds six untyped fields whose meaning depends on the constructor used: tile settings, a
 * preference fetch setup or a layout's views. createTileSource refreshes the tile fields from
 * TileConfig and builds a UrlTileSource. contains, f and getAll hold a shared read lock, and they
 * block on executor futures for values that are not cached. Each method casts the fields for its
 * own role, so calling it on an instance from another constructor throws ClassCastException.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.firebase.messaging.v_2
import com.gartebex.ui.customView.PinView
import com.dalritia.binaryprefs.exception.FileOperationException
import com.dalritia.binaryprefs.fetch.FetchStrategy
import fetch.ValueFetchTask
import io.reactivex.rxjava3.internal.operators.observable.o5_2
import preload.MissingValuesTask
import serialization.ValueCloner
import tileconfig.TileConfig
import tiles.TileSourceType
import tilesource.UrlTileSource
import java.util.Collections
import java.util.concurrent.Future
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReadWriteLock

/**
 * Depending on the constructor used, holds a tile source configuration,
 * a lazy preference fetch strategy or the views of a layout binding.
 */
class TileSourceCache : ViewBinding, FetchStrategy {
    @JvmField val first: Any
    @JvmField var second: Any?
    @JvmField var third: Any?
    @JvmField var fourth: Any?
    @JvmField var sixth: Any?
    @JvmField var fifth: Any?

    constructor(tileSourceType: TileSourceType) {
        first = tileSourceType
        second = TileConfig.defaultUrl
        third = TileConfig.defaultMinZoom
        fourth = TileConfig.defaultMaxZoom
        fifth = TileConfig.defaultTileSize
        sixth = TileConfig.defaultCopyright
    }

    /**
     * Reloads the fields from TileConfig on every call, so config changes are picked up. Returns
     * null when a zoom bound or the tile size is null, or when the URL template is unusable.
     */
    fun createTileSource(): UrlTileSource? {
        val type = first as TileSourceType
        if (type == TileSourceType.YANDEX) {
            // Each Yandex value falls back to its own default when it is null, so a partial Yandex
            // config is mixed with defaults.
            second = TileConfig.yandexUrl ?: TileConfig.defaultUrl
            third = TileConfig.yandexMinZoom ?: TileConfig.defaultMinZoom
            fourth = TileConfig.yandexMaxZoom ?: TileConfig.defaultMaxZoom
            fifth = TileConfig.yandexTileSize ?: TileConfig.defaultTileSize
            sixth = TileConfig.yandexCopyright ?: TileConfig.defaultCopyright
            sixth = if (TileConfig.yandexCopyright.isNullOrEmpty()) {
                TileConfig.defaultCopyright
            } else {
                TileConfig.yandexCopyright ?: TileConfig.defaultCopyright
            }
        } else {
            second = TileConfig.defaultUrl
            third = TileConfig.defaultMinZoom
            fourth = TileConfig.defaultMaxZoom
            fifth = TileConfig.defaultTileSize
            sixth = TileConfig.defaultCopyright
        }
        // The cast throws if the stored value is not an Int, and a null value returns no source.
        val minZoom = third as Int? ?: return null
        val maxZoom = fourth as Int? ?: return null
        val tileSize = fifth as Int? ?: return null
        var url = second as String?
        // A usable template must contain all tile coordinate placeholders
        if (url != null && url.length != 0 && url.contains("{x}") && url.contains("{y}") && url.contains("{z}")) {
            // When k_2.K returns '/' for the template, TileConfig.baseUrl is put in front of it;
            // any other result leaves the template unchanged.
            if (kotlin.text.k_2.K(url) == '/') {
                url = TileConfig.baseUrl + url
            }
        } else {
            url = null
        }
        if (url != null) {
            return UrlTileSource(type.mapName, minZoom, maxZoom, tileSize, "", arrayOf(url), sixth as String?, 1)
        }
        return null
    }

    override fun contains(key: String): Boolean {
        val lock = first as Lock
        lock.lock()
        try {
            return Collections.unmodifiableSet((third as o5_2).b_3 as Set<String>).contains(key)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Returns the cached value if it is not null. Otherwise, for a candidate key, it submits a
     * ValueFetchTask and waits for it while still holding the read lock. A failed fetch is printed
     * and defaultValue is kept, and a key that is neither cached nor a candidate also yields
     * defaultValue.
     */
    override fun f(defaultValue: Any?, key: String): Any? {
        val lock = first as Lock
        lock.lock()
        try {
            var value = defaultValue
            val cached = ((fourth as o5_2).b_3 as Map<String, Any?>)[key]
            // A key mapped to null counts as a miss, so a candidate key with a null value is
            // fetched again.
            if (cached != null) {
                value = cached
            } else if (Collections.unmodifiableSet((third as o5_2).b_3 as Set<String>).contains(key)) {
                val task = ValueFetchTask(this, key)
                val submitted = (second as org.osmdroid.util.d).p(task)
                try {
                    value = (submitted.b as Future<*>).get()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return ValueCloner.cloneValue(value)
        } finally {
            lock.unlock()
        }
    }

    override fun getAll(): Map<String, Any?> {
        val cacheProvider = fourth as o5_2
        val lock = first as Lock
        lock.lock()
        try {
            val candidates = Collections.unmodifiableSet((third as o5_2).b_3 as Set<String>)
            val cachedKeys = cacheProvider.c() as Set<String>
            val cached = cacheProvider.b_3 as Map<String, Any?>
            // When every candidate is already cached, the cached map is returned as a read-only
            // view and the executor is not used.
            if (cachedKeys.containsAll(candidates)) {
                return Collections.unmodifiableMap(cached)
            }
            val task = MissingValuesTask(this, candidates, cachedKeys)
            val submitted = (second as org.osmdroid.util.d).p(task)
            val result = try {
                (submitted.b as Future<*>).get()
            } catch (e: Exception) {
                // Unlike in f, a failure here is not swallowed but rethrown wrapped in
                // FileOperationException.
                throw FileOperationException(e)
            }
            val loaded = result as Map<String, Any?>
            val merged = HashMap<String, Any?>(cached.size + loaded.size)
            // Cached values go in last, so they win on keys present in both maps; e.g. loaded
            // {a=1, b=2} and cached {a=9} give {a=9, b=2}.
            merged.putAll(loaded)
            merged.putAll(cached)
            return Collections.unmodifiableMap(merged)
        } finally {
            lock.unlock()
        }
    }

    override fun getRoot(): View {
        return first as ConstraintLayout
    }

    constructor(
        locks: org.osmdroid.util.d,
        executor: org.osmdroid.util.d,
        candidateProvider: o5_2,
        cacheProvider: o5_2,
        fileTransaction: v_2,
        valueCloner: ValueCloner
    ) {
        // Only the read lock is kept, so several callers can hold it at the same time.
        first = (locks.b as ReadWriteLock).readLock()
        second = executor
        third = candidateProvider
        fourth = cacheProvider
        fifth = fileTransaction
        sixth = valueCloner
        (first as Lock).lock()
        try {
            for (name in fileTransaction.c() as HashSet<String>) {
                (third as o5_2).e(name)
            }
        } finally {
            (first as Lock).unlock()
        }
    }

    constructor(
        root: ConstraintLayout,
        secondText: TextView,
        thirdText: TextView,
        fourthText: TextView,
        pinView: PinView,
        fifthText: TextView
    ) {
        first = root
        second = secondText
        third = thirdText
        fourth = fourthText
        // The PinView goes into sixth and the last TextView into fifth, the reverse of their
        // parameter order.
        sixth = pinView
        fifth = fifthText
    }
}
