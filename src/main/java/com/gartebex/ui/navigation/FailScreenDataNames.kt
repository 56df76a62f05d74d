package com.gartebex.ui.navigation

import android.os.Parcelable

/**
 * The fail screen's data under the names the renriZo and bonuses handlers use: the network flag
 * is [FailScreenData.isConnectionError] and the screen's own data its parcelable.
 */
fun FailScreenData(previousScreenKey: String, isInternetProblem: Boolean, applicationData: Parcelable? = null) =
    FailScreenData(previousScreenKey, previousScreenParcelable = applicationData, isConnectionError = isInternetProblem)
