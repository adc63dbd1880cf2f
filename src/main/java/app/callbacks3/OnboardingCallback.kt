/*
 * Serves four callbacks, and owner must be the type each one casts it to. They are a color
 * transfer function over an Rgb space, a future resolver that schedules a camera session config
 * update, a listener event for playback state and the result handler for the notification
 * permission request.
 */
package app.callbacks3

import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import colorspace.ColorSpaceFunctions
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import com.veltelio.uniwell.presentation.onboarding.fragments.OnboardingNotificationRequestFragment
import kotlinx.coroutines.launch
import androidx.concurrent.futures.CallbackToFutureAdapter
import notifications.EnableNotificationsJob
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import trackingevents.NotificationsAllowedEvent
import analytics3.UserProperty

/**
 * owner must match the entry point: Rgb, CaptureSession, PlayerInfo or the onboarding fragment.
 */
class OnboardingCallback(
    val owner: Any?,
) : ListenerSet.Event<Any?>, ActivityResultCallback<Any?>, DoubleFunction, CallbackToFutureAdapter.Resolver {

    override fun invoke(d1: Double): Double {
        return ColorSpaceFunctions.transferValue(owner as Rgb, d1)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any? {
        val captureSession = owner as Camera2CameraControlImpl
        // The work goes onto mExecutor and this method returns without waiting; SessionTask holds
        // the completer.
        captureSession.mExecutor.execute(SessionTask(1, captureSession, completer))
        return "updateSessionConfigAsync"
    }

    override fun invoke(o: Any?) {
        (o as Player.Listener).onPlaybackStateChanged((owner as androidx.media3.session.PlayerInfo).w)
    }

    override fun onActivityResult(o: Any?) {
        val isGranted = o as Boolean
        val onboardingNotificationRequestFragment = owner as OnboardingNotificationRequestFragment

        // The permission property is set for both outcomes before the branch.
        onboardingNotificationRequestFragment.analytics.setUserProperty(
            UserProperty.NotificationPermission,
            if (isGranted) "positive" else "negative"
        )

        if (isGranted) {
            onboardingNotificationRequestFragment.analytics.track(NotificationsAllowedEvent)
            val viewModel = onboardingNotificationRequestFragment.viewModel
            // Enabling runs as a coroutine in the view model's scope, so this callback does not
            // wait for it.
            viewModel.scope.launch(block = EnableNotificationsJob(viewModel, null))
        }

        // The step completes whether or not permission was granted.
        onboardingNotificationRequestFragment.completeStep()
    }
}
