package com.google.firebase.crashlytics.internal.common

import com.gartebex.domain.usecases.OrderUseCase

/** The order's own points: the addresses of its route. */
internal fun OrderUseCase.getSpecificPoints() = getAddresses()
