/*
 * Packs many one-argument callbacks into one Function1 class chosen by kind. Most kinds cast the
 * argument to Throwable and log it, a few return Unit and ignore the argument, and the rest read a
 * value from it: a context element filter, rows of an SQLiteStatement, the first list item, or a
 * ResultDayStat's year or month. Kind 28 and every unlisted kind log the argument as an error.
 */
package app.dispatch

import android.util.Log

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.sqlite.SQLiteStatement

import com.gartebex.models.ui.ResultDayStat

import coroutines.TargetElement
import logging.Logger

import kotlin.coroutines.CoroutineContext

class MultiActionFunction1(val kind: Int) : Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      1 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      2 -> {
        val element = p1 as CoroutineContext.Element
        // Only a TargetElement passes; any other element maps to null.
        return if (element is TargetElement) element else null
      }
      3 -> return (p1 as SQLiteStatement).let { }
      4 -> return (p1 as SQLiteStatement).step()
      // Steps through every row and collects the first column as Int; duplicates collapse in the
      // set, no rows gives an empty set, and toInt keeps only the low 32 bits of each Long.
      5 -> return (p1 as SQLiteStatement).let { statement -> buildSet { while (statement.step()) add(statement.getLong(0).toInt()) } }
      // Throws on an empty list, since index 0 must exist.
      6 -> return (p1 as List<*>)[0]
      7 -> return Unit
      8 -> return Unit
      9 -> {
        // A corrupt store is replaced by empty preferences after a warning, so reading goes on
        // with no stored values.
        val ex = p1 as CorruptionException
        Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
        return emptyPreferences()
      }
      10 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      11 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      12 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      13 -> return Unit
      14 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      15 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      16 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      17 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      18 -> return Unit
      19 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      20 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      21 -> return Unit
      22 -> {
        // Kinds 22 to 27 alternate: even kinds return the year and odd kinds the month.
        val stat = p1 as ResultDayStat
        return stat.year
      }
      23 -> {
        val stat = p1 as ResultDayStat
        return stat.month
      }
      24 -> {
        val stat = p1 as ResultDayStat
        return stat.year
      }
      25 -> {
        val stat = p1 as ResultDayStat
        return stat.month
      }
      26 -> {
        val stat = p1 as ResultDayStat
        return stat.year
      }
      27 -> {
        val stat = p1 as ResultDayStat
        return stat.month
      }
      28 -> {
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
      else -> {
        // The argument must be a Throwable here, or the cast throws.
        val error = p1 as Throwable
        Logger.error(error)
        return Unit
      }
    }
  }
}
