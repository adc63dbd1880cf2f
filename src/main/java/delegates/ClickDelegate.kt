package delegates

/** A click action a model holds and runs when its view is tapped. */
fun interface ClickDelegate {
    operator fun invoke()
}
