/*
 * Holds country name, ISO and phone codes, and converts its phone mask.
 */
package com.gartebex.models.ui

class Country(
    val name: String,
    val isoCode: String,
    val phoneCode: String,
    val phoneMask: String
) {
    /**
     * Example: "XXX XX" becomes "[000] [00]".
     */
    fun mapperMaskPhone() =
        phoneMask.replace("X", "0")
            .split(" ")
            .joinToString(" ") { "[$it]" }
}
