package app.recipe.model

/**
 * The yes/no answer to one feedback question.
 */
enum class AnswerType {
    Positive,
    Negative
}
