package app.rx2

import io.reactivex.rxjava3.functions.Consumer

import logging.Logger

/** RxJava error consumer that passes each throwable to [Logger]. */
val ErrorLogger: Consumer<Throwable> = Consumer { error ->
    Logger.error(error)
}
