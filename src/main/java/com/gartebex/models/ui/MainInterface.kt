/*
 * Interface modes that can be read from backend strings.
 */
package com.gartebex.models.ui

enum class MainInterface {
    SIMPLE,
    ADVANCED,
    SIMPLE_ADVANCED,
    ADVANCED_SIMPLE;

    companion object {
        /**
         * Maps the four hyphenated lowercase values; any other string goes to valueOf, so "SIMPLE"
         * matches but "Simple" throws IllegalArgumentException.
         */
        fun fromBackendString(s: String): MainInterface = when (s) {
            "simple-advanced" -> SIMPLE_ADVANCED
            "advanced-simple" -> ADVANCED_SIMPLE
            "simple" -> SIMPLE
            "advanced" -> ADVANCED
            else -> MainInterface.valueOf(s)
        }
    }
}
