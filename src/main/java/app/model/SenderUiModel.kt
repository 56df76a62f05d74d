/*
 * Message sender for display; every field is nullable and reassignable.
 */
package app.model

data class SenderUiModel(
    var id: Long?,
    var fullName: String?,
    var callSign: String?,
)
