/*
 * Gson model of a JSON-RPC reply whose params carry the id of a sent message.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class JsonRpcMessagesSentNetworkModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("method")
    private val methodName: String?,
    @SerializedName("params")
    val params: MessageSentNetworkModel,
)
