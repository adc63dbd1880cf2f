package app.meal.ui

import com.veltelio.uniwell.R

import Ln.Y_2
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.common.SharedRestartLambda
import app.meal.Meal
import app.meal.WidgetBackground
import app.models.WidgetSize
import java.util.HashMap
import java.util.Locale
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.GlanceModifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.pack
import androidx.glance.layout.ColumnScope
import androidx.glance.text.TextStyle
import androidx.glance.text.Text

fun PreviewWidgetSizeSmall(composer: Composer, changed: Int) {
    val restartComposer = composer.h(1707519814)
    if (changed == 0 && restartComposer.i()) {
        restartComposer.G()
    } else {
        // Flags 438 equal 2+48+384: the fixed arguments are marked as known to the callee.
        WidgetSizeCard(WidgetSize.SmallWidgetSize, 18.0f, 16.0f, restartComposer, 438)
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = PreviewWidgetSizeSmallLambda(changed, 0)
    }
}

fun PreviewFireIconAlt(composer: Composer, changed: Int) {
    val restartComposer = composer.h(-182924949)
    if (changed == 0 && restartComposer.i()) {
        restartComposer.G()
    } else {
        Image(ImageProvider(2131231826), null, 0, null, restartComposer, 56, 28)
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = PreviewFireIconAltLambda(changed, 0)
    }
}

fun WidgetSizeCard(
    widgetSize: WidgetSize,
    titleSize: Float,
    labelSize: Float,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.h(-1063718278)
    // Slot 0 (bits 0xe) holds widgetSize. If the caller passed no status, the composer compares
    // it: 4 means changed, 2 means unchanged.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.M(widgetSize)) 4 else 2) or changed
    } else {
        changed
    }
    // Slot 1 (bits 0x70) holds titleSize: 32 means changed, 16 means unchanged.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.b(titleSize)) 32 else 16)
    }
    // Slot 2 (bits 0x380) holds labelSize: 256 means changed, 128 means unchanged.
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.b(labelSize)) 256 else 128)
    }
    // Skip when none of the inputs changed.
    if ((dirty and 0x2db) == 146 && restartComposer.i()) {
        restartComposer.G()
    } else {
        val context = restartComposer.t(LocalContext) as Context
        val sizedModifier = a3.E_2.c(
            a3.E_2.d(GlanceModifier, DpSize.b(widgetSize.size())),
            DpSize.a(widgetSize.size())
        )
        val background = ImageProvider(2131231821)
        val backgroundModifier = sizedModifier.d(R2.c_2.b_2(background, 2, null))
        val padding = Y_2.e(16f)
        a3.l_2.a(
            WidgetUtils.widgetBackground(
                backgroundModifier.d(a3.v_2(padding, padding, padding, padding, 9)),
                widgetSize,
                WidgetBackground.Default,
                null
            ),
            0, 0,
            rememberComposableLambda(-118938384, restartComposer, { _: ColumnScope, contentComposer: Composer, _: Int ->
                // Header row: icon and title.
                a3.B_2.a(
                    null, 0, 0,
                    rememberComposableLambda(-836671148, contentComposer, RowLabelLambda(context, titleSize)),
                    contentComposer, 3072, 7
                )
                // The large-only header box sits in its own group, so toggling isLarge does not
                // shift the positions of the following nodes.
                contentComposer.N(-1952022825)
                val isLarge = widgetSize == WidgetSize.LargeWidgetSize
                val modifier = GlanceModifier
                if (isLarge) {
                    a3.f_2.a(a3.E_2.b(modifier), a3.a_2.e, CardContents.largeHeaderBox, contentComposer, 384, 0)
                }
                contentComposer.H()
                val text = context.getString(2132019797)
                val textColor = Color.LightGray
                val color = f3.d_2(textColor)
                val fontSize = TextUnit(pack(4294967296L, labelSize))
                val fontWeight = e3.b_2(500)
                val style = TextStyle(color, fontSize, fontWeight, 120)
                Text(text, Y_2.d(modifier, 0.0f, 11.0f, 0.0f, 0.0f, 13), style, 0, contentComposer, 0, 8)
                Unit
            }),
            restartComposer, 3072, 6
        )
    }
    // When a scope is present, the restart lambda repeats this call with the original, unmasked
    // flags.
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = WidgetSizeLambda(widgetSize, titleSize, labelSize, changed)
    }
}

