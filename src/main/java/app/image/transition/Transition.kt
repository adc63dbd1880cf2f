package app.image.transition

import coil.request.ImageResult

/**
 * A transition that runs when an image request completes.
 * 当图片请求完成时运行的过渡动画。
 *
 * 过渡动画基本只是把 onSuccess 和 onError 加了一层包装
 */
interface Transition  {

    fun transition()

    fun interface Factory {

        fun createTransition(target: TransitionTarget, state: ImageResult): Transition

        companion object {
            /**
             * Shared default; InstantTransition.Factory equality is by type, so any two instances
             * compare equal.
             */
            val DEFAULT = InstantTransition.Factory()
        }
    }
}
