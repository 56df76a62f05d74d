/*
 * Gson model of one chat message and its sender. createdAt, status and source are kept as raw
 * strings.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class MessageNetworkModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("sender")
    val sender: SenderNetworkModel,
    @SerializedName("text")
    val text: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("createdAt")
    val createdAt: String,
) {
    /**
     * The sender id is a Long while the message id is an Int. Gson does not enforce Kotlin
     * nullability, so a missing field leaves null even in a non-null property.
     */
    data class SenderNetworkModel(
        @SerializedName("id")
        val id: Long,
        @SerializedName("fullName")
        val fullName: String?,
        @SerializedName("callSign")
        val callSign: String?
    )
}
