package events

/** Posted when the sliding menu's contents should be loaded again. */
class MenuUpdateEvent
