/*
 * Gson model that reads only a JSON-RPC id and method name.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class JsonRpcDefaultMessage(
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("method")
    val methodName: String?
)
