package com.gartebex.domain

/** A push with a new chat message: its text and the waypoint it is about. */
class OnNewMessage(val body: String?, val waypoint: String?)
