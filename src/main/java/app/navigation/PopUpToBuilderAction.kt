package app.navigation

import androidx.navigation.PopUpToBuilder

/**
 * popUpTo options shared as one lambda class; [kind] selects the options.
 * Kind 1 keeps the state of the popped destinations, so a tab opened again comes back as it was left.
 */
class PopUpToBuilderAction(
    private val kind: Int,
) : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        when (kind) {
            1 -> builder.saveState = true
            else -> throw IllegalArgumentException("Unknown popUpTo kind $kind")
        }
    }
}
