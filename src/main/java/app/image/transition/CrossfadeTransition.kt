package app.image.transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * An [Transition] that cross-fades from the current drawable to the success or error drawable.
 * 从当前drawable到成功或错误drawable的交叉淡入淡出的过渡动画。
 * @property target 渲染Drawable的目标
 * @property state 图片请求的状态
 * @property durationMillis 动画的时长，单位是毫秒
 */
class CrossfadeTransition(
    val target: TransitionTarget,
    val state: ImageResult,
    val durationMillis: Int,
    val preview: Boolean
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val start = target.drawable
        val end = state.drawable
        val options = state.request.scale
        // Crossfade is disabled only for a p_2 state whose g flag is set; error states always
        // crossfade.
        val crossfade = state !is SuccessResult || !state.isPlaceholderCached
        val result = CrossfadeDrawable(start, end, options, durationMillis, crossfade, preview)
        when (state) {
            is SuccessResult -> target.onSuccess(result)
            is ErrorResult -> target.onError(result)
        }
    }

    /**
     * The default duration is 100 ms, and values of zero or less are rejected at construction.
     */
    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
    ) : Transition.Factory {

        /**
         * Always `false`.
         */
        val preview: Boolean = false

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun createTransition(target: TransitionTarget, state: ImageResult): Transition {
            // A transition doesn't apply for this state, so fallback to the default transition instead.
            // 此状态不适用过渡，因此改用默认的过渡。
            if (state !is SuccessResult) {
                // Non-p_2 states, such as errors, are shown immediately without animation.
                return InstantTransition(target, state)
            }
            // Skip the crossfade when the image came from the memory cache.
            // 图片来自内存缓存时不做交叉淡入淡出。
            if (state.dataSource == DataSource.MEMORY_CACHE) {
                return InstantTransition(target, state)
            }
            return CrossfadeTransition(target, state, durationMillis, preview)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Factory && durationMillis == other.durationMillis && preview == other.preview
        }

        /**
         * Must stay consistent with equals, which compares durationMillis and preview.
         */
        override fun hashCode() = 31 * durationMillis + preview.hashCode()
    }
}
