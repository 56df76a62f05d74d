package callbacks

import io.reactivex.rxjava3.functions.Consumer

/** A callback handed to RxJava as a Consumer; kind is kept as the callers pass it. */
class CallbackAdapter(private val callback: (Any?) -> Any?, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The callback's result is dropped, and kind has no effect here.
        callback(value)
    }
}
