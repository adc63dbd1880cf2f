package app.database2

import app.database.dao.RelationDaoImpl
import app.error.ErrorMessageWithAction
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.OnEventReference
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import fasting.changeplantime.ChangePlanTimeAction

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
        2 -> { val frag = target as ConsultationsPaywallFragment; frag.viewModel.closePaywall(frag.args.source); Unit }
        // Intercom's own lambda (AppIdentityInjector.o), merged here by the optimizer; the served SDK keeps its copy.
        3 -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.o, private)")
        // Intercom's own lambda (IntercomArticleActivity.o), merged here by the optimizer; the served SDK keeps its copy.
        4 -> error("Intercom lambda: the served SDK keeps it (IntercomArticleActivity.o, private)")
        // Intercom's own lambda (IntercomSurveyActivity.m: its viewModel lazy body, in an SDK-internal activity), merged here by the optimizer; the served SDK keeps its copy.
        5 -> error("Intercom lambda: the served SDK keeps it (IntercomSurveyActivity.m, private)")
        else -> { val ref = target as OnEventReference; ref.invoke(ChangePlanTimeAction.OnCloseIconClicked); Unit }
    }
}
