/*
 * Gson model holding the id of a sent message, read from messageId.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class MessageSentNetworkModel(
    @SerializedName("messageId")
    val messageId: Int
)
