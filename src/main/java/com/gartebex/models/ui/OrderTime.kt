/*
 * Holds an order time as mutable type and value strings, defaulting to "relative" and "0".
 */
package com.gartebex.models.ui

data class OrderTime(var type: String = "relative", var value: String = "0")
