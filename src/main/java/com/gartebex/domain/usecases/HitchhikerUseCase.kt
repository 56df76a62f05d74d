package com.gartebex.domain.usecases

import com.gartebex.models.network.ParamsPrinonoTicketNetworkModel
import com.gartebex.models.ui.RequestDriversTicketsParams

import j8.b

import t8.g_2

/**
 * Ticket queries all return the same g_2 type; edits and deletes return b.
 */
interface HitchhikerUseCase {
    fun getPrinonoStatus(): g_2
    fun getClientTickets(): g_2
    fun getDriverTicket(driverId: Long, ticketId: Long): g_2
    fun getDriversTickets(params: RequestDriversTicketsParams): g_2
    /**
     * A null status is accepted by the signature; rideType is required.
     */
    fun getDriverTicketsByStatus(
        status: Long?, rideType: String
    ): g_2

    fun getPrinonoTicket(orderId: Long?): g_2
    fun createPrinonoOrder(order: ParamsPrinonoTicketNetworkModel): g_2

    /**
     * uid names the order being replaced with params.
     */
    fun editPrinonoOrder(
        uid: Long, params: ParamsPrinonoTicketNetworkModel
    ): b

    fun deletePrinonoOrder(uid: Long): b
    fun deletePrinonoHistoryOrder(uid: Long): b
}
