package app.database2

import app.database.dao.RelationDaoImpl
import app.error.ErrorMessageWithAction
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.OnEventReference
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import fasting.changeplantime.EvmeViaTimeAction
import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity
import io.intercom.android.sdk.survey.ui.IntercomSurveyActivity

/**
 * Dispatches by caseIndex; each branch casts target to the type it expects.
 */
class ClickDispatcher(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> RelationDaoImpl(target as AppDatabase_Impl)
        // The target may be null, and so may its action; either way nothing runs and Unit is
        // returned.
        1 -> { val err = target as ErrorMessageWithAction?; err?.action?.invoke(); Unit }
        // Closes the paywall, passing the screen source from the fragment arguments.
        2 -> { val frag = target as ConsultationsPaywallFragment; frag.getViewModel().closePaywall(frag.getArgs().screenSource); Unit }
        3 -> AppIdentityInjector.o(target as AppIdentityInjector)
        4 -> IntercomArticleActivity.o(target as IntercomArticleActivity)
        5 -> IntercomSurveyActivity.m(target as IntercomSurveyActivity)
        else -> { val ref = target as OnEventReference; ref.invoke(EvmeViaTimeAction.OnCloseIconClicked); Unit }
    }
}
