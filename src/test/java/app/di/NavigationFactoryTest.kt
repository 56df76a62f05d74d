package app.di

import app.delegates.TaggedDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward

/**
 * The graph's navigation: the Router and the NavigatorHolder that NavigationFactory provides from
 * App's navigation module (TaggedDelegate 17) are one Cicerone, so what the presenters route
 * reaches the navigator that MainActivity sets while resumed.
 */
class NavigationFactoryTest {

    @Test
    fun routerCommandsReachTheNavigatorOnTheHolder() {
        val navigationModule = TaggedDelegate(17)
        // The int picks what the factory provides: 1 the Router, 0 the NavigatorHolder.
        val router = NavigationFactory(navigationModule, 1).get() as Router
        val holder = NavigationFactory(navigationModule, 0).get() as NavigatorHolder
        // A second factory on the same module yields the same Router, which shows both come from
        // one Cicerone.
        assertSame(router, NavigationFactory(navigationModule, 1).get())

        val applied = mutableListOf<Command>()
        // The navigator only collects the commands. The router's forward must reach it as exactly
        // one Forward carrying the same screen.
        holder.setNavigator { commands -> applied.addAll(commands) }
        val screen = object : Screen() {}
        router.navigateTo(screen)

        assertEquals(1, applied.size)
        assertSame(screen, (applied[0] as Forward).screen)
    }
}
