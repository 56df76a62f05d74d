package defaults

/**
 * The app's settings as they stand before anything is changed; App makes them the current ones.
 */
class DefaultSettings private constructor() {
    companion object {
        @JvmField
        val instance = DefaultSettings()
    }
}
