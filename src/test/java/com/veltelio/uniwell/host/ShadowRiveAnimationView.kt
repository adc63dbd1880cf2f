package com.veltelio.uniwell.host

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.RiveTextureView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Direction
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowTextureView

/**
 * Host stand-in for Rive's animation view: its file loader, renderer and state machines run in the Rive runtime's
 * native library (librive-android), which the JVM host doesn't have (see [ShadowRive]). The view takes its file and
 * inputs, plays nothing, draws nothing, fires no Rive events and leaves touches to the views around it.
 */
@Implements(RiveAnimationView::class)
class ShadowRiveAnimationView : ShadowRiveTextureView() {
    @RealObject
    private lateinit var view: RiveAnimationView

    @Implementation
    fun __constructor__(context: Context, attrs: AttributeSet?) = Unit

    @Implementation
    fun setRiveResource(resId: Int, artboardName: String?, animationName: String?, stateMachineName: String?, autoplay: Boolean,
                        autoBind: Boolean, fit: Fit, alignment: Alignment, loop: Loop) = Unit

    @Implementation fun setFit(fit: Fit) = Unit
    @Implementation fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) = Unit
    @Implementation fun setNumberState(stateMachineName: String, inputName: String, value: Float) = Unit
    @Implementation fun setTextRunValue(textRunName: String, textValue: String) = Unit
    @Implementation fun setTextRunValue(textRunName: String, textValue: String, path: String) = Unit
    @Implementation fun play(loop: Loop, direction: Direction, settleInitialState: Boolean) = Unit
    @Implementation fun pause() = Unit
    @Implementation(methodName = "reset") fun resetAnimation() = Unit
    @Implementation fun registerListener(listener: RiveFileController.Listener) = Unit
    @Implementation fun unregisterListener(listener: RiveFileController.Listener) = Unit
    @Implementation fun addEventListener(listener: RiveFileController.RiveEventListener) = Unit
    @Implementation fun removeEventListener(listener: RiveFileController.RiveEventListener) = Unit
    /** Touches are left to the views around it (the slides' swipes). */
    @Implementation(methodName = "onTouchEvent") fun touch(event: MotionEvent): Boolean = false
    @Implementation override fun onAttachedToWindow() = Unit
    @Implementation override fun onDetachedFromWindow() = Unit

    @Implementation
    protected fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        View::class.java.getDeclaredMethod("setMeasuredDimension", Int::class.java, Int::class.java).apply { isAccessible = true }
            .invoke(view, View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec))
    }
}

/** The texture view under [ShadowRiveAnimationView]: no renderer to start or stop as it shows and hides. */
@Implements(RiveTextureView::class)
open class ShadowRiveTextureView : ShadowTextureView() {
    @Implementation protected open fun onAttachedToWindow() = Unit
    @Implementation protected open fun onDetachedFromWindow() = Unit
    @Implementation protected fun onVisibilityChanged(changedView: View, visibility: Int) = Unit
}
