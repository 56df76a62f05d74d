/*
 * App version text with an integer build version; not parcelable.
 */
package com.gartebex.models.ui

data class AppInfo(
    val appVersion: String,
    val buildVersion: Int
)
