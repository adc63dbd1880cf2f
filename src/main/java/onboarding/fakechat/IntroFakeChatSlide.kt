/*
 * Renders an onboarding slide that looks like a chat screen: a scrollable coach header with
 * avatar, greeting and tips, a close icon laid over its corner, and a message field below. A chat
 * can be started through onStartChatClicked in two ways: by tapping a tip, which goes through a
 * ChatTipClickHandler built from that callback, or by sending typed text as a UserInitialMessage.
 * The keyboard inset drives the layout. When the keyboard shows, the header scrolls to its end and
 * a spacer lifts the input above the keyboard. When it hides, focus is cleared. onUserShownSlide
 * fires once when the slide enters composition.
 */
package onboarding.fakechat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.TextInputField
import app.ui.components.PhotoAvatar
import app.ui.components.TipList
import coil.compose.AsyncImage
import com.veltelio.uniwell.R
import fakechat.FakeChatScreenTipModel
import app.chat.model.InitialMessage
import app.onboarding.story.ChatInitialMessageHandler
import theme.LocalUMColorScheme
import theme.LocalUMTypography

@Composable
private fun MessageInput(
    onSendMessage: (String) -> Unit,
) {
    // The typed text lives only in this composable. Sending does not reset it, and onSendMessage
    // gets whatever value holds, including an empty string.
    var value by remember { mutableStateOf("") }

    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
    ) {
        TextInputField(
            modifier = Modifier.navigationBarsPadding(),
            value = value,
            hint = stringResource(R.string.chat_screen_field_hint),
            onActionButtonClicked = { onSendMessage(value) },
            onValueChange = { value = it },
        )
    }
}

@Composable
fun IntroFakeChatSlide(
    coachPhotoUrl: String,
    tipsList: List<FakeChatScreenTipModel>,
    onStartChatClicked: ChatInitialMessageHandler,
    onSkipClick: () -> Unit,
    onUserShownSlide: () -> Unit,
    onCoachPhotoClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    val imeBottom = WindowInsets.ime.getBottom(density)
    val navBottom = WindowInsets.navigationBars.getBottom(density)
    // Any nonzero IME bottom inset counts as a visible keyboard. The insets are read during
    // composition, so this value updates as the keyboard animates.
    val isKeyboardVisible = imeBottom > 0
    val focusManager = LocalFocusManager.current

    // The key combines both flags, so the effect restarts when the keyboard appears or when the
    // content becomes scrollable while the keyboard is open. Scrolling to maxValue keeps the
    // bottom of the header, where the tips are, in view above the input.
    LaunchedEffect(scrollState.canScrollForward && isKeyboardVisible) {
        if (isKeyboardVisible) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    // When the inset drops to zero, focus is cleared so the field does not stay focused with no
    // keyboard on screen.
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible) {
            focusManager.clearFocus()
        }
    }

    // Keying on Unit runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { onUserShownSlide() }

    Column(modifier = Modifier.fillMaxSize()) {
        // The weight gives this Box the height left over after the input and the bottom spacer.
        Box(modifier = Modifier.weight(1f, true)) {
            CoachHeader(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                tipsList = tipsList,
                coachPhotoUrl = coachPhotoUrl,
                onTipClicked = ChatTipClickHandler(onStartChatClicked),
                onCoachPhotoClick = onCoachPhotoClick,
            )
            // Drawn after CoachHeader in the same Box, so the icon sits on top and does not move
            // with the scroll. clickable comes before padding, so the padded area also responds to
            // taps.
            AsyncImage(
                model = R.drawable.ic_close,
                contentDescription = "Close",
                modifier = Modifier
                    .clickable(onClick = { onSkipClick() })
                    .padding(start = 20.dp)
                    .padding(top = 8.dp)
                    .size(32.dp),
            )
        }

        // Typed text reaches the same handler as tip taps, wrapped as a UserInitialMessage.
        MessageInput(onSendMessage = { onStartChatClicked(InitialMessage.UserInitialMessage(it)) })

        // Keyboard height above the navigation bar inset, never negative, plus 16dp.
        val bottomSpacer = with(density) { (imeBottom.toDp() - navBottom.toDp()).coerceAtLeast(0.dp) } + 16.dp
        // For example, a 300dp keyboard over a 48dp navigation bar gives 252dp + 16dp = 268dp.
        // With the keyboard hidden, 0 - 48 is coerced to 0, which leaves 16dp.
        Spacer(modifier = Modifier.height(bottomSpacer))
    }
}

@Composable
private fun CoachHeader(
    modifier: Modifier,
    tipsList: List<FakeChatScreenTipModel>,
    coachPhotoUrl: String,
    onTipClicked: (FakeChatScreenTipModel, String) -> Unit,
    onCoachPhotoClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize(),
    ) {
        Spacer(Modifier.height(16.dp))
        // This weight and the 1f one above the tips split any leftover height 0.8 : 1, so the
        // avatar block sits slightly above center.
        Spacer(Modifier.weight(0.8f, true))

        // The placeholder drawable is passed alongside photoUrl to PhotoAvatar.
        PhotoAvatar(
            modifier = Modifier.fillMaxWidth(),
            drawableResId = app.ui_common.R.drawable.coach_photo_placeholder,
            photoUrl = coachPhotoUrl,
            avatarSize = 96f,
            viewHeight = 132f,
            onPhotoClick = { onCoachPhotoClick() },
        )

        Spacer(Modifier.height(20.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = theme.R.string.advisor_default_hello_title),
            color = LocalUMColorScheme.current.black.black100,
            textAlign = TextAlign.Center,
            style = LocalUMTypography.current.h2,
        )

        Spacer(Modifier.height(12.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = theme.R.string.advisor_default_hello_text),
            color = LocalUMColorScheme.current.black.black100,
            textAlign = TextAlign.Center,
            style = LocalUMTypography.current.caption,
        )

        Spacer(Modifier.height(36.dp))
        Spacer(Modifier.weight(1f, true))

        TipList(
            tipList = tipsList,
            onTipClicked = onTipClicked,
        )

        Spacer(Modifier.height(16.dp))
    }
}
