/*
 * Builds the Glance content for meal widgets in three sizes. WidgetSizeCard draws a sized header
 * card, MealItem draws one meal as stacked images under its labels, and MealList repeats rows for
 * the large widget with bitmaps looked up by course id. MealSummary and MealDetails fix MealItem's
 * spacing and text sizes for the medium and small sizes. The preview functions render those cards
 * and the fire icons with fixed numbers.
 */
package app.meal.ui

import com.veltelio.uniwell.R

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.meal.WidgetBackground
import app.models.WidgetSize
import java.util.HashMap
import java.util.Locale
import widgetmodel.WidgetMeal

/**
 * The small card uses an 18 sp title and a 16 sp header label, while the medium and large previews
 * both use 19 and 18.
 */
@Composable
fun PreviewWidgetSizeSmall() {
    WidgetSizeCard(WidgetSize.SmallWidgetSize, 18.0f, 16.0f)
}

@Composable
fun PreviewFireIconAlt() {
    Image(ImageProvider(R.drawable.widget_ic_fire_alt), null)
}

/**
 * Sizes a column to the widget's pixel size and shows the icon-and-title header with a header
 * string below it.
 */
@Composable
fun WidgetSizeCard(
    widgetSize: WidgetSize,
    titleSize: Float,
    labelSize: Float,
) {
    val context = LocalContext.current
    // getPixelSize is called once for each dimension, and its width and height become the card's
    // fixed bounds.
    val sizedModifier = GlanceModifier
        .width(widgetSize.getPixelSize().width)
        .height(widgetSize.getPixelSize().height)
    val backgroundModifier = sizedModifier.background(ImageProvider(R.drawable.widget_card_background))
    val padding = 16.dp
    // The card drawable is added before the padding, so it covers the whole sized area, including
    // the 16 dp inset on every side.
    Column(
        backgroundModifier.padding(padding, padding, padding, padding)
            .widgetBackground(widgetSize, WidgetBackground.Default, null)
    ) {
        // Header row: icon and title.
        Row {
            RowLabelLambda(context, titleSize).Content()
        }
        // Only the large size gets this full-width centred Box, and it has no children.
        if (widgetSize == WidgetSize.LargeWidgetSize) {
            Box(GlanceModifier.fillMaxWidth(), contentAlignment = Alignment.Center) {}
        }
        // The header string sits 11 dp below the title row, in light grey at labelSize.
        Text(
            context.getString(R.string.widget_meals_header),
            GlanceModifier.padding(top = 11.dp),
            TextStyle(ColorProvider(Color.LightGray), labelSize.sp, FontWeight.Medium)
        )
    }
}

@Composable
fun PreviewFireIcon() {
    Image(ImageProvider(R.drawable.widget_ic_fire), null)
}

@Composable
fun PreviewWidgetSizeMedium() {
    WidgetSizeCard(WidgetSize.MediumWidgetSize, 19.0f, 18.0f)
}

/**
 * Lays meals out in a column fixed to the large widget's pixel size, with padding only at the
 * start and bottom. Each row adds its own 16 dp top padding, so that padding is what spaces the
 * rows apart. An empty list leaves only the background.
 */
@Composable
fun MealList(
    meals: List<WidgetMeal>,
    images: HashMap<String, Bitmap>,
) {
    val listModifier = GlanceModifier
        .background(ImageProvider(R.drawable.widget_meal_list_background))
        .width(WidgetSize.LargeWidgetSize.getPixelSize().width)
        .height(WidgetSize.LargeWidgetSize.getPixelSize().height)
    val padding = 16.dp
    Box(listModifier.padding(start = padding, bottom = padding)) {
        Column {
            meals.forEach { meal ->
                Row(GlanceModifier.padding(top = padding).widgetBackground(WidgetSize.LargeWidgetSize, WidgetBackground.Default, meal)) {
                    // A meal whose courseId has no entry in images gets no image and no
                    // placeholder, only its text column.
                    images[meal.courseId]?.let { MealImage(it) }
                    Column(GlanceModifier.padding(start = 12.dp)) {
                        MealColumnLambda(meal).Content()
                    }
                }
            }
        }
    }
}

@Composable
fun PreviewWidgetSizeLarge() {
    WidgetSizeCard(WidgetSize.LargeWidgetSize, 19.0f, 18.0f)
}

