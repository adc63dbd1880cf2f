package app.recipe.model

/**
 * One step of the recipe feedback: the reason asked about, the answer that opens the details
 * input, whether that input is required (and its minimum length), the details typed so far, and
 * the answer the user chose (null until one is chosen).
 */
data class AnswerItem(
    val id: Int,
    val reason: Reason,
    val answerType: AnswerType,
    val toggleState: ToggleState,
    val details: String = "",
    val answer: AnswerType? = null,
) {
    enum class Reason {
        EasyShop,
        MistakeInReceipt,
        LikeTaste,
    }
}
