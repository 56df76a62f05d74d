package app.crashlytics.storage

import java.io.File

/** Crashlytics' file store, under the name its users import: the directory its files live in. */
class OrderProlongationBinding(@JvmField val filesDir: File)
