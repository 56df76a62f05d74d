package events

/** Posted when the client's bonuses change, so that the menu loads the balance again. */
class BonusUpdateEvent