fun PreviewFireIcon(composer: Composer, changed: Int) {
    val restartComposer = composer.h(2101070209)
    if (changed == 0 && restartComposer.i()) {
        restartComposer.G()
    } else {
        Image(ImageProvider(2131231824), null, 0, null, restartComposer, 56, 28)
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = PreviewFireIconLambda(changed, 0)
    }
}

fun PreviewWidgetSizeMedium(composer: Composer, changed: Int) {
    val restartComposer = composer.h(-1162756612)
    if (changed == 0 && restartComposer.i()) {
        restartComposer.G()
    } else {
        WidgetSizeCard(WidgetSize.MediumWidgetSize, 19.0f, 18.0f, restartComposer, 438)
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = PreviewWidgetSizeMediumLambda(changed, 0)
    }
}

fun MealList(
    meals: ArrayList<Meal>,
    images: HashMap<String, Bitmap>,
    composer: Composer,
    changed: Int
) {
    // This function never reads a dirty mask or skips. It always recomposes its content.
    val restartComposer = composer.h(1400185148)
    val background = ImageProvider(2131231820)
    val listModifier = a3.E_2.d(
        R2.c_2.b_2(background, 2, null),
        DpSize.b(WidgetSize.LargeWidgetSize.size())
    ).d(a3.t_2(f3.c_2.e_2.a))
    val padding = 16f
    a3.f_2.a(
        Y_2.d(listModifier, padding, 0.0f, 0.0f, padding, 6),
        null,
        rememberComposableLambda(-1243370726, restartComposer, ItemListContent(meals, images)),
        restartComposer, 384, 2
    )
    val scope = restartComposer.Y()
    if (scope != null) {
        // Restarts go through a shared lambda that carries the list, the flags, a selector of 3
        // and the image map.
        scope.d = SharedRestartLambda(meals, changed, 3, images)
    }
}

fun PreviewWidgetSizeLarge(composer: Composer, changed: Int) {
    val restartComposer = composer.h(2124532626)
    if (changed == 0 && restartComposer.i()) {
        restartComposer.G()
    } else {
        WidgetSizeCard(WidgetSize.LargeWidgetSize, 19.0f, 18.0f, restartComposer, 438)
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = PreviewWidgetSizeLargeLambda(changed, 0)
    }
}

fun MealSummary(
    meal: Meal,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.h(314673355)
    // Only slot 0 (meal) is tracked. In the check below, 0xb masks the changed bit and the force
    // bit, and 2 means unchanged.
    val dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.M(meal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && restartComposer.i()) {
        restartComposer.G()
    } else {
        MealItem(
            meal,
            WidgetSize.MediumWidgetSize,
            16f,
            12.0f,
            18.0f,
            restartComposer,
            dirty and 0xe or 0x6db0
        )
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = MealTitleLambda(meal, changed)
    }
}

