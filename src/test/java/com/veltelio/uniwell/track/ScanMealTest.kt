package com.veltelio.uniwell.track

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.diary.navigation.ActionDiaryToLogExtraMeal
import camerastandin.CameraStandIn
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment.LanvaNorAiAnalyzingFragment
import com.veltelio.uniwell.presentation.lanvaNorAi.camera.fragment.LanvaNorAiCameraFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryBottomSheetDialog
import java.io.File
import java.time.LocalDate
import navigation.args.wrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the log-meal screen of today's dinner, a signed-in person taps "Scan a meal photo", allows the camera
 * and takes a photo of a plate of tomato soup (a red picture before the camera stand-in's lens). The analysis sends
 * it to the server, which recognises the soup by its colour; the custom entry opens filled with the dish and its
 * calories, and its log button tracks it into dinner, kept by the server's diary, and returns to the meal's log.
 */
@RunWith(RobolectricTestRunner::class)
class ScanMealTest {

    @Test
    fun aPhotographedMealIsRecognisedAndLogged() {
        val home = SignIn.home()
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val today = LocalDate.now()
        NavHostFragment.findNavController(diary).navigate(ActionDiaryToLogExtraMeal(today.wrap(), AlteTor.Dinner, 0, 1))
        Walk.pass(3)
        val logMeal = Walk.fragments(home).filterIsInstance<LogMealFragment>().single()

        // The soup before the lens; the person allows the camera when the system asks.
        CameraStandIn.picture = File(home.cacheDir, "soup.jpeg").apply {
            val plate = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(192, 57, 43)) }
            outputStream().use { plate.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        tapText(logMeal.requireView(), home.getString(R.string.track_log_meal_scan_photo))
        Walk.pass(2)
        val camera = Walk.fragments(home).filterIsInstance<LanvaNorAiCameraFragment>().single()
        tapText(camera.requireView(), home.getString(R.string.track_scan_take_photo))
        Walk.pass(6)

        // The custom entry shows the recognised dish; logging it puts it in dinner.
        val entry = Walk.fragments(home).filterIsInstance<CustomEntryBottomSheetDialog>().single()
        val sheet = entry.requireDialog().window!!.decorView
        assertEquals("Tomato soup", (Walk.find(sheet, "description_input") as EditText).text.toString())
        val log = Walk.find(sheet, "log_button")!!
        assertTrue(log.isEnabled)
        log.performClick()
        Walk.pass(3)
        // The logged entry closes its sheet, and the person is back on the meal's log, past the camera and analysis.
        assertTrue(Walk.fragments(home).none { it is CustomEntryBottomSheetDialog || it is LanvaNorAiCameraFragment || it is LanvaNorAiAnalyzingFragment })
        assertTrue(Walk.fragments(home).any { it is LogMealFragment })
        val dinner = Diary.day(home, today).getJSONArray("trackedFood").let { groups ->
            (0 until groups.length()).map(groups::getJSONObject).single { it.getString("trackerAlteTor") == "DINNER" }
        }
        val food = dinner.getJSONArray("foods").getJSONObject(0).getJSONObject("food")
        assertEquals("Tomato soup", food.getString("name"))
        val serving = food.getJSONObject("serving")
        assertEquals(180.0, serving.getJSONObject("calories").getDouble("value"), 0.0)
        // Each macro as the server recognised it: proteins 5 g, carbs 24 g, fats 7 g.
        assertEquals(listOf(5.0, 24.0, 7.0), listOf("proteins", "carbs", "fats").map { serving.getJSONObject(it).getDouble("value") })
    }

    /** Taps the clickable node that holds [text]. */
    private fun tapText(view: View, text: String) {
        val node = Compose.nodes(view).first { Compose.labels(it) == listOf(text) }
        Compose.tap(generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }
}
