/*
 * Runs one of two jobs by kind. Kind 0 hands a future to a consumer unless the media session is
 * released, and mirrors the outcome into a settable result. Any other kind runs on-device event
 * prediction for a clicked view, records the predicted label for the path, and processes the label
 * when it is not other.
 */
package app.callbacks3

import androidx.media3.session.MediaSessionImpl
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import app.crashshield.CrashGuard
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.FacebookSdk
import androidx.media3.common.util.Consumer
import org.json.JSONObject
import java.util.Locale

class ViewDataPredictionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val consumer = third as Consumer<Any?>
                val future = fourth as ListenableFuture<*>
                val released = (first as MediaSessionImpl).isReleased()
                val result = second as SettableFuture<Any?>
                // A released session still completes result with null without calling the
                // consumer, so result is completed on every path.
                if (released) {
                    result.set(null)
                } else {
                    try {
                        consumer.accept(future)
                        result.set(null)
                    } catch (t: Throwable) {
                        // An exception thrown by the consumer fails result instead of escaping
                        // run.
                        result.setException(t)
                    }
                }
            }
            else -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val predictor = third as ViewOnClickListener
                val pathId = fourth as String
                // Skipped when the crash guard flags the listener class. Inside, exceptions are
                // silently dropped by the inner catch, while other throwables go to the guard.
                if (CrashGuard.isCrashing(ViewOnClickListener::class.java)) return
                try {
                    try {
                        // The value comes from Utility.getAppName. It is lowercased with the
                        // default locale and then used as the language argument for both feature
                        // extractors.
                        val languageCode = Utility.getAppName(FacebookSdk.getApplicationContext())
                        val deviceLanguage = languageCode.lowercase(Locale.getDefault())
                        val button2labelString = FeatureExtractor.getDenseFeatures(viewData, deviceLanguage)
                        val buttonText2labelString = FeatureExtractor.getTextFeature(
                            buttonText,
                            predictor.activityName,
                            deviceLanguage
                        )
                        // Without dense features nothing is predicted or recorded. A null
                        // prediction result also returns early.
                        if (button2labelString == null) return
                        val results = ModelManager.predict(
                            ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                            arrayOf(button2labelString),
                            arrayOf(buttonText2labelString)
                        ) ?: return
                        // Only the first result is used. It is recorded for pathId and processed
                        // further unless it equals the label other.
                        val ml = results[0]
                        PredictionHistoryManager.addPrediction(pathId, ml)
                        if (ml != "other") {
                            ViewOnClickListener.processPredictedResult(ml, buttonText, button2labelString)
                        }
                    } catch (e: Exception) {
                        // prediction failures are ignored
                    }
                } catch (w: Throwable) {
                    CrashGuard.handleThrowable(ViewOnClickListener::class.java, w)
                }
            }
        }
    }
}
