package com.gartebex.domain.usecases

/**
 * Whether the app may read the location and whether the device's location is switched on.
 */
interface PermissionUseCase {
    fun isLocationPermissionGranted(): Boolean
    fun isBackgroundPermissionGranted(): Boolean
}
