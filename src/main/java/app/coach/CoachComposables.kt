/*
 * Builds the coach chat screen. A scrolling column shows the coach's photo, the greeting, the
 * welcome message and the tips. A fixed title header sits over it at the top and a message field
 * at the bottom. The screen keeps only the draft input text itself; taps on the photo, on tips and
 * on send are passed up as callbacks.
 */
package app.coach

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight
import app.clickable.clickableItem
import coil.compose.rememberAsyncImagePainter
import fakechat.FakeCoachData
import fakechat.FakeChatScreenData
import fakechat.FakeChatScreenTipModel
import com.veltelio.uniwell.R
import theme.AppTheme
import app.ui.components.TextInputField
import app.ui.components.TipList

/**
 * Emits its items straight into the caller's layout with no container of its own, so in
 * CoachScreen they stack and centre inside that Column.
 */
@Composable
fun TipsSection(
  coach: FakeCoachData,
  message: String,
  tips: List<FakeChatScreenTipModel>,
  onTipsClick: (String) -> Unit,
  onCoachClick: () -> Unit
) {
  val painter = rememberAsyncImagePainter(coach.imageUrl)
  // The clip comes before the click handler, so the tap ripple is also bounded by the circle.
  val imageModifier =
      Modifier
          .size(64.dp)
          .clip(CircleShape)
          .clickableItem { onCoachClick() }
  Image(
    painter = painter,
    contentDescription = null,
    modifier = imageModifier,
    contentScale = ContentScale.Crop
  )
  // The same 8dp serves as the gap under the photo and as the size of the dot beside the greeting.
  val spacerHeight = 8.dp
  spacerHeight(spacerHeight)
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top
  ) {
    val text: String = stringResource(R.string.missing_hello_coach, *arrayOf<Any>())
    Text(
      text = text,
      style = AppTheme.typography.heading,
      color = AppTheme.colors.neutral.content
    )
    // An 8dp accent dot pinned to the top of the greeting row, right after the text.
    Spacer(
      Modifier
          .size(spacerHeight)
          .align(Alignment.Top)
          .background(AppTheme.colors.accent.indicator, CircleShape)
    )
  }
  spacerHeight(16.dp)
  // Message bubble
  Text(
    text = message,
    modifier = Modifier
        .fillMaxWidth()
        .padding(end = 16.dp)
        .background(AppTheme.colors.neutral.surface, RoundedCornerShape(12.dp))
        .padding(10.dp),
    style = AppTheme.typography.body.copy(color = AppTheme.colors.neutral.content)
  )
  spacerHeight(36.dp)
  // The tip list's first callback argument is dropped; only the tapped tip's text goes up.
  TipList(tips) { _, text -> onTipsClick(text) }
}

@Composable
fun CoachScreen(
  screenState: FakeChatScreenData,
  welcomeMessage: String,
  onTipsClick: (String) -> Unit,
  onSendMessageClick: (String) -> Unit,
  onFakeCoachClick: () -> Unit
) {
  // The children are stacked: the scrolling content first, then the header and the input drawn
  // over it, whose solid backgrounds hide content scrolled beneath them. The nested-scroll
  // connection lets this scrolling cooperate with a hosting View's nested scrolling.
  Box(
    modifier = Modifier
        .nestedScroll(rememberNestedScrollInteropConnection())
        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        .background(AppTheme.colors.neutral.background)
  ) {
    // Scrollable content between the header and the input field
    Column(
      modifier = Modifier
          .align(Alignment.TopCenter)
          .verticalScroll(rememberScrollState())
          .background(AppTheme.colors.neutral.background)
          .padding(start = 20.dp, top = 76.dp, end = 20.dp, bottom = 80.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The column's 76dp top and 80dp bottom padding keep the first and last items clear of the
      // header, which is at least 64dp tall, and of the input field when scrolled to either end.
      TipsSection(
        screenState.coach,
        welcomeMessage,
        screenState.tipsList,
        onTipsClick,
        onFakeCoachClick
      )
    }

    // Aligned to the top and drawn after the content, so it stays fixed over it.
    CoachFooter(
      Modifier
          .align(Alignment.TopCenter)
          .fillMaxWidth()
          .heightIn(min = 64.dp)
          .background(AppTheme.colors.neutral.background)
    )

    // Message input pinned to the bottom
    Box(
      modifier = Modifier
          .align(Alignment.BottomCenter)
          .fillMaxWidth()
          .background(AppTheme.colors.neutral.background)
          .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
    ) {
      // The draft text survives recomposition but not recreation of the view. The send callback
      // reads its value at the moment of the tap.
      var inputText by remember { mutableStateOf("") }
      TextInputField(
        Modifier,
        inputText,
        stringResource(R.string.fake_chat_input_hint),
        { onSendMessageClick(inputText) },
        { inputText = it }
      )
    }
  }
}

/**
 * Stacks a 48x4dp rounded bar, the title and a 1dp full-width divider, all centred. The caller's
 * modifier sets placement, width and background.
 */
@Composable
fun CoachFooter(
  modifier: Modifier
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The top padding is inside this spacer, so the 4dp bar is drawn 8dp below the column's top.
    Spacer(
      Modifier
          .padding(top = 8.dp)
          .height(4.dp)
          .width(48.dp)
          .background(AppTheme.colors.neutral.surface, RoundedCornerShape(9.dp))
    )
    Text(
      text = stringResource(R.string.fake_chat_footer_title),
      modifier = Modifier.padding(top = 18.dp, bottom = 8.dp),
      style = AppTheme.typography.title,
      color = AppTheme.colors.neutral.content
    )
    Spacer(
      Modifier
          .fillMaxWidth()
          .height(1.dp)
          .background(AppTheme.colors.neutral.surface)
    )
  }
}
