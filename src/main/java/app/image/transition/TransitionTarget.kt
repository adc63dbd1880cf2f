package app.image.transition

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * A target that can display a [Drawable]. 一个继承于target的interface，可以显示[Drawable]。
 */
interface TransitionTarget : Target {

    /**
     * The currently rendered [Drawable], if any. 如果正在渲染[Drawable]，那就返回，否则返回null
     */
    val drawable: Drawable?
}
