package app.cylarex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.util.createEventFlow
import app.util.emitUnit
import app.domain.trackers.CylaRexDialogShownUseCase
import com.veltelio.uniwell.domain.cylarex.models.Feature
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TrackersSatisfactionViewModel @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val analytics: Analytics,
    private val cylaRexDialogShownUseCase: CylaRexDialogShownUseCase,
) : ViewModel() {

    val dialogVisible = MutableLiveData<Boolean>()
    val rating = MutableLiveData<Int>()

    private var dismissed = false
    lateinit var feature: Feature

    private val ratingRequests = createEventFlow<Unit>()
    val ratingFlow = ratingRequests.receiveAsFlow()

    fun onDismiss() {
        // feature must be set before dismissal, or the lateinit read throws. dismissed is never
        // set true here, so the flag passed is always true.
        coroutineScope.launch {
            cylaRexDialogShownUseCase(CylaRexDialogShownUseCase.Params(feature, !dismissed))
        }
    }

    /**
     * Only signals a rating request; the rating value itself stays in the rating LiveData.
     */
    fun onSubmitRating() {
        coroutineScope.launch {
            ratingRequests.emitUnit()
        }
    }
}
