package app.callbacks7

/** Callbacks of a title/body row; its left text is the resend link. */
fun interface TitleBodyCallbacks {
    fun onResendClicked()

    operator fun invoke() = onResendClicked()
}
