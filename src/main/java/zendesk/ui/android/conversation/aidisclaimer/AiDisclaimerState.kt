/*
 * Holds two optional colour ints, for the AI disclaimer's text and image, where null means not
 * set. Each Builder setter replaces its state with a copy, so a state that has been built is never
 * changed afterwards, and toBuilder starts a builder from existing values.
 */
package zendesk.ui.android.conversation.aidisclaimer

import androidx.annotation.ColorInt
import androidx.annotation.RestrictTo

public data class AiDisclaimerState internal constructor(
    @get:RestrictTo(RestrictTo.Scope.LIBRARY)
    @get:ColorInt
    internal val textColor: Int? = null,
    @get:RestrictTo(RestrictTo.Scope.LIBRARY)
    @get:ColorInt
    internal val imageColor: Int? = null,
) {
    public fun toBuilder(): Builder = Builder(this)

    public class Builder(
        internal var state: AiDisclaimerState = AiDisclaimerState(),
    ) {
        public fun imageColor(@ColorInt color: Int): Builder =
            apply { state = state.copy(imageColor = color) }

        public fun textColor(@ColorInt color: Int): Builder =
            apply { state = state.copy(textColor = color) }

        public fun build(): AiDisclaimerState = state
    }
}
