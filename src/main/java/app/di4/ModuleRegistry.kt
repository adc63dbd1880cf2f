package app.di4

/**
 * The application module: the graph hands it to the provider factories, whose constructors take it
 * only to tell their bindings apart.
 */
class ModuleRegistry
