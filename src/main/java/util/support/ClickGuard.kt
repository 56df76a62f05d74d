package util.support

/**
 * The app-wide click guard: the time of the last click let through, and whether clicks are locked
 * (while locked, guarded clicks do nothing).
 */
object ClickGuard {
    @JvmField
    var lastClickTime = 0L

    @JvmField
    var isLocked = false

    /**
     * The inverse of isLocked; it holds no state of its own.
     */
    val enabled: Boolean
        get() = !isLocked
}
