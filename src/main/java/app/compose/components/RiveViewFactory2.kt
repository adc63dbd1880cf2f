/*
 * Builds a RiveAnimationView for a given Context. It loads a Rive resource with an optional
 * artboard and state machine, and sends clicks to the supplied callback. Because it is a (Context)
 * -> RiveAnimationView function, it can be passed wherever that kind of factory is expected.
 */
package app.compose.components

import android.content.Context
import app.rive.runtime.kotlin.RiveAnimationView

class RiveViewFactory2(
    private val resourceId: Int,

    private val animationName: String?,
    private val stateMachineName: String?,
    private val autoPlay: Boolean,

    private val onClick: () -> Unit,
) : (Context) -> RiveAnimationView {
    override fun invoke(context: Context): RiveAnimationView {
        return RiveAnimationView(context, null).apply {
            // animationName is passed as the artboard name, and the autoPlay flag is passed as
            // autoplay.
            setRiveResource(
                resId = resourceId,
                artboardName = animationName,
                stateMachineName = stateMachineName,
                autoplay = autoPlay,
            )

            setOnClickListener {
                onClick()
            }
        }
    }
}