fun EatingTimeLabel(
    eatingTime: String,
    labelSize: Float,
    textColor: Int,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var color = textColor
    val restartComposer = composer.h(1088487808)
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.M(eatingTime)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.b(labelSize)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        // Bit 4 of defaults means the caller omitted textColor. The supplied value is then not
        // compared and counts as unchanged.
        dirty = dirty or (if ((defaults and 4) == 0 && restartComposer.d(color)) 256 else 128)
    }
    // 146 means all three slots are unchanged.
    if ((dirty and 0x2db) == 146 && restartComposer.i()) {
        restartComposer.G()
    } else {
        restartComposer.u0()
        // Bit 1 of changed forces a restart. When the composer is not in its defaults phase, the
        // earlier default values are kept rather than recomputed.
        if ((changed and 1) != 0 && !restartComposer.d0()) {
            restartComposer.G()
            if ((defaults and 4) != 0) {
                // The default color is never compared, so its dirty slot is cleared.
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            // Default text color.
            dirty = dirty and 0x380.inv()
            // The omitted color falls back to a fixed color resource.
            color = 2131099714
        }
        restartComposer.X()
        val icon = ImageProvider(R.drawable.widget_timer_icon)
        val iconSize = 20f
        val iconModifier = a3.E_2.c(a3.E_2.d(GlanceModifier, iconSize), iconSize)
        val iconPadding = 4f
        Image(
            icon,
            Y_2.d(iconModifier, iconPadding, 0.0f, iconPadding, 0.0f, 10),
            0, null, restartComposer, 56, 24
        )
        val colorProvider = f3.e_2(color)
        val fontSize = TextUnit(pack(4294967296L, labelSize))
        val fontWeight = e3.b_2(500)
        Text(
            eatingTime,
            null,
            TextStyle(colorProvider, fontSize, fontWeight, 120),
            0, restartComposer, dirty and 0xe, 10
        )
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = EatingTimeLabelLambda(eatingTime, labelSize, color, changed, defaults)
    }
}

fun AlteTorLabel(
    widgetSize: WidgetSize,
    alteTor: String,
    labelSize: Float,
    textColor: Int,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var color = textColor
    val restartComposer = composer.h(-847768422)
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.M(widgetSize)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.M(alteTor)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.b(labelSize)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        // Bit 8 of defaults marks textColor as omitted. Slot 3 (0x1c00) is 2048 when changed and
        // 1024 when unchanged.
        dirty = dirty or (if ((defaults and 8) == 0 && restartComposer.d(color)) 2048 else 1024)
    }
    // 1170 is 2+16+128+1024, meaning all four slots are unchanged.
    if ((dirty and 0x16db) == 1170 && restartComposer.i()) {
        restartComposer.G()
    } else {
        restartComposer.u0()
        if ((changed and 1) != 0 && !restartComposer.d0()) {
            restartComposer.G()
        } else if ((defaults and 8) != 0) {
            color = 2131099714
        }
        restartComposer.X()
        val baseSize = WidgetUtils.baseSize
        // Each lowercase character is title-cased with the device locale, so every letter of the
        // label ends up upper case. Other characters are copied unchanged.
        val text = buildString {
            for (char in alteTor) {
                if (char.isLowerCase()) {
                    append(
                        char.titlecase(
                            Locale.getDefault()
                        )
                    )
                } else {
                    append(char.toString())
                }
            }
        }
        val colorProvider = f3.e_2(color)
        val fontSize = TextUnit(pack(4294967296L, labelSize))
        val fontWeight = e3.b_2(500)
        val style = TextStyle(colorProvider, fontSize, fontWeight, 120)
        // Long labels on the small widget get a fixed width.
        val modifier: GlanceModifier = if (widgetSize == WidgetSize.SmallWidgetSize && alteTor.length > 10) {
            a3.E_2.d(GlanceModifier, 60f)
        } else {
            a3.F_2(f3.c_2.e_2.a)
        }
        Text(text, modifier, style, 0, restartComposer, 0, 8)
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = AlteTorLabelLambda(widgetSize, alteTor, labelSize, color, changed, defaults)
    }
}

fun MealImage(imageBitmap: Bitmap, composer: Composer, changed: Int) {
    val restartComposer = composer.h(-1443388736)
    // The image is not compared or skipped, so it is redrawn on every composition.
    Image(ImageProvider(imageBitmap), a3.E_2.a(GlanceModifier), 0, null, restartComposer, 56, 24)
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = MealImageLambda(imageBitmap, changed)
    }
}

