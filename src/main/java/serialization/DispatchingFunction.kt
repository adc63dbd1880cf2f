/*
 * Runs one of several unrelated one-argument actions, picked by the kind fixed when the object is
 * built. Each branch casts the stored target and the argument to the types it needs. Kind 1 turns
 * a descriptor element into a label. Kind 2 fills a language picker's radio group and checks the
 * current language.
 */
package serialization

import android.view.LayoutInflater
import android.widget.RadioButton
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectLanguageFragment
import kotlinx.serialization.descriptors.SerialDescriptor
import app.model5.Language
import app.ui2.languageStringResId

/**
 * A target or argument of the wrong type for the chosen kind fails its cast with
 * ClassCastException.
 */
class DispatchingFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // kotlinx.serialization's own lambda (PolymorphicSerializer's descriptor builder), merged here by the optimizer.
            0 -> error("kotlinx.serialization lambda: the served library keeps it (PolymorphicSerializer.descriptor_delegate lambda, private)")
            1 -> {
                // For index 0 of a descriptor whose first element is "id" with serial name
                // "kotlin.String", the result is "id: kotlin.String".
                val index = p1 as Int
                val descriptor = this.target as SerialDescriptor
                "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            2 -> {
                val pair = p1 as Pair<*, *>
                val fragment = this.target as SelectLanguageFragment
                val languages = pair.first as List<Language>
                val selected = pair.second as Language?
                fragment.languages = languages
                languages.forEachIndexed { index, language ->
                    val group = fragment.binding.radioGroup
                    // The view is inflated with attachToRoot false and added explicitly below.
                    // With true, inflate would return the group itself and this cast would fail.
                    val button = LayoutInflater.from(group.context).inflate(R.layout.item_option_radio_button, group, false) as RadioButton
                    // Using the list position as the id lets check(index) below select this exact
                    // button. The first language gets id 0.
                    button.id = index
                    button.tag = language
                    button.text = fragment.getString(languageStringResId(language))
                    fragment.binding.radioGroup.addView(button)
                    // When selected is null or not in the list, no button is checked.
                    if (language == selected) {
                        fragment.binding.radioGroup.check(index)
                    }
                }
                Unit
            }
            3 -> error("Intercom lambda: the served SDK keeps it (ConversationScreenKt.V, private)")
            else -> error("Intercom lambda: the served SDK keeps it (LoadingComponentKt.b, private)")
        }
    }
}
