package app.module

/**
 * A module instance of the injection graph: App hands several to AppComponent2 (the number tells
 * them apart) and the factories that provide the app's objects take it as their first argument.
 */
class ApplicationModule(val mode: Int)
