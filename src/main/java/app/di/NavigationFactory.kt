package app.di

import app.delegates.TaggedDelegate
import dagger.internal.Factory
import io.reactivex.rxjava3.internal.operators.observable.o5_2
import ru.terrakok.cicerone.Router

/**
 * Case 0 returns the a member of the Router held in b_3. Every other value returns that Router
 * itself.
 */
class NavigationFactory(val holderProvider: TaggedDelegate, val switchingField: Int) : Factory<Any> {

    override fun get(): Any {
        return when (switchingField) {
            0 -> ((holderProvider.target as o5_2).b_3 as Router).a
            else -> (holderProvider.target as o5_2).b_3 as Router
        }
    }
}
