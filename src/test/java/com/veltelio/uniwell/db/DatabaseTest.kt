package com.veltelio.uniwell.db

import app.ingredients.model.ShoppingListIngredientEntity
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.app.AppDatabase
import kotlinx.coroutines.runBlocking
import nutrition.AmountType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The database that the program builds (ConfigProvider's Room builder) opens under Robolectric with the schema that
 * AppDatabase_Impl creates, and the shopping list's DAO, which the meal plan fills and the shopping list reads, reads back what
 * it wrote and what it changed.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    @Test
    fun theProgramsDatabaseOpensWithItsSchemaAndReadsBackWhatItWrote() = runBlocking {
        val app = Walk.start() as App
        val db = app.appComponent.javaClass.getDeclaredField("appDatabase\$delegate")
            .apply { isAccessible = true }.get(app.appComponent).let { (it as Lazy<*>).value as AppDatabase }
        val oil = ShoppingListIngredientEntity("calc-1", "oil", "Olive oil", 90, 10f, AmountType.Volume, 1f, AmountType.Spoon,
            null, true, "course-1", "https://example.com/oil.png")
        db.shoppingListDao().insertIngredient(oil)
        assertEquals(listOf(oil), db.shoppingListDao().findByCourseId("course-1"))
        db.shoppingListDao().updateIngredient(oil.copy(amount = 20f))
        assertEquals(listOf(oil.copy(amount = 20f)), db.shoppingListDao().findByCourseId("course-1"))

        val sqlite = db.openHelper.readableDatabase
        assertEquals(215, sqlite.version)
        sqlite.query("SELECT identity_hash FROM room_master_table").use { row ->
            row.moveToFirst()
            assertEquals("a972d5adbd900748ec193d3a1b821d02", row.getString(0))
        }
    }
}
