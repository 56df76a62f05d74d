package app.di

/**
 * The Dagger module of the network bindings; GarteBexApiFactory takes it as Dagger's generated
 * factories do, and builds the client from the providers alone.
 */
class NetworkModule
