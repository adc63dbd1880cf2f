/*
 * Implements the database class by building each DAO lazily on first request and reusing it for
 * the life of the instance. The two table names, server_analytics and user_properties, appear both
 * in the invalidation tracker and in clearAllTables. Opening is handed to
 * ServerAnalyticsSchemaCallback, and no type converters or automatic migrations are declared.
 */
package com.veltelio.uniwell.core.server.analytics.data.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import app.storage.ServerAnalyticsDao
import app.storage.ServerAnalyticsDaoImpl
import app.storage.ClientEventDao
import app.storage.UserPropertiesDaoImpl
import app.callbacks9.ServerAnalyticsSchemaCallback
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ACTUAL_WITHOUT_EXPECT")
public class ServerAnalyticsDatabase_Impl : ServerAnalyticsDatabase() {
  /**
   * Built on the first serverAnalyticsDao() call and reused afterwards; lazy's default mode lets
   * only one thread construct it.
   */
  private val _serverAnalyticsDao: Lazy<ServerAnalyticsDao> = lazy {
    ServerAnalyticsDaoImpl(this)
  }

  private val _userPropertiesDao: Lazy<ClientEventDao> = lazy {
    UserPropertiesDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = ServerAnalyticsSchemaCallback(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // With no shadow tables or views, both maps stay empty and the tracker watches just these two
    // tables for changes that notify observers.
    return InvalidationTracker(this,
        _shadowTablesMap,
        _viewTables, "server_analytics","user_properties")
  }

  public override fun clearAllTables() {
    // Deletes rows from both tables, so a table added to the schema must also be listed here or
    // its rows survive a clear.
    super.performClear(false, "server_analytics","user_properties")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Neither DAO needs a type converter, hence the empty lists.
    _typeConvertersMap.put(ServerAnalyticsDao::class, emptyList())
    _typeConvertersMap.put(ClientEventDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> =
        LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Lets a caller that holds an open connection run the protected tracker setup.
   */
  fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  public override fun serverAnalyticsDao(): ServerAnalyticsDao = _serverAnalyticsDao.value

  public override fun userPropertiesDao(): ClientEventDao = _userPropertiesDao.value
}
