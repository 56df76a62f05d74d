package com.gartebex.domain

/** Posted on the event bus when the dispatch server cannot be reached. */
class NoConnectionEvent
