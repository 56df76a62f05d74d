/*
 * Gson model of a JSON-RPC message whose params hold a list of chat messages. id and method stay
 * private.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class JsonRpcMessagesFoundNetworkModel(
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("method")
    private val methodName: String?,
    @SerializedName("params")
    val params: MessageParam
) {
    data class MessageParam(
        @SerializedName("messages")
        val messages: List<MessageNetworkModel>
    )
}
