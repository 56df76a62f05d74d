/*
 * Declares hitchhiker ticket operations: a status query, lookups of client and driver tickets,
 * creation from ParamsPrinonoTicketNetworkModel, and edits and deletes keyed by uid.
 */
package com.gartebex.domain.usecases

import com.gartebex.models.network.ParamsPrinonoTicketNetworkModel
import com.gartebex.models.ui.RequestDriversTicketsParams

import io.reactivex.rxjava3.core.Completable as b

import io.reactivex.rxjava3.core.Single

/**
 * Ticket queries all return the same Single type; edits and deletes return b.
 */
interface HitchhikerUseCase {
    fun getPrinonoStatus(): Single<*>
    fun getClientTickets(): Single<*>
    fun getDriverTicket(driverId: Long, ticketId: Long): Single<*>
    fun getDriversTickets(params: RequestDriversTicketsParams): Single<*>
    /**
     * Only status may be null here; rideType is always required.
     */
    fun getDriverTicketsByStatus(
        status: Long?, rideType: String
    ): Single<*>

    /**
     * orderId is nullable here, unlike the non-null Long ids that getDriverTicket takes.
     */
    fun getPrinonoTicket(orderId: Long?): Single<*>
    fun createPrinonoOrder(order: ParamsPrinonoTicketNetworkModel): Single<*>

    fun editPrinonoOrder(
        uid: Long, params: ParamsPrinonoTicketNetworkModel
    ): b

    fun deletePrinonoOrder(uid: Long): b
    fun deletePrinonoHistoryOrder(uid: Long): b
}
