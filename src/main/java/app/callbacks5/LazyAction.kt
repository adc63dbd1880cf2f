/*
 * Dispatches on an integer kind to one action against an untyped target; most branches are
 * one-line side effects returning Unit. Kind 0 is the substantial one. It turns the query part of
 * a URI pattern into a map from each query parameter name to the argument names in that
 * parameter's value, plus a regex that matches actual values. It returns an empty map when no
 * query is present.
 */
package app.callbacks5

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.personaldata.PersonalDataResultPopupShown
import app.database.dao.PropertiesDaoImpl
import app.fasting.onboard.OnBackPressedLambda
import app.logmeal.ActionRunnable
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataViewModel
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

class LazyAction(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                val link = target as ComponentListWithElementsKt
                val map = LinkedHashMap<String, ComponentListWithElementsKt.ParamQuery>()
                // With queryPresent false the map stays empty; otherwise uriPattern must be
                // non-null, or the !! throws NullPointerException.
                if (link.queryPresent.value) {
                    val uriString = link.uriPattern!!
                    val uri = Uri.parse(uriString)
                    for (paramName in uri.queryParameterNames) {
                        val builder = StringBuilder()
                        val queryParameters = uri.getQueryParameters(paramName)
                        // Each name may appear only once in the pattern; a repeated name, such as
                        // a=1&a=2, is rejected with IllegalArgumentException.
                        if (queryParameters.size > 1) {
                            val message = StringBuilder("Query parameter ").append(paramName).append(" must only be present once in ").append(uriString).append(". To support repeated query parameters, use an array type for your argument and the pattern provided in your URI will be used to parse each query parameter instance.")
                            throw IllegalArgumentException(message.toString())
                        }
                        var paramValue: String? = queryParameters.firstOrNull()
                        // A name with no value sets queryValueMissing on the link and uses the
                        // name itself as the text to scan for placeholders.
                        if (paramValue == null) {
                            link.queryValueMissing = true
                            paramValue = paramName
                        }
                        var match: MatchResult? = ComponentListWithElementsKt.placeholderRegex.find(paramValue)
                        val query = ComponentListWithElementsKt.ParamQuery()
                        var i = 0
                        // i marks the end of the previous match, and literal text between matches
                        // is escaped. Each placeholder becomes a lazy optional group that also
                        // accepts an empty value, and group 1 of the match is recorded as its
                        // argument name. For a value L1 P L2, where P is one match whose group 1
                        // is n, argumentNames becomes [n] and the pattern is escape(L1), the
                        // group, escape(L2), then $.
                        while (match != null) {
                            val name = match.groups[1]!!.value
                            query.argumentNames.add(name)
                            if (match.range.first > i) {
                                val segment = paramValue.substring(i, match.range.first)
                                builder.append(Regex.escape(segment))
                            }
                            builder.append("([\\s\\S]+?)?")
                            i = match.range.last + 1
                            match = match.next()
                        }
                        if (i < paramValue.length) {
                            val segment = paramValue.substring(i)
                            builder.append(Regex.escape(segment))
                        }
                        // Only the end is anchored with $; no ^ is added here.
                        val pattern = builder.append("\$").toString()
                        query.pattern = ComponentListWithElementsKt.patternFor(pattern)
                        // LinkedHashMap keeps parameters in the order queryParameterNames returns
                        // them; each parameter gets its own builder and ParamQuery.
                        map[paramName] = query
                    }
                }
                map
            }
            1 -> PropertiesDaoImpl(target as AppDatabase_Impl)
            2 -> {
                val onChecked = target as ActionRunnable
                onChecked.invoke()
                Unit
            }
            3 -> run {
                val dialog = target as FastingOnboardDialog
                val vm = dialog.viewModel
                vm.viewModelScope.launch(block = OnBackPressedLambda(vm, null))
                Unit
            }
            // Returns the target itself, unchanged and uncast.
            4 -> target
            5 -> run {
                val reason = PersonalDataResultPopupShown.FailureReason.RateLimitExceeded
                (target as ManagePersonalDataViewModel).trackAnalyticsEvent(reason)
                Unit
            }
            6 -> ConversationScreenKt.d0(target as ConversationViewModel)
            else -> {
                val fragment = target as SwapDishPreviewFragment
                // The Boolean from popBackStack is dropped, so the branch returns Unit whether or
                // not an entry was popped.
                NavHostFragment.findNavController(fragment).popBackStack()
                Unit
            }
        }
    }
}
