/*
 * Suspending handler that, for each DialogData received, builds a research dialog whose action
 * resets the activity's research tool (DispatchingAction mark 0) and shows it under the tag
 * ResearchDialog.
 */
package app.login

import com.veltelio.uniwell.presentation.login.LoginActivity
import research.model.DialogData

class ResearchToolSubscriptionCoroutine(private val _this: LoginActivity) : suspend (DialogData) -> Unit {

    override suspend fun invoke(data: DialogData) {
        _this.researchDialogFactory.create(data, DispatchingAction(_this, 0))
            .show(_this.supportFragmentManager, "ResearchDialog")
    }
}
