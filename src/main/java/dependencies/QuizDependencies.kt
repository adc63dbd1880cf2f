package dependencies

/**
 * What the graph hands the quiz screens through QuizActivity; the activity only holds it.
 */
class QuizDependencies
