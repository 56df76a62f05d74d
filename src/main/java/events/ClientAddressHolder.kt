/*
 * Wraps a single ClientAddress in a holder with a read-only property.
 */
package events

import com.gartebex.models.ui.ClientAddress

class ClientAddressHolder (val clientAddress: ClientAddress)
