/*
 * Forwards a list to a SettingsController's setData and ignores the second argument. The list cast
 * is not checked at runtime, and a null list is passed through as null.
 */
package app.mealplan2

import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import app.state2.SettingsItem
import kotlin.jvm.internal.AdaptedFunctionReference

class SettingsDataReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String,
    signature: String, flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (List<Any?>?, Any?) -> Any? {
    override fun invoke(p1: List<Any?>?, p2: Any?) {
        @Suppress("UNCHECKED_CAST")
        (this.receiver as SettingsController).setData(p1 as List<SettingsItem>?)
    }
}
