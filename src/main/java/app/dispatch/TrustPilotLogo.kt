/*
 * Renders a rating section whose title, subtitle and optional vector logo are chosen from the
 * fragment's layout type, then passes them with a content lambda to
 * RatingComponents.RatingSection. Each of the three choices looks up state.layoutType through
 * RatingFragment.RatingTypeSwitchMap, and string resources are resolved through the composer that
 * invoke receives. Only mapped case 1 yields a logo: a 215 by 52 vector built from paths on first
 * use and stored in SharedState.instance, so later compositions reuse the same ImageVector. When
 * the change bits and the composer both allow skipping, the whole body is bypassed and the
 * previous output stays.
 */
package app.dispatch

import com.veltelio.uniwell.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.internal.rememberComposableLambda
import globals.SharedState

/**
 * Acts as a composable body: the runtime calls invoke with a Composer and a change bitmask, and
 * the only thing the object holds is the fragment whose layoutType drives every choice below.
 */
class TrustPilotLogo(
    val state: RatingFragment
) : Function2<Composer, Int, Unit> {

    /**
     * Every pass that does not skip recomputes title, subtitle and logo from state.layoutType;
     * nothing carries over between calls except the logo cached in SharedState.instance.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs when the masked bits of changed differ from 2 or when the composer is not
        // skipping; only when both conditions allow it does control go to the else branch.
        if ((changed and 0x0B) != 2 || !composer.skipping) {
            // title and subtitle are declared without values and assigned exactly once below;
            // title can never be null because every mapped case, including else, resolves to a
            // string resource.
            val title: String
            // Nullable because only mapped cases 1, 2 and 3 carry a subtitle; every other case
            // leaves it null, and RatingSection receives that null as is.
            val subtitle: String?
            val logo: ImageVector?

            // Title
            title = when (
                RatingFragment.RatingTypeSwitchMap
                    .switchMapLayoutType[state.layoutType.ordinal]
            ) {
                // The switch map turns the enum's ordinal into a case number. The same lookup is
                // repeated for the subtitle and the logo, so all three choices always agree for a
                // given layoutType.
                1 -> stringResource(
                    composer,
                    R.string.subs_theme_7_rate_device_title
                )
                // Cases 2 and 3 share the generic app-rating strings; any other mapped value falls
                // through to the full rate-device title.
                2, 3 -> stringResource(
                    composer,
                    R.string.subs_generic_rate_app_title
                )
                else -> stringResource(
                    composer,
                    R.string.subs_full_rate_device_title
                )
            }

            // Subtitle
            val subtitleRes = when (
                RatingFragment.RatingTypeSwitchMap
                    .switchMapLayoutType[state.layoutType.ordinal]
            ) {
                // Case 1 pairs the theme-7 subtitle with the theme-7 title above, and cases 2 and
                // 3 pair the generic ones, so title and subtitle always come from the same set.
                1 -> R.string.subs_theme_7_rate_device_subtitle
                2, 3 -> R.string.subs_generic_rate_app_subtitle
                else -> null
            }

            composer.N(-310080191)
            // Only a resource id is picked above so that stringResource is called just for a
            // non-null id. For example, a mapped value of 4 gives a null id and a null subtitle,
            // with no resource lookup.
            subtitle = if (subtitleRes == null) null
            else stringResource(composer, subtitleRes)
            composer.H()

            // Logo image, built once and cached
            logo = when (
                RatingFragment.RatingTypeSwitchMap
                    .switchMapLayoutType[state.layoutType.ordinal]
            ) {
                // Cache check: when SharedState.instance already holds a vector, it is returned at
                // once and none of the path building below runs. Only the first case-1 pass, or a
                // pass after the field becomes null, pays for the build.
                1 -> SharedState.instance ?: run {
                    // Default size equals the viewport, 215 by 52, so path coordinates map one to
                    // one onto the default size. Every coordinate below stays within x 0 to 214.56
                    // and y 0 to 51.65.
                    val builder = ImageVector.Builder("LogoTrustPilot",
                        215, 52, 215.0f, 52.0f, 0L, 0, false, 224)

                    // Clip region covering the whole logo
                    val pathNodes = ArrayList<PathNode>(32)
                    // The clip rectangle starts at x 0.44 and runs 214.12 to the right, ending at
                    // 214.56. Those two edges match the star's left tip at 0.44 and the right edge
                    // of the last stroke at 214.56.
                    pathNodes.add(PathNode.MoveTo(0.44f, 0f))
                    pathNodes.add(PathNode.RelativeHorizontalTo(214.12f))
                    // Height 52 covers the full viewport, including the long downward stem that
                    // reaches y 51.65, the lowest point in the logo.
                    pathNodes.add(PathNode.RelativeVerticalTo(52f))
                    pathNodes.add(PathNode.RelativeHorizontalTo(-214.12f))
                    pathNodes.add(PathNode.Close)
                    // With no rotation, unit scale and zero translation, this group leaves
                    // coordinates unchanged and only clips. It stays open until endGroup, so the
                    // text, star and shade paths added below are all drawn inside the clip.
                    builder.addGroup("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, pathNodes)

                    // "Trustpilot" text as path
                    val textBrush = SolidColor(Color(4280887593L))
                    // One PathBuilder collects every stroke of the wordmark as separate closed
                    // subpaths, so the whole word shares one brush and one addPath call.
                    val textPathBuilder = PathBuilder()
                    // First subpath: a bar from x 56.7 to 78.38 between y 18.31 and 22.28, with a
                    // stem from x 65.17 to 69.86 dropping to y 44.61.
                    textPathBuilder.moveTo(56.7f, 18.31f)
                    textPathBuilder.horizontalLineTo(78.38f)
                    textPathBuilder.verticalLineTo(22.28f)
                    textPathBuilder.horizontalLineTo(69.86f)
                    textPathBuilder.verticalLineTo(44.61f)
                    textPathBuilder.horizontalLineTo(65.17f)
                    textPathBuilder.verticalLineTo(22.28f)
                    textPathBuilder.horizontalLineTo(56.68f)
                    textPathBuilder.verticalLineTo(18.31f)
                    textPathBuilder.horizontalLineTo(56.7f)
                    // The last horizontal segment and this lineTo return exactly to the start
                    // point 56.7, 18.31, so close adds no visible segment.
                    textPathBuilder.lineTo(56.7f, 18.31f)
                    textPathBuilder.close()

                    // A stem from x 77.43 to 81.7 rises from y 44.59 to 25.56. The curves form a
                    // shoulder reaching x 88.81, and verticalLineTo(29.2) cuts the shoulder's end
                    // flat.
                    textPathBuilder.moveTo(77.45f, 25.56f)
                    textPathBuilder.horizontalLineTo(81.46f)
                    textPathBuilder.verticalLineTo(29.24f)
                    textPathBuilder.horizontalLineTo(81.53f)
                    textPathBuilder.curveTo(81.67f, 28.72f, 81.91f, 28.22f, 82.27f, 27.74f)
                    textPathBuilder.curveTo(83.04f, 26.7f, 84.08f, 25.9f, 85.28f, 25.42f)
                    textPathBuilder.curveTo(85.88f, 25.17f, 86.53f, 25.05f, 87.19f, 25.04f)
                    textPathBuilder.curveTo(87.67f, 25.04f, 88.04f, 25.06f, 88.23f, 25.08f)
                    textPathBuilder.curveTo(88.41f, 25.1f, 88.6f, 25.14f, 88.81f, 25.16f)
                    textPathBuilder.verticalLineTo(29.2f)
                    textPathBuilder.curveTo(88.5f, 29.15f, 88.19f, 29.11f, 87.88f, 29.07f)
                    textPathBuilder.curveTo(87.58f, 29.04f, 87.27f, 29.02f, 86.96f, 29.02f)
                    textPathBuilder.curveTo(86.24f, 29.02f, 85.56f, 29.17f, 84.92f, 29.45f)
                    textPathBuilder.curveTo(84.27f, 29.72f, 83.73f, 30.15f, 83.25f, 30.69f)
                    textPathBuilder.curveTo(82.75f, 31.29f, 82.37f, 31.99f, 82.12f, 32.73f)
                    textPathBuilder.curveTo(81.84f, 33.55f, 81.7f, 34.47f, 81.7f, 35.53f)
                    textPathBuilder.verticalLineTo(44.59f)
                    textPathBuilder.horizontalLineTo(77.43f)
                    textPathBuilder.verticalLineTo(25.56f)
                    textPathBuilder.horizontalLineTo(77.45f)
                    textPathBuilder.close()

                    // Two uprights, x 91.42 to 95.69 and x 104.17 to 108.45, run down from y 25.57
                    // and are joined by a curved bottom. The outline starts at the lower right
                    // corner.
                    textPathBuilder.moveTo(108.45f, 44.61f)
                    textPathBuilder.horizontalLineTo(104.25f)
                    textPathBuilder.verticalLineTo(41.96f)
                    textPathBuilder.horizontalLineTo(104.17f)
                    textPathBuilder.curveTo(103.64f, 42.92f, 102.87f, 43.69f, 101.83f, 44.26f)
                    textPathBuilder.curveTo(100.79f, 44.84f, 99.73f, 45.13f, 98.66f, 45.13f)
                    textPathBuilder.curveTo(96.1f, 45.13f, 94.25f, 44.52f, 93.12f, 43.28f)
                    // The curves reach y 45.13, which is 0.52 below the 44.61 where the right
                    // upright ends, so the rounded bottom dips slightly under the flat feet of
                    // neighbouring strokes.
                    textPathBuilder.curveTo(91.98f, 42.03f, 91.42f, 40.16f, 91.42f, 37.65f)
                    textPathBuilder.verticalLineTo(25.57f)
                    textPathBuilder.horizontalLineTo(95.69f)
                    textPathBuilder.verticalLineTo(37.24f)
                    textPathBuilder.curveTo(95.69f, 38.91f, 96.01f, 40.1f, 96.67f, 40.79f)
                    textPathBuilder.curveTo(97.31f, 41.48f, 98.24f, 41.83f, 99.41f, 41.83f)
                    textPathBuilder.curveTo(100.32f, 41.83f, 101.06f, 41.7f, 101.66f, 41.42f)
                    textPathBuilder.curveTo(102.26f, 41.14f, 102.76f, 40.79f, 103.12f, 40.32f)
                    textPathBuilder.curveTo(103.49f, 39.88f, 103.76f, 39.32f, 103.93f, 38.69f)
                    textPathBuilder.curveTo(104.1f, 38.06f, 104.17f, 37.37f, 104.17f, 36.63f)
                    textPathBuilder.verticalLineTo(25.58f)
                    textPathBuilder.horizontalLineTo(108.45f)
                    textPathBuilder.verticalLineTo(44.61f)
                    textPathBuilder.close()

                    // A single contour made of curves with two short straight cuts, spanning x
                    // 111.41 to 128.69; it has no inner contour and therefore no hole.
                    textPathBuilder.moveTo(115.72f, 38.51f)
                    textPathBuilder.curveTo(115.85f, 39.73f, 116.32f, 40.59f, 117.14f, 41.09f)
                    textPathBuilder.curveTo(117.97f, 41.57f, 118.95f, 41.83f, 120.11f, 41.83f)
                    textPathBuilder.curveTo(120.5f, 41.83f, 120.96f, 41.79f, 121.47f, 41.74f)
                    textPathBuilder.curveTo(121.98f, 41.68f, 122.47f, 41.55f, 122.9f, 41.38f)
                    textPathBuilder.curveTo(123.36f, 41.22f, 123.71f, 40.96f, 124.02f, 40.62f)
                    textPathBuilder.curveTo(124.3f, 40.29f, 124.43f, 39.86f, 124.41f, 39.32f)
                    textPathBuilder.curveTo(124.41f, 39.07f, 124.36f, 38.83f, 124.25f, 38.6f)
                    textPathBuilder.curveTo(124.15f, 38.37f, 124.0f, 38.17f, 123.81f, 38.0f)
                    textPathBuilder.curveTo(123.43f, 37.65f, 122.96f, 37.39f, 122.37f, 37.17f)
                    textPathBuilder.curveTo(121.72f, 36.94f, 121.05f, 36.76f, 120.37f, 36.63f)
                    textPathBuilder.curveTo(119.61f, 36.48f, 118.86f, 36.31f, 118.08f, 36.15f)
                    textPathBuilder.curveTo(117.3f, 35.98f, 116.53f, 35.77f, 115.78f, 35.52f)
                    textPathBuilder.curveTo(115.07f, 35.29f, 114.4f, 34.95f, 113.79f, 34.51f)
                    textPathBuilder.curveTo(113.21f, 34.1f, 112.72f, 33.56f, 112.39f, 32.92f)
                    textPathBuilder.curveTo(112.04f, 32.27f, 111.86f, 31.47f, 111.86f, 30.5f)
                    textPathBuilder.curveTo(111.86f, 29.46f, 112.13f, 28.61f, 112.64f, 27.9f)
                    textPathBuilder.curveTo(113.16f, 27.2f, 113.82f, 26.63f, 114.59f, 26.22f)
                    textPathBuilder.curveTo(115.41f, 25.78f, 116.3f, 25.47f, 117.21f, 25.31f)
                    textPathBuilder.curveTo(118.18f, 25.14f, 119.1f, 25.05f, 119.97f, 25.05f)
                    textPathBuilder.curveTo(120.97f, 25.05f, 121.94f, 25.16f, 122.85f, 25.36f)
                    textPathBuilder.curveTo(123.73f, 25.55f, 124.56f, 25.9f, 125.32f, 26.38f)
                    textPathBuilder.curveTo(126.06f, 26.85f, 126.66f, 27.46f, 127.15f, 28.2f)
                    textPathBuilder.curveTo(127.65f, 28.94f, 127.95f, 29.85f, 128.08f, 30.91f)
                    // Straight cut at y 30.91 from x 128.08 back to 123.62, forming the upper end
                    // of the curve.
                    textPathBuilder.horizontalLineTo(123.62f)
                    textPathBuilder.curveTo(123.41f, 29.91f, 122.96f, 29.22f, 122.22f, 28.89f)
                    textPathBuilder.curveTo(121.49f, 28.54f, 120.64f, 28.37f, 119.69f, 28.37f)
                    textPathBuilder.curveTo(119.39f, 28.37f, 119.03f, 28.39f, 118.61f, 28.44f)
                    textPathBuilder.curveTo(118.21f, 28.5f, 117.82f, 28.59f, 117.44f, 28.72f)
                    textPathBuilder.curveTo(117.09f, 28.85f, 116.78f, 29.05f, 116.51f, 29.32f)
                    textPathBuilder.curveTo(116.39f, 29.45f, 116.29f, 29.61f, 116.22f, 29.79f)
                    textPathBuilder.curveTo(116.16f, 29.96f, 116.13f, 30.15f, 116.14f, 30.34f)
                    textPathBuilder.curveTo(116.14f, 30.86f, 116.32f, 31.27f, 116.68f, 31.58f)
                    textPathBuilder.curveTo(117.04f, 31.9f, 117.52f, 32.16f, 118.1f, 32.38f)
                    textPathBuilder.curveTo(118.69f, 32.58f, 119.35f, 32.77f, 120.11f, 32.92f)
                    textPathBuilder.curveTo(120.86f, 33.07f, 121.64f, 33.23f, 122.43f, 33.4f)
                    textPathBuilder.curveTo(123.2f, 33.57f, 123.96f, 33.79f, 124.72f, 34.03f)
                    textPathBuilder.curveTo(125.47f, 34.27f, 126.13f, 34.61f, 126.72f, 35.03f)
                    textPathBuilder.curveTo(127.31f, 35.46f, 127.78f, 35.98f, 128.14f, 36.61f)
                    textPathBuilder.curveTo(128.5f, 37.24f, 128.69f, 38.04f, 128.69f, 38.97f)
                    textPathBuilder.curveTo(128.69f, 40.1f, 128.42f, 41.05f, 127.89f, 41.85f)
                    textPathBuilder.curveTo(127.36f, 42.63f, 126.68f, 43.28f, 125.85f, 43.76f)
                    textPathBuilder.curveTo(124.98f, 44.26f, 124.04f, 44.62f, 123.05f, 44.84f)
                    textPathBuilder.curveTo(122.05f, 45.06f, 121.03f, 45.17f, 120.01f, 45.17f)
                    textPathBuilder.curveTo(118.86f, 45.18f, 117.72f, 45.05f, 116.61f, 44.76f)
                    textPathBuilder.curveTo(115.57f, 44.48f, 114.66f, 44.07f, 113.91f, 43.54f)
                    textPathBuilder.curveTo(113.16f, 43.0f, 112.55f, 42.29f, 112.11f, 41.48f)
                    textPathBuilder.curveTo(111.68f, 40.66f, 111.45f, 39.67f, 111.41f, 38.54f)
                    // Second straight cut, at the lower end of the curve: from x 111.41 to 115.72
                    // near y 38.5, after which the outline closes at its starting point.
                    textPathBuilder.horizontalLineTo(115.72f)
                    textPathBuilder.verticalLineTo(38.51f)
                    textPathBuilder.close()

                    // Stem from x 133.05 to 137.32 rising to y 19.85, with a crossbar from x
                    // 129.82 to 141.18 between y 25.57 and 28.7. The curves round the foot toward
                    // x 141.22 at y 44.61.
                    textPathBuilder.moveTo(129.82f, 25.57f)
                    textPathBuilder.horizontalLineTo(133.05f)
                    textPathBuilder.verticalLineTo(19.85f)
                    textPathBuilder.horizontalLineTo(137.32f)
                    textPathBuilder.verticalLineTo(25.57f)
                    textPathBuilder.horizontalLineTo(141.18f)
                    textPathBuilder.verticalLineTo(28.7f)
                    textPathBuilder.horizontalLineTo(137.32f)
                    textPathBuilder.verticalLineTo(38.88f)
                    textPathBuilder.curveTo(137.32f, 39.32f, 137.34f, 39.69f, 137.38f, 40.03f)
                    textPathBuilder.curveTo(137.42f, 40.34f, 137.51f, 40.62f, 137.65f, 40.84f)
                    textPathBuilder.curveTo(137.79f, 41.08f, 138.01f, 41.25f, 138.27f, 41.35f)
                    textPathBuilder.curveTo(138.55f, 41.46f, 138.91f, 41.51f, 139.4f, 41.51f)
                    textPathBuilder.curveTo(139.7f, 41.51f, 140.01f, 41.51f, 140.31f, 41.49f)
                    textPathBuilder.curveTo(140.61f, 41.48f, 140.91f, 41.44f, 141.22f, 41.36f)
                    textPathBuilder.verticalLineTo(44.61f)
                    textPathBuilder.curveTo(140.74f, 44.67f, 140.27f, 44.71f, 139.84f, 44.76f)
                    textPathBuilder.curveTo(139.38f, 44.81f, 138.92f, 44.84f, 138.46f, 44.84f)
                    textPathBuilder.curveTo(137.32f, 44.84f, 136.42f, 44.72f, 135.74f, 44.52f)
                    textPathBuilder.curveTo(135.06f, 44.32f, 134.51f, 44.0f, 134.13f, 43.59f)
                    textPathBuilder.curveTo(133.73f, 43.18f, 133.49f, 42.68f, 133.34f, 42.07f)
                    textPathBuilder.curveTo(133.19f, 41.38f, 133.11f, 40.68f, 133.09f, 39.97f)
                    textPathBuilder.verticalLineTo(28.74f)
                    textPathBuilder.horizontalLineTo(129.86f)
                    textPathBuilder.verticalLineTo(25.56f)
                    textPathBuilder.horizontalLineTo(129.82f)
                    textPathBuilder.lineTo(129.82f, 25.57f)
                    textPathBuilder.close()

                    // Outer outline of a shape whose stem drops to y 51.65, the lowest point in
                    // the logo and the reason the clip rectangle needs its full height of 52.
                    textPathBuilder.moveTo(144.2f, 25.57f)
                    textPathBuilder.horizontalLineTo(148.25f)
                    textPathBuilder.verticalLineTo(28.15f)
                    textPathBuilder.horizontalLineTo(148.32f)
                    textPathBuilder.curveTo(148.93f, 27.03f, 149.76f, 26.25f, 150.83f, 25.77f)
                    textPathBuilder.curveTo(151.93f, 25.28f, 153.13f, 25.03f, 154.33f, 25.05f)
                    textPathBuilder.curveTo(155.86f, 25.05f, 157.18f, 25.31f, 158.32f, 25.84f)
                    textPathBuilder.curveTo(159.45f, 26.36f, 160.4f, 27.09f, 161.15f, 28.02f)
                    textPathBuilder.curveTo(161.91f, 28.94f, 162.46f, 30.02f, 162.84f, 31.25f)
                    textPathBuilder.curveTo(163.22f, 32.52f, 163.41f, 33.85f, 163.4f, 35.18f)
                    textPathBuilder.curveTo(163.4f, 36.46f, 163.23f, 37.71f, 162.89f, 38.9f)
                    textPathBuilder.curveTo(162.58f, 40.04f, 162.06f, 41.13f, 161.36f, 42.09f)
                    textPathBuilder.curveTo(160.67f, 43.02f, 159.78f, 43.77f, 158.75f, 44.3f)
                    textPathBuilder.curveTo(157.69f, 44.85f, 156.47f, 45.13f, 155.03f, 45.13f)
                    textPathBuilder.curveTo(154.4f, 45.13f, 153.78f, 45.08f, 153.16f, 44.96f)
                    textPathBuilder.curveTo(152.54f, 44.85f, 151.94f, 44.67f, 151.36f, 44.43f)
                    textPathBuilder.curveTo(150.79f, 44.19f, 150.26f, 43.87f, 149.77f, 43.48f)
                    textPathBuilder.curveTo(149.3f, 43.1f, 148.88f, 42.65f, 148.55f, 42.14f)
                    // At x 148.47 the outline leaves the curved bowl and drops straight to 51.65,
                    // which is 7.04 lower than the 44.61 baseline shared by most strokes.
                    textPathBuilder.horizontalLineTo(148.47f)
                    textPathBuilder.verticalLineTo(51.65f)
                    textPathBuilder.horizontalLineTo(144.2f)
                    textPathBuilder.verticalLineTo(25.56f)
                    textPathBuilder.verticalLineTo(25.57f)
                    textPathBuilder.close()

                    // Inner contour traced right, top, left, bottom, the opposite direction to the
                    // outer outline, so it cuts a hole under either fill rule. It fits between x
                    // 148.34 and 159.13, inside the outer bowl.
                    textPathBuilder.moveTo(159.13f, 35.11f)
                    textPathBuilder.curveTo(159.13f, 34.26f, 159.02f, 33.42f, 158.79f, 32.6f)
                    textPathBuilder.curveTo(158.58f, 31.83f, 158.24f, 31.1f, 157.77f, 30.45f)
                    textPathBuilder.curveTo(157.33f, 29.83f, 156.75f, 29.32f, 156.09f, 28.94f)
                    textPathBuilder.curveTo(155.38f, 28.56f, 154.57f, 28.36f, 153.76f, 28.37f)
                    textPathBuilder.curveTo(151.97f, 28.37f, 150.61f, 28.98f, 149.7f, 30.21f)
                    textPathBuilder.curveTo(148.79f, 31.43f, 148.34f, 33.07f, 148.34f, 35.11f)
                    textPathBuilder.curveTo(148.34f, 36.07f, 148.45f, 36.96f, 148.7f, 37.78f)
                    textPathBuilder.curveTo(148.94f, 38.6f, 149.28f, 39.3f, 149.77f, 39.9f)
                    textPathBuilder.curveTo(150.25f, 40.49f, 150.82f, 40.96f, 151.48f, 41.29f)
                    textPathBuilder.curveTo(152.14f, 41.64f, 152.91f, 41.81f, 153.78f, 41.81f)
                    textPathBuilder.curveTo(154.76f, 41.81f, 155.58f, 41.61f, 156.26f, 41.22f)
                    textPathBuilder.curveTo(156.92f, 40.84f, 157.49f, 40.32f, 157.92f, 39.69f)
                    textPathBuilder.curveTo(158.35f, 39.06f, 158.68f, 38.36f, 158.87f, 37.56f)
                    textPathBuilder.curveTo(159.04f, 36.75f, 159.13f, 35.93f, 159.13f, 35.11f)
                    textPathBuilder.close()

                    // Small square, 4.27 wide (166.67 to 170.94) and 3.97 tall (18.31 to 22.28).
                    // It sits 3.29 above the next rectangle, which has the same x range.
                    textPathBuilder.moveTo(166.67f, 18.31f)
                    textPathBuilder.horizontalLineTo(170.94f)
                    textPathBuilder.verticalLineTo(22.28f)
                    textPathBuilder.horizontalLineTo(166.67f)
                    textPathBuilder.verticalLineTo(18.31f)
                    textPathBuilder.close()

                    // Same x range as the square above; 19.04 tall, from y 25.57 to 44.61.
                    textPathBuilder.moveTo(166.67f, 25.57f)
                    textPathBuilder.horizontalLineTo(170.94f)
                    textPathBuilder.verticalLineTo(44.61f)
                    textPathBuilder.horizontalLineTo(166.67f)
                    textPathBuilder.verticalLineTo(25.57f)
                    textPathBuilder.close()

                    // Plain rectangle 4.27 wide and 26.3 tall, from y 18.31 to 44.61, the tallest
                    // straight stroke in the text.
                    textPathBuilder.moveTo(174.76f, 18.31f)
                    textPathBuilder.horizontalLineTo(179.03f)
                    textPathBuilder.verticalLineTo(44.61f)
                    textPathBuilder.horizontalLineTo(174.76f)
                    textPathBuilder.verticalLineTo(18.31f)
                    textPathBuilder.close()

                    // Outer oval traced bottom, left, top, right, centred near x 192.13 and y
                    // 35.07, reaching from x 182.34 to 201.92.
                    textPathBuilder.moveTo(192.13f, 45.13f)
                    textPathBuilder.curveTo(190.58f, 45.13f, 189.2f, 44.87f, 187.99f, 44.37f)
                    textPathBuilder.curveTo(186.83f, 43.9f, 185.78f, 43.19f, 184.91f, 42.29f)
                    textPathBuilder.curveTo(184.06f, 41.38f, 183.41f, 40.3f, 183.0f, 39.12f)
                    textPathBuilder.curveTo(182.55f, 37.82f, 182.32f, 36.45f, 182.34f, 35.07f)
                    textPathBuilder.curveTo(182.34f, 33.62f, 182.56f, 32.29f, 183.0f, 31.06f)
                    textPathBuilder.curveTo(183.41f, 29.88f, 184.06f, 28.8f, 184.91f, 27.89f)
                    textPathBuilder.curveTo(185.74f, 27.0f, 186.78f, 26.31f, 187.99f, 25.81f)
                    textPathBuilder.curveTo(189.2f, 25.31f, 190.58f, 25.05f, 192.13f, 25.05f)
                    textPathBuilder.curveTo(193.68f, 25.05f, 195.06f, 25.31f, 196.27f, 25.81f)
                    textPathBuilder.curveTo(197.48f, 26.31f, 198.5f, 27.02f, 199.35f, 27.89f)
                    textPathBuilder.curveTo(200.2f, 28.8f, 200.85f, 29.88f, 201.26f, 31.06f)
                    textPathBuilder.curveTo(201.69f, 32.29f, 201.92f, 33.62f, 201.92f, 35.07f)
                    textPathBuilder.curveTo(201.92f, 36.54f, 201.69f, 37.89f, 201.26f, 39.12f)
                    textPathBuilder.curveTo(200.85f, 40.3f, 200.2f, 41.38f, 199.35f, 42.29f)
                    textPathBuilder.curveTo(198.51f, 43.18f, 197.48f, 43.87f, 196.27f, 44.37f)
                    textPathBuilder.curveTo(195.06f, 44.87f, 193.68f, 45.13f, 192.13f, 45.13f)
                    textPathBuilder.close()

                    // Inner oval traced the other way (bottom, right, top, left), so it leaves a
                    // hole. The result is a ring whose horizontal radii are about 9.79 outside
                    // (201.92 minus 192.13) and 5.52 inside (197.65 minus 192.13).
                    textPathBuilder.moveTo(192.13f, 41.81f)
                    textPathBuilder.curveTo(193.07f, 41.81f, 193.9f, 41.61f, 194.6f, 41.22f)
                    textPathBuilder.curveTo(195.28f, 40.84f, 195.87f, 40.31f, 196.32f, 39.67f)
                    textPathBuilder.curveTo(196.77f, 39.04f, 197.1f, 38.32f, 197.32f, 37.52f)
                    textPathBuilder.curveTo(197.53f, 36.72f, 197.65f, 35.91f, 197.65f, 35.07f)
                    textPathBuilder.curveTo(197.65f, 34.25f, 197.53f, 33.46f, 197.32f, 32.64f)
                    textPathBuilder.curveTo(197.13f, 31.86f, 196.79f, 31.13f, 196.32f, 30.49f)
                    textPathBuilder.curveTo(195.87f, 29.86f, 195.28f, 29.34f, 194.6f, 28.96f)
                    textPathBuilder.curveTo(193.9f, 28.57f, 193.07f, 28.37f, 192.13f, 28.37f)
                    textPathBuilder.curveTo(191.18f, 28.37f, 190.35f, 28.57f, 189.65f, 28.96f)
                    textPathBuilder.curveTo(188.98f, 29.34f, 188.39f, 29.86f, 187.93f, 30.49f)
                    textPathBuilder.curveTo(187.47f, 31.14f, 187.13f, 31.87f, 186.93f, 32.64f)
                    textPathBuilder.curveTo(186.72f, 33.43f, 186.61f, 34.25f, 186.61f, 35.07f)
                    textPathBuilder.curveTo(186.61f, 35.91f, 186.72f, 36.72f, 186.93f, 37.52f)
                    textPathBuilder.curveTo(187.14f, 38.32f, 187.48f, 39.04f, 187.93f, 39.67f)
                    textPathBuilder.curveTo(188.38f, 40.31f, 188.95f, 40.83f, 189.65f, 41.22f)
                    textPathBuilder.curveTo(190.35f, 41.62f, 191.18f, 41.81f, 192.13f, 41.81f)
                    textPathBuilder.close()

                    // Same stem-and-crossbar outline as the one starting at x 129.82, shifted
                    // right by about 73.34 (129.82 plus 73.34 gives 203.16). Its right edge at
                    // 214.56 matches the end of the clip rectangle.
                    textPathBuilder.moveTo(203.16f, 25.57f)
                    textPathBuilder.horizontalLineTo(206.4f)
                    textPathBuilder.verticalLineTo(19.85f)
                    textPathBuilder.horizontalLineTo(210.67f)
                    textPathBuilder.verticalLineTo(25.57f)
                    textPathBuilder.horizontalLineTo(214.52f)
                    textPathBuilder.verticalLineTo(28.7f)
                    textPathBuilder.horizontalLineTo(210.67f)
                    textPathBuilder.verticalLineTo(38.88f)
                    textPathBuilder.curveTo(210.67f, 39.32f, 210.68f, 39.69f, 210.72f, 40.03f)
                    textPathBuilder.curveTo(210.76f, 40.34f, 210.85f, 40.62f, 210.99f, 40.84f)
                    textPathBuilder.curveTo(211.13f, 41.08f, 211.35f, 41.25f, 211.61f, 41.35f)
                    textPathBuilder.curveTo(211.9f, 41.46f, 212.25f, 41.51f, 212.74f, 41.51f)
                    textPathBuilder.curveTo(213.05f, 41.51f, 213.35f, 41.51f, 213.65f, 41.49f)
                    textPathBuilder.curveTo(213.96f, 41.48f, 214.26f, 41.44f, 214.56f, 41.36f)
                    textPathBuilder.verticalLineTo(44.61f)
                    textPathBuilder.curveTo(214.09f, 44.67f, 213.61f, 44.71f, 213.18f, 44.76f)
                    textPathBuilder.curveTo(212.72f, 44.81f, 212.26f, 44.84f, 211.8f, 44.84f)
                    textPathBuilder.curveTo(210.67f, 44.84f, 209.76f, 44.72f, 209.08f, 44.52f)
                    textPathBuilder.curveTo(208.4f, 44.32f, 207.85f, 44.0f, 207.47f, 43.59f)
                    textPathBuilder.curveTo(207.08f, 43.18f, 206.83f, 42.68f, 206.68f, 42.07f)
                    textPathBuilder.curveTo(206.53f, 41.38f, 206.45f, 40.68f, 206.43f, 39.97f)
                    textPathBuilder.verticalLineTo(28.74f)
                    textPathBuilder.horizontalLineTo(203.2f)
                    textPathBuilder.verticalLineTo(25.56f)
                    textPathBuilder.horizontalLineTo(203.16f)
                    textPathBuilder.verticalLineTo(25.57f)
                    textPathBuilder.close()

                    // The whole text path is added in one call with textBrush as its fill; giving
                    // part of the text another colour would mean moving those subpaths into a
                    // separate PathBuilder.
                    ImageVector.Builder.addPath(builder, textPathBuilder.nodes,
                        textBrush, 0f, 0, 4f)

                    // Star path
                    val starBrush = SolidColor(Color(4278508173L))
                    // The star is a separate path so it can use starBrush. It does not overlap the
                    // text: the star ends at x 51.71 and the text starts at 56.68.
                    val starPathBuilder = PathBuilder()
                    // Ten vertices alternate outer tips with inner corners. The tips are top
                    // (26.09, 0), left (0.44, 18.29), bottom (10.23, 47.9) and (41.92, 47.9), and
                    // right (51.71, 18.31), giving a five-pointed star nearly mirrored about x
                    // 26.09.
                    starPathBuilder.moveTo(51.71f, 18.31f)
                    starPathBuilder.horizontalLineTo(32.13f)
                    starPathBuilder.lineTo(26.09f, 0f)
                    starPathBuilder.lineTo(20.02f, 18.31f)
                    starPathBuilder.lineTo(0.44f, 18.29f)
                    starPathBuilder.lineTo(16.3f, 29.61f)
                    starPathBuilder.lineTo(10.23f, 47.9f)
                    starPathBuilder.lineTo(26.09f, 36.59f)
                    starPathBuilder.lineTo(41.92f, 47.9f)
                    starPathBuilder.lineTo(35.88f, 29.61f)
                    starPathBuilder.lineTo(51.71f, 18.31f)
                    starPathBuilder.close()
                    ImageVector.Builder.addPath(builder, starPathBuilder.nodes,
                        starBrush, 0f, 0, 4f)

                    // Shaded fold of the star
                    val shadowBrush = SolidColor(Color(4279396425L))
                    // The shade triangle reuses the star's inner corner near (35.87, 29.61) and
                    // inner point (26.09, 36.59). Its third vertex, (37.24, 33.75), lies on the
                    // lower-right arm's edge, since at y 33.75 that edge passes x 37.25. It is
                    // added after the star so it paints over it.
                    val shadowNodes = ArrayList<PathNode>(32)
                    shadowNodes.add(PathNode.MoveTo(37.24f, 33.75f))
                    shadowNodes.add(PathNode.LineTo(35.87f, 29.61f))
                    shadowNodes.add(PathNode.LineTo(26.09f, 36.59f))
                    shadowNodes.add(PathNode.LineTo(37.24f, 33.75f))
                    shadowNodes.add(PathNode.Close)
                    ImageVector.Builder.addPath(builder, shadowNodes, shadowBrush,
                        0f, 0, 4f)

                    // Closes the clip group opened by addGroup; every path above is drawn inside
                    // it, and nothing is added after it.
                    builder.endGroup()
                    // Builds the vector and also stores it in SharedState.instance before
                    // returning it, so this branch yields the same object that later case-1 passes
                    // read from the cache.
                    builder.build().also { SharedState.instance = it }
                }
                else -> null
            }

            // All three values reach RatingSection together, and logo is null for every case
            // except 1. The content slot is a keyed lambda remembered through the composer,
            // wrapping a RatingScreenContent built from the same fragment.
            RatingComponents.RatingSection(
                title,
                subtitle,
                logo,
                rememberComposableLambda(
                    -1000379417, composer,
                    RatingScreenContent(state)
                ),
                composer, 3072
            )
        } else {
            // Skip path: no strings are resolved and the logo cache is neither read nor written on
            // this pass.
            composer.skipToGroupEnd()
        }
    }
}
