package injection

/**
 * A module instance of the injection graph that App hands to AppComponent2.
 */
class ComponentModule
