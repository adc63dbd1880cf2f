/*
 * Draws a placeholder layout of shimmering rounded boxes to show while content loads. Every box is
 * clipped to a 9 dp rounded shape and then takes the one shared shimmerModifier, which is built
 * from the gradient defined above it. LoadingSkeleton lays out a fixed sequence of full-width
 * blocks and short title bars, with a row of two SkeletonItem cards in the middle. Nothing depends
 * on input or state.
 */
package app.ui.components3

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.modifiers.shimmer

object SkeletonComponents {

    /**
     * The gradient rises from 15% to 30% white and back down, so the brightest band sits in the
     * middle and both edges fade to the same alpha.
     */
    val gradientColors: List<Color> = listOf(
        Color.White.copy(alpha = 0.15f),
        Color.White.copy(alpha = 0.30f),
        Color.White.copy(alpha = 0.15f)
    )

    /**
     * tween(1000) makes each sweep last 1000 ms, and infiniteRepeatable restarts it without end.
     * Because this is a plain val on the object, every box reuses the same Modifier value rather
     * than building a new one on each composition.
     */
    val shimmerModifier: Modifier =
        Modifier.shimmer(animationSpec = infiniteRepeatable(tween(1000)), gradient = gradientColors)

    @Composable
    fun LoadingSkeleton() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            // Padding comes after the width and aspect ratio and before clip, so the shaded area
            // is inset 16 dp on each side of the measured box. The height is the width divided by
            // 1.6716918: for example, a 360 dp width gives about 215 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .aspectRatio(1.6716918f)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
            Spacer(modifier = Modifier.height(26.dp))
            // Because padding comes after size, the 150 dp width includes the 32 dp of horizontal
            // padding, which leaves a 118 dp visible bar. The 110 dp and 185 dp bars below work
            // the same way, giving 78 dp and 153 dp.
            Box(
                modifier = Modifier
                    .size(width = 150.dp, height = 26.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Only start padding is set. The two 290 dp items plus the 8 dp gap ask for 588 dp,
            // and the row starts them 16 dp from the left edge with no inset at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                SkeletonItem()
                SkeletonItem()
            }
            Spacer(modifier = Modifier.height(24.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(48.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Box(
                modifier = Modifier
                    .size(width = 110.dp, height = 26.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The 165 dp height of these two blocks matches the height of the top box in
            // SkeletonItem.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(165.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Box(
                modifier = Modifier
                    .size(width = 185.dp, height = 26.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(165.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
        }
    }

    @Composable
    fun SkeletonItem() {
        Column {
            // These boxes have no padding, so the clipped shimmer fills the full 290 by 165 dp and
            // 225 by 44 dp sizes.
            Box(
                modifier = Modifier
                    .size(width = 290.dp, height = 165.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .size(width = 225.dp, height = 44.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .then(shimmerModifier)
            )
        }
    }
}
