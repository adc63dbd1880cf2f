package serialization

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import builtins.serializer
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectLanguageFragment
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt
import app.model5.Language
import utils.languageStringResId

/**
 * Runs one of several unrelated callbacks chosen by kind. The target and p1 must have the types
 * the chosen branch casts them to, or invoke throws ClassCastException.
 */
class DispatchingFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // The type name is added first, so it is element 0 and the value is element 1.
                builder.element("type", String.serializer().descriptor)
                val serializer = this.target as PolymorphicSerializer<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.qualifiedName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                // Copies the serializer's annotations, which PolymorphicSerializer leaves empty.
                builder.annotations = serializer.annotations
                Unit
            }
            1 -> {
                // index must be valid for both elementNames and elementDescriptors. The result
                // reads like "name: kotlin.String".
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
                    val group = fragment.binding.languagesGroup
                    val button = LayoutInflater.from(group.context).inflate(2131560054, group, false) as RadioButton
                    // Button ids are list positions, so check(index) selects by position and tag
                    // holds the Language itself.
                    button.id = index
                    button.tag = language
                    button.text = fragment.getString(languageStringResId(language))
                    fragment.binding.languagesGroup.addView(button)
                    // A null or absent selected language leaves every button unchecked.
                    if (language == selected) {
                        fragment.binding.languagesGroup.check(index)
                    }
                }
                Unit
            }
            3 -> ConversationScreenKt.V(this.target as ConversationViewModel, p1 as String)
            else -> LoadingComponentKt.b(this.target as SurveyState.Loading, p1 as Context)
        }
    }
}
