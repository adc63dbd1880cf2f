/*
 * Checks that BmiOptionsJsonAdapter, built on a plain Moshi instance, reads min and max as floats
 * in any key order, skips unknown keys, writes min before max, and throws JsonDataException on a
 * missing or null bound; a third test checks the app's resource ids under Robolectric.
 */
package com.veltelio.uniwell.core.config.model

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.veltelio.uniwell.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BmiOptionsJsonAdapterTest {

    private val adapter = BmiOptionsJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsBoundsAndSkipsUnknownKeys() {
        // Max comes before min and an unknown array key leads, yet both bounds are read.
        val options = adapter.fromJson("""{"extra":[1],"max":40.5,"min":18.5}""")!!
        assertEquals(18.5f, options.min)
        assertEquals(40.5f, options.max)
        // The unknown key is not written back.
        assertEquals("""{"min":18.5,"max":40.5}""", adapter.toJson(options))
    }

    @Test
    fun rejectsMissingOrNullBound() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"min":18.5}""") }
        // A null bound fails like an absent one.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"min":null,"max":1}""") }
    }

    @Test
    fun appResourcesLoadWithPinnedIds() {
        val app = RuntimeEnvironment.getApplication()
        // Fails if the generated id for this dimen changes.
        assertEquals(0x7f0703ce, R.dimen.swap_search_result_top_padding)
        assertEquals(R.string.generic_rate_how_your_meal_plan, app.resources.getIdentifier(
            "generic_rate_how_your_meal_plan", "string", app.packageName))
    }
}
