/*
 * Concrete Room database behind InfoDatabase, built from the three DAO implementations and an
 * InfoDatabaseOpenDelegate. Room calls its protected factory methods while setting up the
 * database, and callers reach the DAOs through the public accessors. The invalidation tracker and
 * clearAllTables both name the same three tables, and those names must match the entity tables. No
 * auto-migrations or migration specs are declared, so both of those sets come back empty.
 */
package com.gartebex.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import delegates.InfoDatabaseOpenDelegate

import kotlin.reflect.KClass

internal class InfoDatabase_Impl : InfoDatabase() {
  /**
   * Each DAO is built on first access and the same instance is returned after that; lazy's default
   * synchronized mode builds it only once even if several threads ask for it at the same time.
   */
  private val myAddressDao: Lazy<MyAddressDao> = lazy { MyAddressDao_Impl(this) }

  private val timeStartWorkStatusInfoDao: Lazy<TimeStartWorkStatusInfoDao> = lazy { TimeStartWorkStatusInfoDao_Impl(this) }

  private val chatNotificationsDao: Lazy<ChatNotificationsDao> = lazy { ChatNotificationsDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegateMarker = InfoDatabaseOpenDelegate(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // The tracker watches these three tables by name; the shadow-table and view maps are empty, so
    // a write to one table notifies only observers of that same table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "timeStartWorkStatusInfo",
        "myAddress", "chatNotifications")
  }

  public override fun clearAllTables() {
    // Deletes every row from the three tables but keeps the tables themselves.
    super.performClear(false, "timeStartWorkStatusInfo", "myAddress", "chatNotifications")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Each DAO maps to an empty list, so no DAO needs a type converter instance to be supplied
    // when the database is built.
    _typeConvertersMap.put(MyAddressDao::class, emptyList())
    _typeConvertersMap.put(TimeStartWorkStatusInfoDao::class, emptyList())
    _typeConvertersMap.put(ChatNotificationsDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return __autoMigrationSpecsSet
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun myAddressDao(): MyAddressDao = myAddressDao.value

  public override fun timeStartWorkStatusInfoDao(): TimeStartWorkStatusInfoDao = timeStartWorkStatusInfoDao.value

  public override fun chatNotificationsDao(): ChatNotificationsDao = chatNotificationsDao.value

  /**
   * Because this function is internal, only code in this module can use it to pass a connection to
   * Room's own tracker setup.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public companion object {
    const val ZERO_VALUE: Int = 0
  }
}
