package lazy

/** A value made on first use by its initializer. */
class Lazy2(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
