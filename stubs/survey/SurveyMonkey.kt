// Stand-in: the SurveyMonkey feedback SDK (not served by Maven Central), the survey client that the learn and
// meal-plan screens hand a due survey to. Its hosted surveys can't be had here: a start is logged and nothing is shown.
package survey

import android.app.Activity
import org.json.JSONObject
import timber.log.Timber

class SurveyMonkey {

    fun startSurvey(activity: Activity, surveyId: String, vararg customData: JSONObject) {
        Timber.d("Survey %s requested from %s (stand-in: not shown)", surveyId, activity.javaClass.simpleName)
    }
}
