/*
 * Relays each posted object to whoever is subscribed at that moment.
 */
package events

class EventBus {

    val subject = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()

    fun postEvent(event: Any) {
        subject.onNext(event)
    }
}
