/*
 * Lets Gson deserialize JSON into an ArrayList of ClientAddress, keeping the generic type.
 */
package app.prinono.types

import com.google.gson.reflect.TypeToken
import com.gartebex.models.ui.ClientAddress
import java.util.ArrayList

class AddressListTypeToken : TypeToken<ArrayList<ClientAddress>>()
