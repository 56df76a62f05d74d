/*
 * Unchecked exception carrying a numeric code and a non-null message.
 */
package com.gartebex.data.network

data class HiveApiException(
    
    val code: Int,
    
    override val message: String
): RuntimeException()
