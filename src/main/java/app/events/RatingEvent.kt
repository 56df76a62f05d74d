package app.events

/** Posted once the rider has rated the finished order. */
class RatingEvent
