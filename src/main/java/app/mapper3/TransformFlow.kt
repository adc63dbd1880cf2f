package app.mapper3

/**
 * Holds one value; DispatchFunction mode 0 unwraps it.
 */
class TransformFlow(val value: Any?)
