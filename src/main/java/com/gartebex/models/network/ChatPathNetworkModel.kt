/*
 * Gson-mapped chat path that reads the JSON key connectionPath into chatPath.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ChatPathNetworkModel(
    @SerializedName("connectionPath") val chatPath: String
)
