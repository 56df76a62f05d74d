/*
 * Gives each thread its own java.util.Random, held in a thread-local built from a factory lambda.
 */
package app.random

import util.support.DefaultValueThreadLocal
import java.util.Random

class ThreadLocalRandomProvider : RandomSource() {
    private val randomPool = DefaultValueThreadLocal { Random() }
    override fun getRandom(): Random = randomPool.get()
}