fun LabelText(
    name: String,
    infoSize: Float,
    labelColor: Int,
    maxLines: Int,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var color = labelColor
    val restartComposer = composer.h(-1479408884)
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.M(name)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.b(infoSize)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        // Bit 4 of defaults means labelColor was omitted, so it is not compared.
        dirty = dirty or (if ((defaults and 4) == 0 && restartComposer.d(color)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        // Slot 3 holds maxLines: 2048 means changed, 1024 means unchanged.
        dirty = dirty or (if (restartComposer.d(maxLines)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && restartComposer.i()) {
        restartComposer.G()
    } else {
        restartComposer.u0()
        if ((changed and 1) != 0 && !restartComposer.d0()) {
            restartComposer.G()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            dirty = dirty and 0x380.inv()
            color = 2131099714
        }
        restartComposer.X()
        val colorProvider = f3.e_2(color)
        val fontSize = TextUnit(pack(4294967296L, infoSize))
        val fontWeight = e3.b_2(500)
        Text(
            name,
            null,
            TextStyle(colorProvider, fontSize, fontWeight, 120),
            maxLines, restartComposer, dirty and 0x1c0e, 2
        )
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = LabelTextLambda(name, infoSize, color, maxLines, changed, defaults)
    }
}

fun MealItem(
    meal: Meal,
    widgetSize: WidgetSize,
    spacing: Float,
    titleSize: Float,
    labelSize: Float,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.h(716532255)
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.M(meal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.M(widgetSize)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.b(spacing)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.b(titleSize)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.b(labelSize)) 16384 else 8192)
    }
    // 9362 is the sum of the five "unchanged" codes (2+16+128+1024+8192), so the card is skipped
    // only when every argument is unchanged.
    if ((dirty and 0xb6db) == 9362 && restartComposer.i()) {
        restartComposer.G()
    } else {
        val sizedModifier = a3.E_2.c(
            a3.E_2.d(GlanceModifier, DpSize.b(widgetSize.size())),
            DpSize.a(widgetSize.size())
        )
        a3.f_2.a(
            WidgetUtils.widgetBackground(sizedModifier, widgetSize, WidgetBackground.Default, meal),
            a3.a_2.f,
            rememberComposableLambda(-768976643, restartComposer, { contentComposer: Composer, contentChanged: Int ->
                if ((contentChanged and 0xb) == 2 && contentComposer.i()) {
                    contentComposer.G()
                } else {
                    // Bitmaps are reloaded from their paths on each composition of this content. A
                    // null result draws no image.
                    val primaryBitmap = WidgetUtils.loadBitmap(meal.imagePath)
                    // Each optional image is in its own group, so one bitmap going missing does
                    // not shift the other nodes.
                    contentComposer.N(1216572216)
                    if (primaryBitmap != null) {
                        MealImage(primaryBitmap, contentComposer, 8)
                    }
                    contentComposer.H()
                    val secondaryBitmap = WidgetUtils.loadBitmap(meal.secondaryImagePath)
                    contentComposer.N(1216575384)
                    if (secondaryBitmap != null) {
                        MealImage(secondaryBitmap, contentComposer, 8)
                    }
                    contentComposer.H()
                    val columnModifier = Y_2.d(GlanceModifier, spacing, 0.0f, spacing, spacing, 2)
                    a3.l_2.a(
                        columnModifier, 0, 0,
                        rememberComposableLambda(
                            -1424746041,
                            contentComposer,
                            WidgetCardColumn(meal, labelSize, widgetSize, titleSize)
                        ),
                        contentComposer, 3072, 6
                    )
                }
                Unit
            }),
            restartComposer, 384, 0
        )
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = MealItemLambda(meal, widgetSize, spacing, titleSize, labelSize, changed)
    }
}

fun PreviewFireIcon2(composer: Composer, changed: Int) {
    val restartComposer = composer.h(783716405)
    if (changed == 0 && restartComposer.i()) {
        restartComposer.G()
    } else {
        Image(ImageProvider(2131231828), null, 0, null, restartComposer, 56, 28)
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = PreviewFireIcon2Lambda(changed, 0)
    }
}

fun MealDetails(meal: Meal, composer: Composer, changed: Int) {
    val restartComposer = composer.h(-382352063)
    val dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.M(meal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && restartComposer.i()) {
        // Skipped only when meal is unchanged and no recomposition is forced.
        restartComposer.G()
    } else {
        MealItem(
            meal,
            WidgetSize.SmallWidgetSize,
            12f,
            10.5f,
            15.0f,
            restartComposer,
            dirty and 0xe or 0x6db0
        )
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = MealDescriptionLambda(meal, changed)
    }
}
