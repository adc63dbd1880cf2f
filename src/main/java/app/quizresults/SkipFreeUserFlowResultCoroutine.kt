package app.quizresults

import kotlinx.coroutines.CoroutineScope

class SkipFreeUserFlowResultCoroutine(
    private val _this: QuizResultsViewModel,
    private val available: Boolean
) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        // Passes the flag given at construction straight through.
        _this.handleNonPaidUser(available)
    }
}
