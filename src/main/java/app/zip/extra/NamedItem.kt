package app.zip.extra

/** An item that SortComparator orders by its name. */
interface NamedItem {
    /**
     * Declared non-null, so every implementer must supply a name.
     */
    val name: String
}