@Composable
fun MealSummary(meal: WidgetMeal) {
    MealItem(meal, WidgetSize.MediumWidgetSize, 16f, 12.0f, 18.0f)
}

/**
 * Draws a 20 dp timer icon with 4 dp of padding on each side, then shows eatingTime as given, both
 * inside the caller's layout.
 */
@Composable
fun EatingTimeLabel(
    eatingTime: String,
    labelSize: Float,
    textColor: Int = R.color.widget_default_text,
) {
    Image(
        ImageProvider(R.drawable.widget_timer_icon),
        null,
        GlanceModifier.width(20.dp).height(20.dp).padding(start = 4.dp, end = 4.dp)
    )
    Text(eatingTime, style = TextStyle(ColorProvider(textColor), labelSize.sp, FontWeight.Medium))
}

@Composable
fun AlteTorLabel(
    widgetSize: WidgetSize,
    alteTor: String,
    labelSize: Float,
    textColor: Int = R.color.widget_default_text,
) {
    // Only lowercase characters are changed, using titlecase in the default locale, and every
    // other character is copied as it is, so "veg-1" becomes "VEG-1".
    val text = buildString {
        for (char in alteTor) {
            if (char.isLowerCase()) {
                append(char.titlecase(Locale.getDefault()))
            } else {
                append(char.toString())
            }
        }
    }
    val style = TextStyle(ColorProvider(textColor), labelSize.sp, FontWeight.Medium)
    // Long labels on the small widget get a fixed width.
    val modifier: GlanceModifier = if (widgetSize == WidgetSize.SmallWidgetSize && alteTor.length > 10) {
        GlanceModifier.width(60.dp)
    } else {
        GlanceModifier
    }
    Text(text, modifier, style)
}

@Composable
fun MealImage(imageBitmap: Bitmap) {
    Image(ImageProvider(imageBitmap), null, GlanceModifier.fillMaxSize())
}

/**
 * Callers set maxLines to 1 for list rows and 2 for single-meal cards.
 */
@Composable
fun LabelText(
    name: String,
    infoSize: Float,
    labelColor: Int = R.color.widget_default_text,
    maxLines: Int,
) {
    Text(name, style = TextStyle(ColorProvider(labelColor), infoSize.sp, FontWeight.Medium), maxLines = maxLines)
}

/**
 * Draws the images first and the text column after them inside a bottom-aligned Box, so the text
 * sits over the images. The secondary image is drawn after the main one, and a null result from
 * loadBitmap skips that image. spacing becomes padding on the start, end and bottom only.
 */
@Composable
fun MealItem(
    meal: WidgetMeal,
    widgetSize: WidgetSize,
    spacing: Float,
    titleSize: Float,
    labelSize: Float,
) {
    val sizedModifier = GlanceModifier
        .width(widgetSize.getPixelSize().width)
        .height(widgetSize.getPixelSize().height)
    Box(sizedModifier.widgetBackground(widgetSize, WidgetBackground.Default, meal), contentAlignment = Alignment.BottomStart) {
        loadBitmap(meal.imagePath)?.let { MealImage(it) }
        loadBitmap(meal.secondaryImagePath)?.let { MealImage(it) }
        Column(GlanceModifier.padding(start = spacing.dp, end = spacing.dp, bottom = spacing.dp)) {
            // As in the large widget's list, the type and time labels take the smaller size and
            // the name the larger one.
            Row {
                // Neither label is given a textColor, so both use widget_default_text, while the
                // list passes the secondary colour.
                AlteTorLabel(widgetSize, meal.alteTor, titleSize)
                EatingTimeLabel(meal.eatingTime, titleSize)
            }
            // The name can take two lines, in the on-surface colour.
            LabelText(meal.name, labelSize, R.color.widget_on_surface, 2)
        }
    }
}

@Composable
fun PreviewFireIcon2() {
    Image(ImageProvider(R.drawable.widget_ic_fire_2), null)
}

@Composable
fun MealDetails(meal: WidgetMeal) {
    // On the small size this gives 12 dp padding, 10.5 sp type and time labels, and a 15 sp name,
    // compared with 16 dp, 12 sp and 18 sp on the medium size.
    MealItem(meal, WidgetSize.SmallWidgetSize, 12f, 10.5f, 15.0f)
}
