package app.base

/**
 * Turns a value of one layer (API, entity, domain) into the matching value of another.
 */
abstract class Mapper<From, To> {
    abstract fun map(from: From): To
}
