/*
 * Every field is required except geocoding, the only nullable one, and none has a default.
 */
package com.gartebex.models.ui

class Settings(
	 val cardPaymentAllowed: Boolean,
	 val dispatcherCall: DispatcherCall,
	 val mainInterface: MainInterface,
	 val geocoding: List<String>?,
	 val currency: Currency,
	 val maps: List<String>,
	 val averageSpeed: Int,
	 val destinationRequired: Boolean
)
