package promptmodel

/** What a system prompt asks for; the diary asks only for the default one. */
sealed interface PromptRequest {
    data object Default : PromptRequest
}
