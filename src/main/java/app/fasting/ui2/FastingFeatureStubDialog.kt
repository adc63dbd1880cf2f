/*
 * Renders a full-screen feature stub page for one FeatureStub value. FeatureStubScreen maps its
 * flags onto FeatureStubContent. FeatureStubContent reports the stub as shown once, then stacks a
 * header row over a scrolling list and overlays a "got it" button at the bottom. The system back
 * press, the header icon and the button all end in onBack. FeatureStubItems picks a fixed
 * OnboardContent list for the stub and draws each entry with its matching composable. The button's
 * measured height is kept in state and sizes a spacer at the end of the list.
 */
package app.fasting.ui2

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.shadow.coloredShadow
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.fasting.onboard.models.OnboardContent
import app.compose.components.ButtonSize
import app.compose.components.ActionButtons
import app.clickable.clickableSingle
import app.clickable.htmlToAnnotatedString
import app.clickable.modifierIf
import app.ui.shadow.toolbarBottomShadow
import app.ui.util.pxToDp
import theme.AppTheme

/**
 * Draws one Body entry: a semibold title above text parsed with htmlToAnnotatedString, 18dp apart,
 * both in the inverse text colour.
 */
@Composable
fun TitleAndDescription(
    modifier: Modifier,
    @StringRes titleRes: Int,
    @StringRes textRes: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        Text(
            text = stringResource(titleRes),
            style = AppTheme.typography.body1SemiBold,
            color = AppTheme.colors.text.inverse
        )
        Text(
            text = stringResource(textRes).htmlToAnnotatedString(),
            style = AppTheme.typography.body,
            color = AppTheme.colors.text.inverse
        )
    }
}

/**
 * Modifier order matters here: the shadow is drawn first, and the 8dp top padding before
 * background leaves that strip unfilled so the shadow shows above the panel. The inner padding and
 * navigationBarsPadding come after the background, so the button clears the system navigation bar
 * while the panel colour still reaches the screen edge.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .coloredShadow(Color.Black.copy(alpha = 0.1f), 8.dp, 16.dp)
            .padding(top = 8.dp)
            .background(
                color = AppTheme.colors.backgrounds.primary,
                shape = RectangleShape
            )
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
            .navigationBarsPadding()
    ) {
        ActionButtons.PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.got_it),
            size = ButtonSize.Small,
            onClick = onClick
        )
    }
}

/**
 * Renames the flags for FeatureStubContent: isExpanded becomes isActive, which decides whether the
 * header shows the subtitle, and isSelected becomes isCompleted, which decides whether the handle
 * bar is drawn. By default the handle is shown and the header icon is ic_onboarding_user.
 */
@Composable
fun FeatureStubScreen(
    featureStub: FeatureStub,
    title: String,
    isExpanded: Boolean,
    isSelected: Boolean = true,
    step: Int = R.drawable.ic_onboarding_user,
    subtitle:String?,
    onFeatureStubShown: (FeatureStub) -> Unit,
    onBack: () -> Unit,
) {
    FeatureStubContent(
        featureStub = featureStub,
        title = title,
        step = step,
        isActive = isExpanded,
        isCompleted = isSelected,
        subtitle=subtitle,
        onFeatureStubShown = onFeatureStubShown,
        onBack = onBack
    )
}

