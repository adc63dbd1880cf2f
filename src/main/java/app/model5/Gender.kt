package app.model5

/**
 * A coach's gender as the remote config gives it; Unknown when it is not set.
 */
enum class Gender { Unknown, Male, Female }
