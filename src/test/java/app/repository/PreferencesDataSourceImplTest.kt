package app.repository

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.gartebex.models.preferences.ClientInfoPreferencesModel
import com.gartebex.models.preferences.PaymentMethodPreferencesModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesDataSourceImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun storedValuesAreReadBackAfterARestartWithTheModelsRules() {
        val first = PreferencesDataSourceImpl(context)
        // With nothing stored yet, the data source falls back to the cash payment method.
        assertEquals("cash", first.selectedPaymentMethod.kind)
        // These values go in through the raw preferences editor. apply() updates the in-memory
        // copy at once, so the instance built below already sees them.
        first.preferences.edit()
            .putLong("regIdClient", 42L)
            .putString("regKeyClient", "k3y")
            .putPersistable("clientInfo", ClientInfoPreferencesModel(name = "Ann", email = "ann@mail"))
            // the id is written as text; enoughMoney null is written as false
            .putPersistable("selectedPaymentMethod", PaymentMethodPreferencesModel("credit_card", "card-9", "4111", null))
            .apply()

        // A second instance plays the restart: everything it returns must come from storage.
        val restarted = PreferencesDataSourceImpl(context)
        assertEquals(42L, restarted.regIdClient)
        assertEquals("k3y", restarted.regKeyClient)
        assertEquals("Ann", restarted.clientInfo.name)
        val method = restarted.selectedPaymentMethod
        assertEquals("card-9", method.id)
        assertEquals(false, method.enoughMoney)
    }

    @Test
    fun oldSharedPreferencesMoveInOnce() {
        // commit() finishes the write before the data source is built, so the move-in finds the
        // value.
        val old = context.getSharedPreferences("com.gartebex.client", Context.MODE_PRIVATE)
        old.edit().putString("language acronyme", "ru").commit()
        assertEquals("ru", PreferencesDataSourceImpl(context).languageAcronyme)
        // The old file is emptied once its values move in, so a later construction has nothing
        // left to move.
        assertEquals(0, old.all.size)
    }
}
