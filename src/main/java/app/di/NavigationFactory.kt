package app.di

import app.delegates.TaggedDelegate
import dagger.internal.Factory
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

/**
 * Case 0 returns the a member (its NavigatorHolder) of the Router that the navigation module keeps in its
 * Cicerone. Every other value returns that Router
 * itself.
 */
class NavigationFactory(val holderProvider: TaggedDelegate, val switchingField: Int) : Factory<Any> {

    override fun get(): Any {
        return when (switchingField) {
            0 -> (holderProvider.target as Cicerone<*>).router.a
            else -> (holderProvider.target as Cicerone<*>).router as Router
        }
    }
}
