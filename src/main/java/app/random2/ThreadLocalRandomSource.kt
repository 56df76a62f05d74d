/*
 * Draws random values from the calling thread's ThreadLocalRandom. The nextPositiveInt method
 * returns 0 through Int.MAX_VALUE - 1 because its upper bound is exclusive.
 */
package app.random2

import app.random.RandomSource

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {

    override fun nextPositiveInt(): Int {
        return ThreadLocalRandom.current().nextInt(0, Int.MAX_VALUE)
    }

    override fun asJavaRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
