/*
 * Bundles static helpers used across the app with an abstract base whose createClient casts
 * loosely typed options and hands them to buildClient, which subclasses override. toByteArray
 * fills a deque of growing buffers that combineBuffers then joins into one array. The two
 * blockingSubscribe overloads drain an observable on the calling thread. isInstantApp and
 * getPreferences each cache a result in public companion fields, each under its own lock. The
 * remaining helpers convert coordinates, density units, durations and decimal strings.
 */
package app.play

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Looper
import android.util.TypedValue
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.internal.common.a_2
import com.google.firebase.messaging.d
import concurrency.CallableRunner
import helpers.InternalHelpers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import notifications.Notifications
import observable.SourceObservable
import observers.CallbackObserver
import observers.QueueObserver
import platform.PlatformVersion
import prefs.PreferencesLoader
import radix.RadixUtils
import sequences.SequenceIterator
import tasks.Task
import tasks.TaskQueue
import tasks.TaskRunner

abstract class GmsHelper {

    /**
     * The default throws UnsupportedOperationException, so any subclass reached through
     * createClient has to override it.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: a_2,
        options: Api.ApiOptions.NotRequiredOptions,
        callbacks: GoogleApiClient.ConnectionCallbacks,
        listener: GoogleApiClient.OnConnectionFailedListener,
    ): Api.Client {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    open fun createClient(
        context: Context,
        looper: Looper,
        settings: a_2,
        options: Any?,
        callbacks: GoogleApiClient.ConnectionCallbacks,
        listener: GoogleApiClient.OnConnectionFailedListener,
    ): Api.Client {
        // The cast throws when options is null or any other ApiOptions type, so callers must pass
        // NotRequiredOptions.
        return buildClient(context, looper, settings, options as Api.ApiOptions.NotRequiredOptions, callbacks, listener)
    }

    abstract fun select(key: String, items: List<*>): List<*>

    companion object {
        // appContext and instantAppFlag together form isInstantApp's cache; the flag is reused
        // only while appContext is the same application context object.
        @JvmField
        var appContext: Context? = null

        @JvmField
        var instantAppFlag: Boolean? = null

        // Set once by getPreferences; it stays null if the loader returns null, so the next call
        // loads again.
        @JvmField
        var preferences: SharedPreferences? = null

        @JvmStatic
        fun logTaskEvent(task: Task, queue: TaskQueue, message: String) {
            // %-22s left-aligns and pads the message to 22 characters so task names line up; for
            // example, "starting" gets 14 trailing spaces.
            TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        // Joins the queued buffers into one array of exactly totalLength bytes
        @JvmStatic
        fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            val first = buffers.remove()
            // A single buffer holding exactly totalLength bytes is returned as is, without
            // copying.
            if (first.size == totalLength) {
                return first
            }
            var remaining = totalLength - first.size
            // copyOf pads with zeros or truncates. A stream that ends inside toByteArray's first
            // 128-byte buffer gives, say, totalLength 50: the copy keeps 50 bytes, remaining
            // becomes -78 and the loop is skipped.
            val result = first.copyOf(totalLength)
            // Example: buffers of 128 and 512 bytes with totalLength 300 copy 172 bytes of the
            // second buffer to offset 128. remove() throws if the deque holds fewer bytes than
            // totalLength.
            while (remaining > 0) {
                val buffer = buffers.remove()
                val bytesToCopy = Math.min(remaining, buffer.size)
                System.arraycopy(buffer, 0, result, totalLength - remaining, bytesToCopy)
                remaining -= bytesToCopy
            }
            return result
        }

        // Great-circle distance in meters
        @JvmStatic
        fun distanceBetween(from: LatLng, to: LatLng): Double {
            val fromLat = Math.toRadians(from.latitude)
            val fromLng = Math.toRadians(from.longitude)
            val toLat = Math.toRadians(to.latitude)
            val lngDelta = fromLng - Math.toRadians(to.longitude)
            // Haversine formula. Two equator points one degree of longitude apart give sinLng ≈
            // 0.008727, and asin(0.008727) * 2 * 6371009 ≈ 111195 m.
            val sinLat = Math.sin((fromLat - toLat) * 0.5)
            val sinLng = Math.sin(lngDelta * 0.5)
            val product = Math.cos(fromLat) * (sinLng * sinLng)
            return Math.asin(Math.sqrt(Math.cos(toLat) * product + sinLat * sinLat)) * 2.0 * 6371009.0
        }

        @JvmStatic
        fun dpToPx(value: Float): Float {
            // Reads the system display metrics through Resources.getSystem(), so no Context is
            // needed; 10 dp at density 2.0 gives 20 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
        }

        // Formats a nanosecond duration as seconds, milliseconds or microseconds
        @JvmStatic
        fun formatDuration(ns: Long): String {
            // Each branch rounds half away from zero, and each threshold sits at 999.5 of the
            // smaller unit so a value that would round to 1000 moves up a unit: 999_499 ns gives
            // "999 µs", while 999_500 gives "1 ms".
            val text = when {
                ns <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
                ns <= -999_500L -> "${(ns - 500_000) / 1_000_000} ms"
                ns <= 0L -> "${(ns - 500) / 1_000} \u00b5s"
                ns < 999_500L -> "${(ns + 500) / 1_000} \u00b5s"
                ns < 999_500_000L -> "${(ns + 500_000) / 1_000_000} ms"
                else -> "${(ns + 500_000_000) / 1_000_000_000} s "
            }
            // Width 6 right-aligns the text, and the seconds branches end in "s " so that every
            // unit takes two characters.
            return String.format("%6s", text)
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // The cache key is the application context, so calls made with different contexts of
            // one app share the cached answer.
            val applicationContext = context.applicationContext
            val cached = appContext
            if (cached != null) {
                val flag = instantAppFlag
                if (flag != null && cached === applicationContext) {
                    return flag
                }
            }
            instantAppFlag = null
            // From Android O the PackageManager answers directly; before that, the answer depends
            // on whether the instant-apps runtime class loads through the context's class loader.
            if (PlatformVersion.isAtLeastO()) {
                instantAppFlag = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppFlag = true
                } catch (e: ClassNotFoundException) {
                    instantAppFlag = false
                }
            }
            appContext = applicationContext
            // Both branches above assign a Boolean, so the flag is non-null here.
            return instantAppFlag!!
        }

        @JvmStatic
        fun iterator(block: Function2<*, *, *>): SequenceIterator {
            val iterator = SequenceIterator()
            // The iterator is passed twice to createCoroutineUnintercepted, and the result is
            // stored as its nextStep before the iterator is returned.
            iterator.nextStep = InternalHelpers.createCoroutineUnintercepted(block, iterator, iterator)
            return iterator
        }

        // Delivers the source's events to the observer on the calling thread until it terminates
        @JvmStatic
        fun blockingSubscribe(source: SourceObservable, observer: Observer<*>) {
            val queue = LinkedBlockingQueue<Any>()
            val blockingObserver = QueueObserver(queue)
            // onSubscribe runs before source.subscribe, so the observer holds the disposable
            // before any event can be queued.
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (!blockingObserver.isDone()) {
                // Polls first and blocks on take only when the queue is empty. An interrupt while
                // waiting disposes the subscription and reports the InterruptedException to
                // onError.
                var item: Any? = queue.poll()
                if (item == null) {
                    try {
                        item = queue.take()
                    } catch (e: InterruptedException) {
                        blockingObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                // The loop ends once the QueueObserver is done, on the TERMINATED marker, or when
                // Notifications.acceptFull returns true for the item it delivered.
                if (blockingObserver.isDone() || item === QueueObserver.TERMINATED || Notifications.acceptFull(item, observer)) {
                    break
                }
            }
        }

        @JvmStatic
        fun blockingSubscribe(source: SourceObservable, onNext: Consumer<*>, onError: Consumer<*>, onComplete: Action) {
            // The null checks run before subscribing, so a missing callback throws
            // NullPointerException with its name rather than failing later.
            Objects.requireNonNull(onNext, "onNext is null")
            Objects.requireNonNull(onError, "onError is null")
            Objects.requireNonNull(onComplete, "onComplete is null")
            blockingSubscribe(source, CallbackObserver(onNext, onError, onComplete))
        }

        // Reads the whole stream, growing the buffer size up to the maximum array length
        @JvmStatic
        @Throws(IOException::class)
        fun toByteArray(input: d): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first buffer is 128 bytes. Buffers then grow fourfold
            // below 4096 and twofold from there: 128, 512, 2048, 8192, 16384 and so on.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalLength = 0
            while (totalLength < 2147483639) {
                // The total is capped at 2147483639 bytes; the last buffer shrinks to fit whatever
                // room the cap leaves.
                val size = Math.min(bufferSize, 2147483639 - totalLength)
                val buffer = ByteArray(size)
                // Each buffer joins the deque before it is filled, so at end of stream the partly
                // filled last one is included and combineBuffers copies only totalLength bytes.
                buffers.add(buffer)
                var offset = 0
                while (offset < size) {
                    // A read may return fewer bytes than requested, so the inner loop keeps
                    // reading until the buffer is full or -1 arrives.
                    val read = input.read(buffer, offset, size - offset)
                    if (read == -1) {
                        return combineBuffers(buffers, totalLength)
                    }
                    offset += read
                    totalLength += read
                }
                val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                bufferSize = if (nextSize > Int.MAX_VALUE.toLong()) {
                    Int.MAX_VALUE
                } else if (nextSize < Int.MIN_VALUE.toLong()) {
                    Int.MIN_VALUE
                } else {
                    nextSize.toInt()
                }
            }
            // At the cap, one more readable byte means the input cannot fit, and OutOfMemoryError
            // is thrown.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(buffers, 2147483639)
        }

        @JvmStatic
        fun toUIntOrNull(text: String): UInt? {
            RadixUtils.checkRadix(10)
            val length = text.length
            if (length == 0) {
                return null
            }
            val firstChar = text[0]
            val start: Int
            // A leading character below '0' is accepted only when it is '+' followed by more text;
            // "-5", a lone "+" and " 5" all return null.
            if (firstChar < '0') {
                start = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                start = 0
            }
            // UInt.MAX_VALUE / 36, narrowed to the radix-10 limit on demand
            val limitForMaxRadix = 119304647u
            var limitBeforeMul = limitForMaxRadix
            var result = 0u
            for (i in start until length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits.
                val digit = Character.digit(text[i].code, 10)
                if (digit < 0) {
                    return null
                }
                // Checking against UInt.MAX_VALUE / 10 (429496729) keeps result * 10 from
                // overflowing; the addition's wrap is caught below.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) {
                        return null
                    }
                    limitBeforeMul = UInt.MAX_VALUE / 10u
                    if (result > limitBeforeMul) {
                        return null
                    }
                }
                result *= 10u
                val beforeAdding = result
                result += digit.toUInt()
                // Example: "4294967295" reaches 429496729, multiplies to 4294967290 and adds 5.
                // "4294967296" wraps to 0 when 6 is added, which is less than 4294967290, so null
                // is returned.
                if (result < beforeAdding) {
                    return null
                }
            }
            return result
        }

        @JvmStatic
        fun toULongOrNull(text: String): ULong? {
            RadixUtils.checkRadix(10)
            val length = text.length
            if (length == 0) {
                return null
            }
            val firstChar = text[0]
            val start: Int
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') {
                    return null
                }
                start = 1
            } else {
                start = 0
            }
            // Same steps as toUIntOrNull with 64-bit limits; "18446744073709551616" wraps on its
            // last digit and returns null.
            val radix = 10uL
            // ULong.MAX_VALUE / 36, narrowed to the radix-10 limit on demand
            val limitForMaxRadix = 512409557603043100uL
            var limitBeforeMul = limitForMaxRadix
            var result = 0uL
            for (i in start until length) {
                val digit = Character.digit(text[i].code, 10)
                if (digit < 0) {
                    return null
                }
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) {
                        return null
                    }
                    limitBeforeMul = ULong.MAX_VALUE / radix
                    if (result > limitBeforeMul) {
                        return null
                    }
                }
                result *= radix
                val beforeAdding = result
                result += digit.toUInt()
                if (result < beforeAdding) {
                    return null
                }
            }
            return result
        }

        @JvmStatic
        @Throws(Exception::class)
        fun getPreferences(context: Context): SharedPreferences? {
            // Locks on the SharedPreferences class, not on the companion that isInstantApp uses.
            // Only the first successful call's context is used, and exceptions from
            // CallableRunner.call can reach the caller, as @Throws declares.
            return synchronized(SharedPreferences::class.java) {
                if (preferences == null) {
                    preferences = CallableRunner.call(PreferencesLoader(context)) as SharedPreferences?
                }
                preferences
            }
        }
    }
}
