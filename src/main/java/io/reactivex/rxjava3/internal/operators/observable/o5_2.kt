/*
 * Packs several unrelated callback roles into one class. The mode chosen at construction selects
 * which interface method is meaningful, and target holds the single object that method casts and
 * delegates to. The secondary constructors fix both at once. For example, one inflates a vector
 * image from XML and shows it in an ImageView, and another creates or reuses a concurrent map or
 * set stored under a name in a shared map. apply, accept and test branch on mode, while the other
 * methods cast target unconditionally, so calling a method whose expected type does not match
 * target throws ClassCastException.
 */
package io.reactivex.rxjava3.internal.operators.observable

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.BadParcelableException
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.Xml
import android.widget.ImageView
import checks.NullChecks
import com.google.android.gms.cloudmessaging.p_2
import com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks
import com.google.android.gms.internal.measurement.l0
import com.google.android.gms.internal.measurement.u0_2
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.zzw
import com.google.firebase.encoders.DataEncoder
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapPresenter
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapView
import com.dalritia.binaryprefs.cache.candidates.CacheCandidateProvider
import com.dalritia.binaryprefs.cache.provider.CacheProvider
import core.CallbackTarget
import core.CipherConfig
import coroutine.SuspendedContinuation
import disposables.DisposableRefs
import drawable.VectorImage
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.BooleanSupplier
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.functions.Function7
import io.reactivex.rxjava3.functions.Function8
import io.reactivex.rxjava3.functions.Function9
import io.reactivex.rxjava3.functions.Predicate
import json.JsonEncoderConfig
import json.JsonEncoderContext
import kotlinx.serialization.descriptors.SerialDescriptor
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import popup.DeparturePopupState
import popup.DeparturePopupValue
import schema.DescriptorKey
import zip.ZipSource
import java.io.IOException
import java.io.StringWriter
import java.util.Collections
import java.util.Comparator
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet

/**
 * Callback whose role is chosen by [mode]; [target] holds the object it works on.
 */
