package com.google.firebase.crashlytics.internal.common

/**
 * Data class that represents a FID. It comprises the Firebase Installation ID
 * and the auth token of the installation associated with each
 * installation of the app.
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
