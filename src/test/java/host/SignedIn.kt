package host

import com.gartebex.App
import com.gartebex.models.network.SubmitRequestNetworkModel
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/**
 * A client who signed in before the start: the registration confirmed with the code the server
 * prints, and kept in the app's preferences as the confirmation screen keeps it. Returns its id.
 */
fun signedIn(server: StandInServer): Long {
    val out = System.out
    val printed = ByteArrayOutputStream()
    // The server prints the confirmation code; standard output is caught only around the submit.
    System.setOut(PrintStream(printed))
    val registration = server.state.submit(SubmitRequestNetworkModel(phone = "+375291234567"))
    System.setOut(out)
    // The four characters after " is ": a printed "code is 4821" gives "4821".
    val client = server.state.confirm(registration.id, printed.toString().substringAfter(" is ").take(4))
    val preferences = (RuntimeEnvironment.getApplication() as App).preferences
    preferences.setRegIdClient(client.id)
    preferences.setRegKeyClient(client.key)
    return client.id
}
