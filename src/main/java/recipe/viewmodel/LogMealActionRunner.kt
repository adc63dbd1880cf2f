/*
 * Runs one of three deferred actions, chosen by kind, over three untyped slots, so a single
 * Function0 can stand in for several callbacks. Kind 0 treats the slots as a RecipeViewModel, a
 * String and a list of meals and performs a favorite-meal swap. Kind 1 passes a function,
 * attribute data and a mutable state to BooleanAttributeCollectorKt.f and returns its result.
 * Every other kind treats the slots as a FocusRequester, a trailing icon and a LogMealFragment:
 * the small icon logs a keyboard search and opens search, and the large icon starts platform
 * speech recognition whose results go to the searchable activity. All kinds except 1 return Unit.
 */
package recipe.viewmodel

import android.app.PendingIntent
import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import app.meal.QuariRixDetails
import app.tracker.ui.DrawableResource
import app.tracker.ui.InputType
import app.tracker.ui.SearchState
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

public class LogMealActionRunner(
    public final val target: Any,
    public final val argument: Any,
    public final val extra: Any,
    public final val kind: Int,
) : Function0<Any?> {
    /**
     * The casts are unchecked against kind, so a slot holding the wrong type for the chosen kind
     * throws ClassCastException here instead of being ignored.
     */
    public override operator fun invoke(): Any? {
        val d: Any?
        when (kind) {
            0 -> {
                val target = this.target as RecipeViewModel
                val argument = this.argument as String
                val extra = this.extra as List<QuariRixDetails>
                target.performFavoriteMealSwap(argument, extra)
                d = Unit
            }

            1 -> {
                val target = this.target as Function1<*, *>
                val extra = this.extra as MutableState<*>
                val argument = this.argument as AttributeData
                // This is the only branch whose return value comes from a delegate rather than
                // Unit.
                d = BooleanAttributeCollectorKt.f(target, argument, extra)
            }

            else -> {
                // For this branch the slot order differs from the field names: target holds the
                // focus requester and extra holds the fragment.
                val focusRequester = this.target as FocusRequester
                val trailingIcon = this.argument as DrawableResource
                val target = this.extra as LogMealFragment
                FocusRequester.b(focusRequester)
                when (trailingIcon) {
                    DrawableResource.SmallDrawable -> {
                        val logMealViewModel = target.viewModel
                        // The same alteTor from the fragment arguments goes to both the search log
                        // and openSearch, so the two stay tied to one meal type.
                        val alteTor = target.args.alteTor
                        logMealViewModel.logSearch(
                            "",
                            InputType.Keyboard,
                            alteTor
                        )
                        logMealViewModel.openSearch(
                            SearchState.OpenSearch,
                            alteTor
                        )
                    }

                    DrawableResource.LargeDrawable -> {
                        // With no SearchManager available, the large icon does nothing; no voice
                        // search and no error.
                        val searchManager = target.lazyMealTabs.value as SearchManager?
                        if (searchManager != null) {
                            val searchableInfo =
                                searchManager.getSearchableInfo(target.requireActivity().getComponentName())!!
                            var stringArray: String
                            var stringArray2: String? = null
                            var stringArray3: String? = null
                            var minParam: Int
                            val requireContext = target.requireContext()
                            val intent1 = Intent("android.speech.action.RECOGNIZE_SPEECH")
                            intent1.addFlags(268435456)
                            val intent2 = Intent("android.intent.action.SEARCH")
                            intent2.setComponent(searchableInfo.getSearchActivity())
                            // This PendingIntent targets the searchable activity and is later
                            // attached as the results PendingIntent, so recognized speech is
                            // delivered to search instead of back to this fragment.
                            val pendingIntentD = PendingIntent.getActivity(
                                requireContext,
                                0,
                                intent2,
                                1073741824 or 33554432
                            )
                            // The copy keeps the action and flags set on intent1 before the extras
                            // are added.
                            val intent = Intent(intent1)
                            val resources = requireContext.getResources()
                            // A zero resource id means the searchable config leaves the setting
                            // unset. In that case the language model falls back to free_form,
                            // while the prompt and language stay null.
                            if (searchableInfo.getVoiceLanguageModeId() != 0) {
                                stringArray = resources.getString(
                                    searchableInfo.getVoiceLanguageModeId()
                                )
                            } else {
                                stringArray = "free_form"
                            }
                            if (searchableInfo.getVoicePromptTextId() != 0) {
                                stringArray2 = resources.getString(
                                    searchableInfo.getVoicePromptTextId()
                                )
                            }
                            if (searchableInfo.getVoiceLanguageId() != 0) {
                                stringArray3 = resources.getString(
                                    searchableInfo.getVoiceLanguageId()
                                )
                            }
                            // If no maximum is configured, the recognizer is asked for a single
                            // result.
                            if (searchableInfo.getVoiceMaxResults() != 0) {
                                minParam = searchableInfo.getVoiceMaxResults()
                            } else {
                                minParam = 1
                            }
                            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", stringArray)
                            intent.putExtra("android.speech.extra.PROMPT", stringArray2)
                            intent.putExtra("android.speech.extra.LANGUAGE", stringArray3)
                            intent.putExtra("android.speech.extra.MAX_RESULTS", minParam)
                            val searchActivity: ComponentName? = searchableInfo.getSearchActivity()
                            // The caller is identified by the search activity's short component
                            // name, or null if there is none.
                            intent.putExtra(
                                "calling_package",
                                if (searchActivity != null) searchActivity.flattenToShortString() else null
                            )
                            intent.putExtra("android.speech.extra.RESULTS_PENDINGINTENT", pendingIntentD)
                            target.requireActivity().startActivity(intent)
                        }
                    }
                }
                d = Unit
            }
        }
        return d
    }
}
