/*
 * Declares a class without fields; Gson maps any JSON object onto it.
 */
package com.gartebex.models.network

class EmptyObjectNetworkModel {
}
