package app.recipe.model

/**
 * One step of the recipe feedback: the reason asked about, the answer that opens the details
 * input, whether that input is required (and its minimum length), and the details typed so far.
 */
data class AnswerItem(
    val id: Int,
    val reason: Reason,
    val answerType: AnswerType,
    val toggleState: ToggleState,
    val details: String = "",
) {
    enum class Reason {
        EasyShop,
        MistakeInReceipt,
        LikeTaste,
    }
}
