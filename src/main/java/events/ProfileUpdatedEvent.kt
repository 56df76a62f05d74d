package events

/**
 * Posted on the bus when the rider's profile (name, email, avatar) changed, so screens showing it
 * read it again.
 */
class ProfileUpdatedEvent
