/*
 * Wraps a single Service in a holder with a read-only property.
 */
package events

import com.gartebex.models.ui.Service

class ServiceHolder(val service: Service)
