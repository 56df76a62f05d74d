package com.gartebex.domain

/** Posted on the event bus when the device has no internet. */
class InternetUnavailableEvent
