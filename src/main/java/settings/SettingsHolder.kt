package settings

import defaults.DefaultSettings

/**
 * Holds the settings in force; App sets the defaults at start.
 */
object SettingsHolder {
    /**
     * Null until App sets the defaults, so a read before that must handle null.
     */
    @JvmStatic
    var current: DefaultSettings? = null
}
