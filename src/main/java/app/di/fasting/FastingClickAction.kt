/*
 * Dispatches a fixed action chosen by arity when invoked, casting the stored receiver to the type
 * that branch expects and acting on it. The receiver and arity are fixed at construction, so a
 * given instance performs the same action on every call. Arity 1 returns a new LearnDaoImpl built
 * on the database, and every other working branch returns Unit. A receiver of the wrong type for
 * its arity throws ClassCastException at the cast.
 */
package app.di.fasting

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.components.ClickHandler
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.localization.fragment.LanguageFragment
import app.fasting2.FetchDataCoroutine
import kotlinx.coroutines.launch
import learn.dao.LearnDaoImpl
import app.splash2.SplashViewModel
import recipe.listeners.TermsDismissLambda
import app.ui2.hideKeyboard
import app.ui2.openCustomTab
import profile.viewmodel.WeightHistoryViewModel

// No-argument callbacks shared by several screens; arity selects the action.
class FastingClickAction(val receiver: Any?, val arity: Int) : Function0<Any> {
    /**
     * The return type is Any so that arity 1 can hand back the DAO instance while the other
     * branches yield Unit.
     */
    override fun invoke(): Any {
        val result =
            when (arity) {
                0 -> {
                    val thisRef = receiver as FastingFragment
                    val viewModel = thisRef.viewModel
                    // Launches FetchDataCoroutine in the view model's scope and returns without
                    // waiting, so the fetch is cancelled if that view model is cleared before it
                    // finishes.
                    viewModel.viewModelScope.launch(block = FetchDataCoroutine(viewModel))
                    Unit
                }
                1 -> {
                    val db = receiver as AppDatabase_Impl
                    // Builds a new DAO on every call, and nothing here caches it, so repeated
                    // invocations give distinct instances over the same database.
                    LearnDaoImpl(db)
                }
                2 -> {
                    val onButtonClick = receiver as ClickHandler
                    onButtonClick.invoke()
                    Unit
                }
                3 -> {
                    val onSkipClick = receiver as TermsDismissLambda
                    onSkipClick.invoke()
                    Unit
                }
                4 -> {
                    val viewModel = receiver as WeightHistoryViewModel
                    // Only clears the loading flag here; no data is reloaded by this branch.
                    viewModel.setLoading(false)
                    Unit
                }
                // Intercom's own lambda (IntercomArticleSearchActivity.o), merged here by the optimizer; the served SDK keeps its copy.
                5 -> error("Intercom lambda: the served SDK keeps it (IntercomArticleSearchActivity.o, private)")
                // Intercom's own lambda (conversation.ui.b0), merged here by the optimizer; the served SDK keeps its copy.
                6 -> error("Intercom lambda: the served SDK keeps it (conversation.ui.b0, private)")
                // Intercom's own lambda (conversation.ui.components.g), merged here by the optimizer; the served SDK keeps its copy.
                7 -> error("Intercom lambda: the served SDK keeps it (conversation.ui.components.g, private)")
                8 -> {
                    val viewModel = receiver as SplashViewModel
                    viewModel.navigateNext()
                    Unit
                }
                9 -> {
                    val thisRef = receiver as LanguageFragment
                    // Hides the keyboard before the browser tab opens; requireView throws
                    // IllegalStateException if the fragment's view is already gone.
                    thisRef.requireView().hideKeyboard()
                    // The link is built by localizationProvider.resolveString from two string
                    // resources, a base URL and the refund-policy page, and then parsed into a
                    // Uri.
                    val uri = Uri.parse(thisRef.localizationProvider.resolveString(thisRef.getString(R.string.legal_docs_base_url), thisRef.getString(R.string.legal_refund_policy_page)))
                    thisRef.requireContext().openCustomTab(uri)

                    Unit
                }
                else -> {
                    // This fallback covers every arity outside 0 to 9, negative values included;
                    // the receiver must then be a no-argument function, and its result is
                    // discarded.
                    val onClick = receiver as Function0<*>
                    onClick.invoke()
                    Unit
                }
            }
        return result
    }
}
