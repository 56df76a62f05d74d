/*
 * Declares an empty class with no fields or serialized names.
 */
package com.gartebex.models.network

class ConfirmationTypeNetworkModel {
}
