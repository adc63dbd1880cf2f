/*
 * Declares an empty class with no constructor parameters, properties or methods.
 */
package app.binding

class FastingDependencies(
)
