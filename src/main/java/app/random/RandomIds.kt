package app.random

import kotlin.random.Random

/**
 * Ids of the chat's JSON-RPC requests: positive random numbers, so that a reply can be matched to
 * the message shown for it.
 */
object RandomIds {
    class Generator {
        /**
         * The values run from 1 to Int.MAX_VALUE - 1, because the upper bound is exclusive.
         */
        fun next(): Int = Random.nextInt(1, Int.MAX_VALUE)
    }

    @JvmField
    val generator = Generator()
}