class o5_2(
    val mode: Int,
) : Consumer<Any?>,
    Function<Any?, Any?>,
    CacheCandidateProvider,
    CacheProvider,
    OnCompleteListener<Any?>,
    Predicate<Any?>,
    SignOutCallbacks,
    SingleObserver<Any?>,
    DataEncoder {

    /**
     * Set by every secondary constructor but left null by the primary one. Each method casts it to
     * the type its role expects, so its runtime type must fit every method actually called on the
     * instance.
     */
    var target: Any? = null

    /**
     * General form, where the caller supplies both the delegate and the role number.
     */
    constructor(
        target: Any?,
        mode: Int,
    ) : this(mode) {
        this.target = target
    }

    /**
     * Reuses the collection registered under target in the shared map, or creates one and stores
     * it there when the name is absent. The containsKey check and the insert are separate steps.
     */
    constructor(
        target: String,
        map: ConcurrentHashMap<String, Any>,
        mode: Int,
    ) : this(mode) {
        // Mode 5 yields a ConcurrentHashMap, and any other mode yields a ConcurrentSkipListSet.
        // Because the stored value is cast to Map or Set, a name already bound to the other kind
        // throws ClassCastException.
        if (mode == 5) {
            this.target = if (map.containsKey(target)) {
                map[target] as Map<*, *>
            } else {
                ConcurrentHashMap<Any?, Any?>().also { map[target] = it }
            }
        } else {
            this.target = if (map.containsKey(target)) {
                map[target] as Set<*>
            } else {
                ConcurrentSkipListSet<Any?>().also { map[target] = it }
            }
        }
    }

    /**
     * Mode 28 starts with an empty map of initial capacity 16. find expects each value in it to be
     * an inner map keyed by DescriptorKey.
     */
    constructor() : this(28) {
        this.target = ConcurrentHashMap<Any, Any>(16)
    }

    /**
     * Mode 2 parses the XML resource resId into a VectorImage, keeps it as target, disables its
     * caching and sets it on view.
     */
    constructor(
        context: Context,
        resId: Int,
        view: ImageView,
    ) : this(2) {
        val resources: Resources = context.resources
        @Suppress("UNUSED_VARIABLE")
        val defaultTintMode: PorterDuff.Mode = VectorImage.DEFAULT_TINT_MODE
        var d: VectorImage? = null
        try {
            val parser: XmlPullParser = resources.getXml(resId)
            val attrs: AttributeSet = Xml.asAttributeSet(parser)
            var type2: Int
            // Skips prolog events until the first start tag. Reaching END_DOCUMENT first means the
            // resource has no root element, which is reported as a parser error.
            do {
                type2 = parser.next()
            } while (type2 != XmlPullParser.START_TAG && type2 != XmlPullParser.END_DOCUMENT)

            if (type2 != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            val k = VectorImage()
            k.inflate(resources, parser, attrs, null)
            d = k
        } catch (e: XmlPullParserException) {
            Log.e("VectorDrawableCompat", "parser error", e)
        } catch (e: IOException) {
            Log.e("VectorDrawableCompat", "parser error", e)
        }

        target = d
        d!!.allowCaching = false
        view.setImageDrawable(d)
    }

    /**
     * Mode 22, with the challenge object as target.
     */
    constructor(
        challenge: p_2,
        @Suppress("UNUSED_PARAMETER") cipher: CipherConfig,
    ) : this(22) {
        target = challenge
    }

    /**
     * Mode 21. requireNonNull makes a null delegate fail here instead of at its first use.
     */
    constructor(d: CallbackTarget) : this(21) {
        target = Objects.requireNonNull(d)
    }

    /**
     * Encodes obj as JSON with the encoder tables and null-handling flag taken from the
     * JsonEncoderConfig in target, and returns the text.
     */
    fun serialize(obj: Any?): String {
        val result = StringWriter()
        try {
            @Suppress("unchecked_cast")
            val options = target as JsonEncoderConfig
            val jsonWriter = JsonEncoderContext(
                result,
                options.objectEncoders,
                options.valueEncoders,
                options.fallbackEncoder,
                options.ignoreNullValues,
            )
            // The writer is closed before its output is flushed so buffered content reaches the
            // StringWriter. An IOException stops writing, and the partial text is returned.
            jsonWriter.writeValue(obj)
            jsonWriter.close()
            jsonWriter.output.flush()
        } catch (e: IOException) {
            // Ignored; whatever was written so far is returned.
        }
        return result.toString()
    }

    override fun accept(t: Any?) {
        // Mode 0 stores the received Disposable into target through DisposableRefs. Mode 7 ignores
        // the value and runs the Action target. Every other mode reads t as a popup index for a
        // DepartureMapPresenter target.
        when (mode) {
            0 -> {
                DisposableRefs.set(target as s8_2, t as Disposable)
            }

            7 -> {
                (target as Action).run()
            }

            else -> {
                val intValue = (t as Number).toInt()
                val departureMapPresenter = target as DepartureMapPresenter
                // A contractor account always gets the contractor popup, whatever the index.
                // Otherwise -1 shows no popup, and any other value, such as 3, shows
                // DeparturePopupValue(3).
                if (departureMapPresenter.orders.account().kind == "contractor") {
                    (departureMapPresenter.viewState as DepartureMapView).showPopup(DeparturePopupState.CONTRACTOR)
                } else if (intValue == -1) {
                    (departureMapPresenter.viewState as DepartureMapView).showPopup(DeparturePopupState.NONE)
                } else {
                    (departureMapPresenter.viewState as DepartureMapView).showPopup(
                        DeparturePopupValue(intValue),
                    )
                }
            }
        }
    }

    /**
     * Adapts fixed-arity functions to a single-argument form that takes an Object array.
     */
    override fun apply(t: Any?): Any? {
        when (mode) {
            // Passes a one-element array holding t to the function reached through target. A null
            // result throws NullPointerException with the combiner message.
            1 -> {
                val v: Any? = (target as x_2).c.apply(arrayOf(t))
                val r: Any? = Objects.requireNonNull(v, "The combiner returned a null value")
                return r
            }

            // Modes 8 to 15 unpack an array of exactly 2 to 9 elements into BiFunction through
            // Function9. For example, mode 8 with [a, b] calls apply(a, b), and any other array
            // length throws IllegalArgumentException before the function runs.
            8 -> {
                val ts = t as Array<*>
                if (ts.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + ts.size)
                }
                return (target as BiFunction<Any?, Any?, Any?>).apply(ts[0], ts[1])
            }

            9 -> {
                val tArray = t as Array<*>
                if (tArray.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + tArray.size)
                }
                return (target as Function3<Any?, Any?, Any?, Any?>).apply(tArray[0], tArray[1], tArray[2])
            }

            10 -> {
                val tArray = t as Array<*>
                if (tArray.size != 4) {
                    throw IllegalArgumentException("Array of size 4 expected but got " + tArray.size)
                }
                return (target as Function4<Any?, Any?, Any?, Any?, Any?>).apply(tArray[0], tArray[1], tArray[2], tArray[3])
            }

            11 -> {
                val tArray = t as Array<*>
                if (tArray.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + tArray.size)
                }
                return (target as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).apply(tArray[0], tArray[1], tArray[2], tArray[3], tArray[4])
            }

            12 -> {
                val tArray = t as Array<*>
                if (tArray.size != 6) {
                    throw IllegalArgumentException("Array of size 6 expected but got " + tArray.size)
                }
                return (target as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).apply(tArray[0], tArray[1], tArray[2], tArray[3], tArray[4], tArray[5])
            }

            13 -> {
                val tArray = t as Array<*>
                if (tArray.size != 7) {
                    throw IllegalArgumentException("Array of size 7 expected but got " + tArray.size)
                }
                return (target as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).apply(tArray[0], tArray[1], tArray[2], tArray[3], tArray[4], tArray[5], tArray[6])
            }

            14 -> {
                val tArray = t as Array<*>
                if (tArray.size != 8) {
                    throw IllegalArgumentException("Array of size 8 expected but got " + tArray.size)
                }
                return (target as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).apply(tArray[0], tArray[1], tArray[2], tArray[3], tArray[4], tArray[5], tArray[6], tArray[7])
            }

            15 -> {
                val tArray = t as Array<*>
                if (tArray.size != 9) {
                    throw IllegalArgumentException("Array of size 9 expected but got " + tArray.size)
                }
                return (target as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).apply(tArray[0], tArray[1], tArray[2], tArray[3], tArray[4], tArray[5], tArray[6], tArray[7], tArray[8])
            }

            // Mode 18 sorts the list in place with the Comparator target and returns the same
            // instance, so t must be mutable.
            18 -> {
                val list = t as MutableList<Any?>
                Collections.sort(list, target as Comparator<Any?>)
                return list
            }

            else -> {
                // Every other mode treats target as a ZipSource and calls its zipper with a
                // one-element array around t. A null result throws NullPointerException.
                @Suppress("unchecked_cast")
                val zipper = (target as ZipSource).zipper as Function<Any?, Any?>
                val v = zipper.apply(arrayOf(t))
                val r = Objects.requireNonNull(v, "The zipper returned a null value")
                return r
            }
        }
    }

    /**
     * Two-level lookup in the mode-28 map: descriptor selects an inner map, and key selects the
     * value in it. A missing descriptor returns null instead of throwing.
     */
    fun find(
        descriptor: SerialDescriptor,
        key: DescriptorKey,
    ): Any? {
        @Suppress("unchecked_cast")
        val map = (target as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    /**
     * Read-only view of the map's keys. It still reflects later changes made through putValue.
     */
    fun getKeys(): Set<*> {
        return Collections.unmodifiableSet((target as Map<*, *>).keys)
    }

    /**
     * Expects a map target, such as the one the mode-5 constructor creates. A value already stored
     * under key is replaced.
     */
    fun putValue(
        value: Any?,
        key: String,
    ) {
        (target as MutableMap<String, Any?>)[key] = value
    }

    /**
     * Expects a set target, such as the skip-list set made by the name constructor. Adding a name
     * already present leaves the set unchanged.
     */
    fun addName(name: String) {
        (target as MutableSet<String>).add(name)
    }

    /**
     * Resumes the suspended continuation in target from a finished Task. An exception resumes it
     * with failure. Otherwise the d flag of the task leads to cancel, and failing that, the task
     * result resumes it as success.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception: Exception? = task.exception
        if (exception == null) {
            if ((task as zzw<*>).d) {
                (target as SuspendedContinuation<Any?>).cancel(null)
                return
            }
            (target as SuspendedContinuation<Any?>).resumeWith(Result.success(task.result))
            return
        }
        (target as SuspendedContinuation<Any?>).resumeWith(Result.failure(exception))
    }

    /**
     * SingleObserver signals are forwarded to a CompletableObserver target, so a Single can drive
     * a Completable.
     */
    override fun onError(throwable: Throwable) {
        (target as CompletableObserver).onError(throwable)
    }

    override fun onSubscribe(d: Disposable) {
        (target as CompletableObserver).onSubscribe(d)
    }

    /**
     * The success value is discarded, and only completion is signalled.
     */
    override fun onSuccess(t: Any?) {
        (target as CompletableObserver).onComplete()
    }

    /**
     * Mode 16 negates the BooleanSupplier target and ignores t. Other modes compare t with target
     * via Objects.equals, so two nulls count as equal.
     */
    override fun test(t: Any?): Boolean {
        return when (mode) {
            16 -> {
                !(target as BooleanSupplier).getAsBoolean()
            }

            else -> {
                Objects.equals(t, target)
            }
        }
    }

    /**
     * Registers listener at most once. Under a lock on client.c it scans the stored pairs for the
     * same listener and returns with a warning on a match. Otherwise it creates a u0_2 from the
     * listener and records the pair.
     */
    fun registerEventListener(listener: OnEventListener) {
        val client = target as y0_2
        val wrapped = synchronized(client.c) {
            for (i in 0 until client.c.size) {
                if (listener == (client.c[i] as Pair<*, *>).first) {
                    Log.w(
                        "FA",
                        "OnEventListener already registered.",
                    )
                    return
                }
            }
            val created = u0_2(listener)
            client.c.add(Pair(listener, created))
            created
        }
        // When client.f is non-null, registration is first tried on the calling thread. The listed
        // exception types only log and fall through to the retry below, and any other exception is
        // rethrown.
        if (client.f != null) {
            try {
                client.f.registerOnMeasurementEventListener(wrapped)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException,
                    is BadParcelableException,
                    is IllegalArgumentException,
                    is IllegalStateException,
                    is NetworkOnMainThreadException,
                    is NullPointerException,
                    is SecurityException,
                    is UnsupportedOperationException,
                    -> Log.w(
                        "FA",
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                    )

                    else -> throw e
                }
            }
        }
        // Reached when client.f is null or the direct attempt threw one of the listed exceptions.
        // The pair recorded above stays in client.c in both cases.
        client.b(l0(client, wrapped, 2))
    }

    /**
     * Null-checks lng, asks the IProjectionDelegate target for the screen position and unwraps the
     * returned object as a Point. A RemoteException is rethrown unchecked as
     * RuntimeRemoteException.
     */
    fun toScreenLocation(lng: LatLng): Point {
        NullChecks.checkNotNull(lng)
        try {
            val `object` = (target as IProjectionDelegate).toScreenLocation(lng)
            return com.google.android.gms.dynamic.b.g1(`object`) as Point
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
