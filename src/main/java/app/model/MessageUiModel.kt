/*
 * Message for display; only id and status can be reassigned.
 */
package app.model

data class MessageUiModel(
    var id: Int,
    val sender: SenderUiModel?,
    val text: String,
    val source: String,
    var status: String,
    val createdAt: String
)
