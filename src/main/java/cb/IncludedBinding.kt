package cb

/**
 * A label and the object it names, under the shortened name its users import: Crashlytics' file
 * marker (its file name and file store), the settings task's controller, the preferences'
 * lookup cache by name.
 */
open class IncludedBinding(@JvmField val label: Any?, @JvmField val target: Any?)