@Composable
fun FeatureStubContent(
    featureStub: FeatureStub,
    title: String,
    step: Int,
    isActive: Boolean,
    isCompleted: Boolean,
    subtitle:String?,
    onFeatureStubShown: (FeatureStub) -> Unit,
    onBack: () -> Unit
) {
    // Holds the overlaid button's height in pixels, written by onSizeChanged below. It starts at
    // 0, so the first frame's bottom spacer is only 16dp until the measurement triggers a
    // recomposition.
    val buttonHeight = remember { mutableIntStateOf(0) }

    val scrollState = rememberScrollState()
    // maxValue stays 0 while the list fits on screen. Any overflow makes it positive, and only
    // then does the header get its bottom shadow.
    val scrollable = scrollState.maxValue != 0

    // Keyed on Unit, so the callback fires once when this content enters composition.
    // Recompositions don't repeat it, and neither does a new featureStub passed to the same
    // instance.
    LaunchedEffect(key1 = Unit) {
        onFeatureStubShown(featureStub)
    }

    // System back goes to the same onBack as the header icon and the action button.
    BackHandler {
        onBack()
    }
    // A Box, so ActionButton can sit over the bottom of the column instead of below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppTheme.colors.backgrounds.primary,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The small rounded bar is drawn only when isCompleted is true. Otherwise the header
            // row starts at the top.
            if (isCompleted) {
                Spacer(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = 10.dp, bottom = 10.dp)
                        .width(48.dp)
                        .height(4.dp)
                        .background(
                            color = AppTheme.colors.controls.handle,
                            shape = RoundedCornerShape(9.dp)
                        )
                )
            }
            // The header icon also calls onBack. The shadow modifier is added only when the list
            // can scroll.
            LabeledIconRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .modifierIf(
                        scrollable,
                        toolbarBottomShadow(
                            color = AppTheme.colors.backgrounds.primary,
                            height = 5f
                        )
                    )
                    .padding(16.dp),
                title = title,
                iconRes = step,
                isActive = isActive,
                subtitle = subtitle,
                onClick = onBack
            )
            // weight(1f) bounds this column to the height left under the header, so verticalScroll
            // has a finite viewport to scroll within.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FeatureStubItems(
                    modifier = Modifier.fillMaxSize(),
                    stub = featureStub,
                )
                // Keeps the last items visible above the overlaid action button
                Spacer(modifier = Modifier.height(pxToDp(buttonHeight.intValue).dp + 16.dp))
            }
        }
        // Aligned to the bottom of the Box and drawn over the list. onSizeChanged reports its full
        // height, including the shadow strip and navigation bar padding.
        ActionButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged {
                    // Writing the state recomposes the spacer. For example, a 300px button gives a
                    // spacer of pxToDp(300) dp plus 16dp.
                    buttonHeight.intValue = it.height
                },
            onClick = onBack
        )
    }
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun FeatureStubItems(
    modifier: Modifier, stub: FeatureStub
) {
    // Used as a value with no else branch, so the compiler requires a branch for every FeatureStub
    // value. A new stub type needs its own list here.
    val content = when (stub) {
        // The list order is the render order: image, header, two bodies, an info row, then one
        // more body.
        FeatureStub.WATER_FASTING -> listOf(
            OnboardContent.Image2(imageRes = R.drawable.ic_feature_stub_water_fasting),
            OnboardContent.Header2(
                titleRes = R.string.why_fast_title,
                textRes = R.string.why_fast_text
            ),
            OnboardContent.Body(
                titleRes = R.string.why_fast_header_1,
                textRes = R.string.why_fast_desc_1
            ),
            OnboardContent.Body(
                titleRes = R.string.why_fast_header_2,
                textRes = R.string.why_fast_desc_2
            ),
            OnboardContent.Info(
                textRes = R.string.benefits_of_fast_title
            ),
            OnboardContent.Body(
                titleRes = R.string.benefits_of_fast_header_1,
                textRes = R.string.benefits_of_fast_desc_1
            )
        )

        // Same shape as the water list, but the info row comes straight after the header and is
        // followed by four bodies.
        FeatureStub.AGE_FASTING -> listOf(
            OnboardContent.Image2(imageRes = R.drawable.ic_feature_stub_age_fasting),
            OnboardContent.Header2(
                titleRes = R.string.time_restricted_title,
                textRes = R.string.time_restricted_text
            ),
            OnboardContent.Info(
                textRes = R.string.benefits_of_are_fast_title
            ),
            OnboardContent.Body(
                titleRes = R.string.benefits_of_are_fast_header_1,
                textRes = R.string.benefits_of_are_fast_desc_1
            ),
            OnboardContent.Body(
                titleRes = R.string.benefits_of_are_fast_header_2,
                textRes = R.string.benefits_of_are_fast_desc_2
            ),
            OnboardContent.Body(
                titleRes = R.string.benefits_of_are_fast_header_3,
                textRes = R.string.benefits_of_are_fast_desc_3
            ),
            OnboardContent.Body(
                titleRes = R.string.benefits_of_are_fast_header_4,
                textRes = R.string.benefits_of_are_fast_desc_4
            )
        )
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp
            ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each entry type maps to exactly one composable, with 20dp between entries. The when
        // covers the four OnboardContent types built above.
        content.forEach {
            when (it) {
                is OnboardContent.Image2 -> {
                    // Full width, so the image scales to the column width.
                    StubIcon(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                        iconRes = it.imageRes
                    )
                }

                is OnboardContent.Header2 -> {
                    TitleAndSubtitle(
                        modifier = Modifier.fillMaxWidth(),
                        titleRes = it.titleRes,
                        subtitleRes = it.textRes
                    )
                }

                is OnboardContent.Body -> {
                    TitleAndDescription(
                        modifier = Modifier.fillMaxWidth(),
                        titleRes = it.titleRes,
                        textRes = it.textRes
                    )
                }

                is OnboardContent.Info -> {
                    StubInfoRow(modifier = Modifier.fillMaxWidth(), textRes = it.textRes)
                }
            }
        }

    }
}

