/*
 * Runs one of eleven callbacks against `target`, chosen by `tag`. Each branch casts `target`, and
 * usually the argument, to the type that branch needs, so a wrong pairing of tag and target fails
 * with a ClassCastException. Most branches only cause side effects and return Unit. Branch 3
 * rewrites stored heartbeat preferences and returns null, branch 4 returns a Boolean match, and
 * branch 9 returns the rows of the `myAddress` table.
 */
package app.ui.actions

import android.location.Location

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import address.AddressTypeToken
import app.ui.animation.isNetworkError
import app.heartbeat.HeartbeatStorage
import app.history.ui.HistoryAdapter
import app.location.FusedLocationStrategy
import logging.Logger
import app.payment.ReplenishmentDeferredAction

import com.google.gson.Gson
import com.gartebex.chat.ui.chat.MessagingFragment
import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.PickupPointInfo
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.models.network.AddressNetworkModel
import com.gartebex.ui.main.failScreen.FailScreenFragment
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment
import com.gartebex.ui.main.history.HistoryFragment
import com.gartebex.ui.main.profileScreen.ProfilePresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.HistoryDetailsScreen

class ItemClickListener(
    private val target: Any,
    private val tag: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Tags 0 to 9 each have their own branch, and every other value falls through to the
        // location branch at the end.
        when (tag) {
            0 -> {
                (target as FailScreenFragment).retryOrNavigateBack()
                return Unit
            }
            1 -> {
                (target as TabGeocodingFragment).let { it.parentFragment as GeocodingFragment }.handleClientAddress(p1 as ClientAddress)
                return Unit
            }
            2 -> {
                (target as ReplenishmentDeferredAction).invoke()
                return Unit
            }
            3 -> {
                // Prunes heartbeat records so that only today's date remains under each set-valued
                // key, then rewrites the count key to match.
                val preferences = p1 as MutablePreferences
                val storage = target as HeartbeatStorage
                var storedCount = 0L
                for (entry in preferences.asMap().entries) {
                    // Only set-valued entries are pruned, so the count key and other scalar
                    // entries are left alone here.
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as Preferences.Key<Set<String>>
                        val dates = entry.value as Set<*>
                        val today = storage.formatDate(System.currentTimeMillis())
                        // For example, with three date-set keys where only one holds today's date,
                        // that key shrinks to the single date, the other two are removed, and
                        // `storedCount` ends at 1.
                        if (dates.contains(today)) {
                            // keep only today's entry for this key
                            preferences[key] = java.util.Set.of(today)
                            storedCount += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                val countKey = HeartbeatStorage.countKey
                // If no key held today's date, the count key is removed instead of being stored as
                // zero.
                if (storedCount == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences[countKey] = storedCount
                }
                return null
            }
            4 -> {
                val marker = p1 as PickupPointInfo
                val addressId = marker.address.pickupPointId
                // Returns true only when the pickup point id is present and equals the marker's
                // id, so an address without a pickup point never matches.
                return addressId != null && addressId == (target as PickupPointMarker).id
            }
            5 -> {
                (target as HistoryAdapter).let { it.listener(p1 as ShortOrderInfo) }
                return Unit
            }
            6 -> {
                (target as HistoryFragment).let { (p1 as ShortOrderInfo).let { info -> it.presenter.router.navigateTo(HistoryDetailsScreen(info)) } }
                return Unit
            }
            7 -> {
                (target as MessagingFragment).let { it.viewModel.sendItem(p1 as Int) }
                return Unit
            }
            8 -> {
                val throwable = p1 as Throwable
                (target as ProfilePresenter).let { it.router.navigateTo(FailScreen(FailScreenData(previousScreenKey = "profileFragment", isConnectionError = throwable.isNetworkError()))) }
                Logger.error(throwable)
                return Unit
            }
            9 -> {
                val connection = p1 as SQLiteConnection
                // Maps every row of `myAddress` to a MyAddressRoomModel. An empty table yields an
                // empty list.
                val statement = connection.prepare("SELECT * FROM myAddress")
                try {
                    // Column positions are resolved once before the loop, and a missing column
                    // throws before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val addressIndex = getColumnIndexOrThrow(statement, "address")
                    val numberFlatIndex = getColumnIndexOrThrow(statement, "numberFlat")
                    val numberFrontDoorIndex = getColumnIndexOrThrow(statement, "numberFrontDoor")
                    val commentIndex = getColumnIndexOrThrow(statement, "comment")
                    val pickupPointIdIndex = getColumnIndexOrThrow(statement, "pickupPointId")
                    val list = ArrayList<MyAddressRoomModel>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val name = statement.getText(nameIndex)
                        val addressJson = statement.getText(addressIndex)
                        val type = AddressTypeToken().type
                        // The `address` column holds JSON, which Gson decodes into an
                        // AddressNetworkModel using the type from AddressTypeToken.
                        val address: AddressNetworkModel = Gson().fromJson(addressJson, type)
                        // These four columns are nullable, so each is checked with isNull before
                        // it is read.
                        val numberFlat = if (statement.isNull(numberFlatIndex)) null else statement.getText(numberFlatIndex)
                        val numberFrontDoor = if (statement.isNull(numberFrontDoorIndex)) null else statement.getText(numberFrontDoorIndex)
                        val comment = if (statement.isNull(commentIndex)) null else statement.getText(commentIndex)
                        val pickupPointId = if (statement.isNull(pickupPointIdIndex)) null else statement.getLong(pickupPointIdIndex)
                        list.add(MyAddressRoomModel(id, name, address, numberFlat, numberFrontDoor, comment, pickupPointId))
                    }
                    return list
                } finally {
                    // The statement is closed on every exit path, including when a column is
                    // missing or JSON parsing throws.
                    statement.close()
                }
            }
            else -> {
                (target as FusedLocationStrategy).let { it.listener.onLocation(p1 as Location) }
                return Unit
            }
        }
    }
}
