package com.gartebex.models.ui

/**
 * Every field is var and optional; limit defaults to 10 tickets, tags filters tickets by tag when
 * set.
 */
data class RequestDriversTicketsParams(
	var offset: Long? = null,
	var limit: Int? = 10, // Максимальное количество заявок
	var originId: Long? = null,
	var destinationId: Long? = null,
	var desiredDateTime: String? = null,
	var tags: String? = null // Указываем если нужно искать заявки по тегу
)
