package com.gartebex.ui.main.addressDetails

import debug.DebugFlags
import io.reactivex.rxjava3.core.Single

/** The timer that runs now, null when none. */
val DebugFlags.debug: Any? get() = current

/** Loads the order's data; the callbacks read it as they expect. */
@Suppress("UNCHECKED_CAST")
fun AddressDetailsEditPresenter.subscribe(single: Single<*>, onSuccess: (Any) -> Any?, onError: (Throwable) -> Any?) =
    subscribeSingle(single as Single<Any>, onSuccess, onError)
