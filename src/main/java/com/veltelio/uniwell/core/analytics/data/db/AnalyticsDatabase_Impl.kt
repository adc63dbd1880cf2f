/*
 * Concrete AnalyticsDatabase that hands out one lazily built DAO of each kind, bound to this
 * database. It passes opening and schema handling to AnalyticsDatabaseMigration and tells Room
 * which tables to watch and clear. The same two table names, "day_sessions" and "opened_recipes",
 * appear in both the invalidation tracker and clearAllTables, so the two lists have to stay in
 * step.
 */
package com.veltelio.uniwell.core.analytics.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.dao2.DaySessionDao
import dao.DaySessionDao_Impl
import app.database.dao2.OpenedRecipeDao
import dao.OpenedRecipeDao_Impl
import analytics.db.migration.AnalyticsDatabaseMigration
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  /**
   * Built on the first daySessionDao call and reused after that; lazy's default lock keeps
   * concurrent first calls to one instance.
   */
  private val _daySessionDao: Lazy<DaySessionDao> = lazy {
    DaySessionDao_Impl(this)
  }

  private val _openedRecipeDao: Lazy<OpenedRecipeDao> = lazy {
    OpenedRecipeDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    return AnalyticsDatabaseMigration(this)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
    // Empty maps mean no shadow tables or views; changes to the two named tables notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "day_sessions", "opened_recipes")
  }

  public override fun clearAllTables() {
    // The false flag means no foreign key handling while the rows of both tables are deleted.
    super.performClear(false, "day_sessions", "opened_recipes")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(DaySessionDao::class, emptyList())
    _typeConvertersMap.put(OpenedRecipeDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  public override fun daySessionDao(): DaySessionDao = _daySessionDao.value

  public override fun openedRecipeDao(): OpenedRecipeDao = _openedRecipeDao.value
}
