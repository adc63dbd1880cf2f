package app.mapper3

/**
 * This class has no members.
 */
class TransformFlow
