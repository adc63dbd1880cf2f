package app.model5

/**
 * The product whose split tests (experiments) are meant.
 */
enum class SplitType { Unimeal, MadMuscles }
