package commands

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Replace

/** Replaces the current screen with a cross-fade instead of the horizontal slide. */
class FadeCommand(screen: Screen) : Replace(screen)
