package app.callbacks3

import kotlin.jvm.functions.Function1
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.arch.core.util.Function
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/**
 * source is a CameraProviderFactory when used as a mapper and a PlayerInfo when used as a listener event.
 */
class SessionStateMapper(
    val source: Any?,
) :
    ListenerSet.Event<Any?>, Function<Any?, Any?> {

    override fun apply(obj: Any?): Any? {
        return (source as Function1<Any?, Any?>).invoke(obj) as ProcessCameraProvider
    }

    override fun invoke(o: Any?) {
        val listener = o as Player.Listener
        val info = source as androidx.media3.session.PlayerInfo
        listener.onDeviceVolumeChanged(info.deviceVolume,
            info.deviceMuted)
    }
}
