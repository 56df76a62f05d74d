/*
 * Mutable client profile fields, all nullable and null by default.
 */
package com.gartebex.models.ui

import android.net.Uri

data class ClientInfo (
    var name: String? = null,
    var gender: Int? = null,
    var birthDate: String? = null,
    var photoPath: Uri? = null,
    var email: String? = null
)
