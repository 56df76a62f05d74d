/*
 * Mutable data class of SMS and voice disable flags and a language acronym defaulting to "sys".
 */
package com.gartebex.models.ui

data class AppSettings(
    var disableSms: Boolean = false,
    var disableVoice: Boolean = false,
    var languageAcronym: String = "sys"
)
