/*
 * Wraps one target object and a mode, and each callback interface it implements casts the target
 * to the type that callback needs and forwards the call to it. invoke uses the mode to choose
 * which listener event to deliver, while the camera, session, navigation and task callbacks ignore
 * the mode.
 */
package app.serial

import android.hardware.camera2.CameraCharacteristics
import android.view.MenuItem
import androidx.media3.common.PlaybackException
import androidx.navigation.NavController
import androidx.media3.common.util.ListenerSet
import callbacks.ResultHandler
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.perf.config.RemoteConfigManager
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.common.Player
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.io.IOException

class ViewCache : ListenerSet.Event<Any?>,
    androidx.media3.session.MediaSessionLegacyStub.SessionTask,
    NavigationBarView.OnItemSelectedListener,
    OnSuccessListener<Any?>,
    OnFailureListener,
    CameraCharacteristicsProvider {

    @JvmField
    val mode: Int

    @JvmField
    val target: Any?

    constructor(params: ChangeEatingGroupAction.Params, info: LoadEventInfo, data: MediaLoadData, error: IOException, canceled: Boolean) {
        mode = 0
        target = data
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    override fun get(key: CameraCharacteristics.Key<*>): Any? {
        return (target as CameraCharacteristicsCompat).get(key)
    }

    override fun run(result: androidx.media3.session.MediaSession.ControllerInfo) {
        (target as androidx.media3.session.MediaSessionLegacyStub).sessionImpl.playerWrapper.p0()
    }

    override fun onFailure(e: Exception) {
        RemoteConfigManager.a(target as RemoteConfigManager, e)
    }

    /**
     * Mode 0 reports load data and 1 reports the player's audio attributes; any other value, such
     * as 2, treats the target as a playback error.
     */
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> (obj as ChangeEatingGroupAction).onLoadData(target as MediaLoadData)
            1 -> (obj as Player.Listener).onStateChanged((target as androidx.media3.session.PlayerInfo).audioAttributes)
            else -> (obj as Player.Listener).onPlayerError(target as PlaybackException)
        }
    }

    /**
     * Returns the navigation helper's result, which is true when the controller navigated to the
     * selected item's destination.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, target as NavController)
    }

    /**
     * A target that is not a ResultHandler fails here with ClassCastException, as it does in the
     * other callbacks.
     */
    override fun onSuccess(obj: Any?) {
        val handler = target as ResultHandler
        handler.invoke(obj)
    }
}
