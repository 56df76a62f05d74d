package com.gartebex.ui.main.bonuses

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoFragment
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.gartebex.models.network.TransactionNetworkModel
import host.AppTest
import host.Start
import host.signedIn
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Client

/** The bonus program through App and MainActivity: the screen that the menu's bonus row opens, and on from it. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest : AppTest() {
    private lateinit var activity: FragmentActivity
    private lateinit var client: Client

    /** Signs the client in (joined, or VIP once three friends joined with its code) and taps the menu's bonus row. */
    private fun openBonuses(joined: Boolean = true, vip: Boolean = false) {
        // The client's record on the server is held directly, so tests can change it and read what
        // the app changed.
        client = server.state.clients.getValue(signedIn(server))
        // Joining with an empty referral code gives the basic program.
        if (joined) server.state.joinLoyalty(client, "")
        // Three friends, ids 901 to 903, join with this client's code, which makes the client VIP.
        if (vip) (1..3).forEach { server.state.joinLoyalty(Client(900L + it, "+37529000000$it"), client.referralCode) }
        Start.device(null)
        activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        // The toolbar tap opens the sliding menu, and only then can its bonus row be tapped.
        act("tap toolbar", "wait 500", "tap slidingMenuClientBonusLinerLayout", "wait 1000")
    }

    private fun act(vararg lines: String) = lines.forEach { Start.perform(activity, it) }

    /**
     * Whatever screen main_container holds is the one currently shown.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Invite friends offers the share chooser the program's message, which holds the client's code. */
    private fun invitesWithTheCode() {
        act("tap inviteFriendsButtonConstraintLayout")
        // The share goes through a chooser, so the message sits in the chooser's EXTRA_INTENT, not
        // on the started intent.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(client.referralCode))
    }

    @Test
    fun anUnknownReferralCodeIsRefusedAndAnEmptyOneJoinsTheBasicProgram() {
        openBonuses(joined = false)
        assertTrue(shown().toString(), shown() is BonusesRegistrationFragment)
        // The server checks the code. An unknown one brings up a dialog and leaves the
        // registration screen in place.
        act("type bonusesRegistrationReferralCodeEditText NOSUCH", "tap bonusesRegistrationButtonTextView", "wait 1000")
        assertEquals("Referral code NOSUCH is unknown.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogDefaultBuilderMessage).text.toString())
        // Typing no text clears the field, and the empty code then joins the basic program.
        act("tap dialogDefaultBuilderYes", "type bonusesRegistrationReferralCodeEditText", "tap bonusesRegistrationButtonTextView", "wait 1000")
        assertTrue(shown().toString(), shown() is BonusesTypeBasicFragment)
        // The server's record shows the join as well as the screen.
        assertEquals("basic-bonus", client.lpType)
    }

    @Test
    fun theBasicProgramShowsTheBalanceAndSharesTheMessage() {
        openBonuses()
        assertTrue(shown().toString(), shown() is BonusesTypeBasicFragment)
        // A new member starts with a zero balance.
        assertEquals("0", text(R.id.bonusBalanceIntPartOfBalanceTextView))
        invitesWithTheCode()
    }

    @Test
    fun theVipProgramShowsTheReferralCodeAndFriends() {
        openBonuses(vip = true)
        assertTrue(shown().toString(), shown() is BonusesTypeVipFragment)
        // The code is shown one character at a time with two spaces between: "AB1" shows as "A  B
        // 1".
        assertEquals(client.referralCode.toList().joinToString("  "), text(R.id.bonusesTypeVipReferralCodeTextView))
        // One friend is counted for each of the three joins.
        assertEquals("3", text(R.id.bonusesTypeVipFriendsTextView))
        invitesWithTheCode()
    }

    @Test
    fun theReferralQrCodeReadsAsTheReferralCode() {
        openBonuses(vip = true)
        act("tap bonusesTypeVipQrCodeImageView", "wait 500")
        assertTrue(shown().toString(), shown() is QrCodeGenerateFragment)
        val bitmap = (activity.findViewById<ImageView>(R.id.generateQrCodeImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills a row-major ARGB array, the layout RGBLuminanceSource expects, so the
        // drawn code can be decoded.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        assertEquals(client.referralCode, QRCodeReader().decode(image).text)
    }

    @Test
    fun bonusInfoOpensFromTheVipProgram() {
        openBonuses(vip = true)
        act("tap bonusesTypeVipInfoImageView", "wait 500")
        assertTrue(shown().toString(), shown() is BonusInfoFragment)
        assertTrue(activity.findViewById<RecyclerView>(R.id.bonusInfoRecycler).adapter!!.itemCount > 0)
    }

    @Test
    fun dayStatsShowTheLatestMonthAndStepBackAndForth() {
        // One month back, so stepping to the previous month has an entry to show.
        val before = LocalDate.now().minusMonths(1)
        // The month's full English name, a space, then the year.
        fun title(day: LocalDate) = day.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.ENGLISH) + " " + day.year
        openBonuses(vip = true)
        // Added before the history opens, so the history fetch includes it.
        client.ledger += TransactionNetworkModel("${before}T10:00:00", BigDecimal("2.00"), BigDecimal("2.00"), 24, 1)
        act("tap bonusesTypeVipHistoryTextView", "wait 1000")
        assertTrue(shown().toString(), shown() is GalveTraFragment)
        // Opening the history shows the current month, even though the only entry is in the
        // previous one.
        assertEquals(title(LocalDate.now()), text(R.id.galveTraTextViewMonth))
        act("tap galveTraButtonPreviousMonth")
        assertEquals(title(before), text(R.id.galveTraTextViewMonth))
        act("tap galveTraButtonNextMonth")
        assertEquals(title(LocalDate.now()), text(R.id.galveTraTextViewMonth))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws: the camera's image is decoded from its file
    fun aScannedQrCodeFillsInTheReferralCode() {
        openBonuses(joined = false)
        // The friend's code, as an image that the user shows the camera.
        val matrix = QRCodeWriter().encode("https://gartebex.example/r/GB7701", BarcodeFormat.QR_CODE, 300, 300)
        // Row-major: index it is pixel (it % 300, it / 300), black where the matrix bit is set.
        val image = imageFile(Bitmap.createBitmap(IntArray(300 * 300) { if (matrix[it % 300, it / 300]) Color.BLACK else Color.WHITE }, 300, 300, Bitmap.Config.ARGB_8888))
        act("deny", "tap bonusesRegistrationQrCodeImageView", "allow", "camera ${image.path}")
        assertEquals("GB7701", text(R.id.bonusesRegistrationReferralCodeEditText))
    }
}
