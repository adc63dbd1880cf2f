package app.featuresatisfaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.util.createEventFlow
import app.domain.trackers.FeatureSatisfactionDialogShownUseCase
import com.veltelio.uniwell.domain.cylarex.models.Feature
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TrackersSatisfactionViewModel @Inject constructor(
    private val coroutineScope: CoroutineScope,
    val analytics: Analytics,
    private val featureSatisfactionDialogShownUseCase: FeatureSatisfactionDialogShownUseCase,
) : ViewModel() {

    val dialogVisible = MutableLiveData<Boolean>()
    val rating = MutableLiveData<Int>()

    private var dismissed = false
    lateinit var feature: Feature

    /** A rating given for the feature this sheet asks about. */
    class FeatureAndRating(val feature: Feature, val rating: Int)

    private val ratingEvents = createEventFlow<FeatureAndRating>()
    val ratingFlow = ratingEvents.receiveAsFlow()

    /** Ratings below the top one, for which the sheet asks for written feedback. */
    val ratingRequests = MutableLiveData<FeatureAndRating>()

    fun onDismiss() {
        // feature must be set before dismissal, or the lateinit read throws. dismissed is set
        // by onClose, so the flag passed is false after the close action.
        coroutineScope.launch {
            featureSatisfactionDialogShownUseCase(FeatureSatisfactionDialogShownUseCase.Params(feature, !dismissed))
        }
    }

    /**
     * Sends the rating held in the rating LiveData (0 when none was chosen).
     */
    fun onSubmitRating() {
        val featureAndRating = FeatureAndRating(feature, rating.value ?: 0)
        coroutineScope.launch {
            ratingEvents.send(featureAndRating)
        }
    }

    fun onRateClicked(value: Int) {
        rating.value = value
        val featureAndRating = FeatureAndRating(feature, value)
        if (value < 5) ratingRequests.value = featureAndRating
        coroutineScope.launch {
            ratingEvents.send(featureAndRating)
        }
    }

    fun onClose() {
        dismissed = true
        dialogVisible.value = false
    }
}
