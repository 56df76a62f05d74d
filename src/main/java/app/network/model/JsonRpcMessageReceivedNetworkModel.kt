/*
 * Gson model of a JSON-RPC message carrying one chat message under params.message. Only params is
 * public.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class JsonRpcMessageReceivedNetworkModel(
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("method")
    private val methodName: String?,
    @SerializedName("params")
    val params: Message
) {
    data class Message(
        @SerializedName("message")
        val message: MessageNetworkModel
    )

}
