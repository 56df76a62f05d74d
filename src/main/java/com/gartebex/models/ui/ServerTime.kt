/*
 * Server time as a string, with its TimeZone and a Long correctTime.
 */
package com.gartebex.models.ui

import java.util.TimeZone

class ServerTime(
	val currentServerTime: String,
	val serverTimeZone: TimeZone,
	val correctTime: Long
)
