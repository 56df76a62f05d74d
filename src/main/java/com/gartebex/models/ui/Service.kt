/*
 * Only kind is required; every other field defaults to null when omitted.
 */
package com.gartebex.models.ui

class Service(
	 val kind: String,
	 val serviceId: String? = null,
	 val settings: Settings? = null,
	 val location: GpsPosition? = null,
	 val tariffs: List<Tariff>? = null,
	 val message: String? = null,
	 val lptype: String? = null,
)
