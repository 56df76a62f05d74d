/*
 * Converts a network message into the UI message model, copying id, text, source and status,
 * building the sender from an empty SenderUiModel and formatting the creation time through
 * LogUtil.
 */
package app.geocoding.mapper

import app.model.MessageUiModel
import app.model.SenderUiModel
import app.network.model.MessageNetworkModel
import app.util.LogUtil

fun MessageNetworkModel.toModel(): MessageUiModel {
    return MessageUiModel(
        id = id,
        sender = sender.let { networkSender ->
            SenderUiModel(null, null, null).also {
                it.id = networkSender.id
                it.fullName = networkSender.fullName
                it.callSign = networkSender.callSign
            }
        },
        text = text,
        source = source,
        status = status,
        createdAt = LogUtil.formatCreatedAt(createdAt)
    )
}
