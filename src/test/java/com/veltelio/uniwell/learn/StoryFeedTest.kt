package com.veltelio.uniwell.learn

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.feed.fragments.FeedStoriesFragment
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.share.dialog.QuoteShareDialog
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The diary's story action (the story cards' actionDiaryFragmentToStoryFragment; the built diary draws no
 * cards) opens the story feed on the tapped quote story, which shows the day's quotes of the backend's learn content;
 * its share button opens the quote share sheet, a tap on the quote sends it through the system's chooser, and the
 * sheet's close button returns to the feed.
 */
@RunWith(RobolectricTestRunner::class)
class StoryFeedTest {

    @Test
    fun theFeedShowsTheDaysQuoteAndSharesIt() {
        val home = LearnWalk.memberHome()
        val diary = LearnWalk.shown<DiaryFragment>(home)
        diary.findNavController().navigate(
            R.id.action_diaryFragment_to_storyFragment,
            bundleOf(
                "storyDate" to LocalDateArgWrapper(LocalDate.now()),
                "storyTypes" to arrayOf("ARTICLE", "QUOTE"),
                "stype" to "QUOTE",
            ),
        )
        Walk.pass(3)
        val feed = LearnWalk.shown<FeedStoriesFragment>(home)
        // The quotes of the day, taken in turn from the content by the day of the year.
        val quotes = listOf(
            "A journey of a thousand miles begins with a single step." to "Lao Tzu",
            "The greatest wealth is health." to "Virgil",
            "We are what we repeatedly do." to "Aristotle",
        )
        val first = quotes[LocalDate.now().dayOfYear % quotes.size]
        val shown = Walk.texts(feed.requireView())
        assertTrue(shown.toString(), first.first in shown && first.second in shown)

        Walk.screen(home, "Share").performClick()
        Walk.pass(3)
        val sheet = LearnWalk.shown<QuoteShareDialog>(home)
        sheet.requireDialog().requireViewById<android.view.View>(R.id.shareImageView).performClick()
        Walk.pass(1)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(
            "\u201C${first.first}\u201D \u2014 ${first.second}\nhttp://127.0.0.1/share/quote/" +
                listOf("q-steps", "q-health", "q-habit")[LocalDate.now().dayOfYear % quotes.size],
            send.getStringExtra(Intent.EXTRA_TEXT),
        )

        // The sheet's close button leaves the feed shown.
        sheet.requireDialog().requireViewById<android.view.View>(R.id.closeButton).performClick()
        Walk.pass(2)
        assertTrue(feed.isResumed && !sheet.isAdded)
    }
}