/**
 * Draws the Header2 entry. It matches TitleAndDescription except the title uses the larger h3
 * style.
 */
@Composable
fun TitleAndSubtitle(
    modifier: Modifier,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        Text(
            text = stringResource(titleRes),
            style = AppTheme.typography.h3,
            color = AppTheme.colors.text.inverse
        )
        Text(
            text = stringResource(subtitleRes).htmlToAnnotatedString(),
            style = AppTheme.typography.body,
            color = AppTheme.colors.text.inverse
        )
    }
}

/**
 * FillWidth scales the image to the given width and keeps its aspect ratio, so the height follows
 * the drawable. The image is clipped to 10dp corners and has no content description.
 */
@Composable
fun StubIcon(modifier: Modifier, @DrawableRes iconRes: Int) {
    Image(
        modifier = modifier.clip(RoundedCornerShape(10.dp)),
        painter = painterResource(id = iconRes),
        contentDescription = null,
        contentScale = ContentScale.FillWidth
    )
}

/**
 * A tinted info icon beside HTML-parsed text on a rounded surfaceVariant panel. Top alignment
 * keeps the icon level with the first line when the text wraps.
 */
@Composable
fun StubInfoRow(modifier: Modifier, @StringRes textRes: Int) {
    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.surfaceVariant,
                shape = RoundedCornerShape(9.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_i),
            contentDescription = null,
            tint = AppTheme.colors.text.accent
        )
        Text(
            text = stringResource(textRes).htmlToAnnotatedString(),
            color = AppTheme.colors.text.inverse,
            style = AppTheme.typography.body
        )
    }
}

/**
 * The icon runs onClick through clickableSingle. The title takes all width left between the icon
 * and the trailing text, and is centred in that space.
 */
@Composable
fun LabeledIconRow(
    modifier: Modifier,
    title: String,
    @DrawableRes iconRes: Int,
    isActive: Boolean,
    subtitle: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.clickableSingle(true) {
                onClick()
            },
            tint = AppTheme.colors.text.inverse
        )
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h3
        )
        // Shows the subtitle only when isActive is true and subtitle is not null. Otherwise it
        // shows an empty string, and widthIn keeps the slot at least 24dp wide in both cases.
        Text(
            text = if (isActive&&subtitle!=null) subtitle else "",
            modifier = Modifier.widthIn(min = 24.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline
        )
    }
}
