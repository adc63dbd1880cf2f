/*
 * Renders a course's lesson entry. LessonSection puts a bold label above a LessonCard and turns a
 * tap on the card into a handler call with the course and lesson ids. LessonCard lays out a
 * shadowed, rounded row of thumbnail, title and trailing arrow, and LessonImage chooses the
 * thumbnail. Data flows down from the section's parameters, and the click is the only callback
 * back up.
 */
package app.diary.water

import app.R
import app.diary.navigation.CourseNextLessonHandler
import app.ui.components.AsyncImageComposable
import app.ui.shadow.coloredShadow
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import theme.AppColorScheme
import theme.AppTypography

@Composable
fun LessonSection(
    courseId : String,
    lessonId : String,
    lessonName : String,
    lessonDescription: String?,
    onLessonClicked: CourseNextLessonHandler
){
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = R.string.course_lesson_label),
            color = AppColorScheme.colors.textColors.black,
            style = AppTypography.typography.bodyBold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The trailing lambda adapts the two-argument handler to the card's no-argument onClick by
        // capturing courseId and lessonId.
        LessonCard(
            lessonName = lessonName,
            lessonSubtitle = lessonDescription
        ) {
            onLessonClicked( courseId, lessonId )
        }
    }
}

/**
 * The row is at least 68dp tall: 12dp of top padding plus the 56dp thumbnail, with nothing below
 * it.
 */
@Composable
fun LessonCard(
    modifier: Modifier = Modifier,
    lessonName : String,
    lessonSubtitle: String?,
    onClick: () -> Unit,
){

    // Modifier order matters here. The translucent black shadow and the rounded background cover
    // the whole row. clickable comes before padding, so taps in the padded margin also register.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .coloredShadow(
                Color(0x33000000),
                1.dp,
                (-1).dp,
                DpOffset(0.dp, 2.dp),
                RoundedCornerShape(12.dp)
            )
            .background(
                color = AppColorScheme.colors.secondaryColors.secondary50,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClick)
            // No bottom padding
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // Whatever lessonSubtitle holds is passed to LessonImage as its URL, so a null subtitle
        // shows the bundled course icon.
        LessonImage(lessonSubtitle)

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the title all the width left after the image, the spacer and the arrow.
        // A long name wraps to two lines and then ellipsizes rather than pushing the arrow off the
        // row.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            text = lessonName,
            color = AppColorScheme.colors.textColors.black,
            style = AppTypography.typography.title3,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        Image(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(id = R.drawable.icon_ic_navigation_arrow_right),
            contentDescription = null
        )
    }
}

/**
 * Both branches use the same 56dp size and 15dp corner clip, so the card's layout does not shift
 * between a remote image and the fallback icon.
 */
@Composable
fun LessonImage(
    imageUrl: String?
){
    if( imageUrl != null ){
        AsyncImageComposable(
            url = imageUrl, contentDescription = null, modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(15.dp)) )
    }else{
        Image(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(15.dp)),
            painter = painterResource(id = R.drawable.icon_ic_achievement_course),
            contentDescription = null)
    }
}
