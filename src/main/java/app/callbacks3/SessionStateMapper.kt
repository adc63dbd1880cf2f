package app.callbacks3

import cameracore.CameraProviderFactory
import cameraprovider.CameraProviderHolder
import functions.ValueMapper
import player.PlayerApi
import playerutil.ListenerList

/**
 * source is a CameraProviderFactory when used as a mapper and a y_2 when used as a listener event.
 */
class SessionStateMapper(
    val source: Any?,
) :
    ListenerList.Event, ValueMapper {

    override fun apply(obj: Any?): Any? {
        return (source as CameraProviderFactory).invoke(obj) as CameraProviderHolder
    }

    override fun invoke(o: Any?) {
        val listener = o as PlayerApi.Listener
        val info = source as androidx.media3.session.y_2
        listener.onDeviceVolumeChanged(info.r,
            info.s)
    }
}
