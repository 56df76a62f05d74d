/*
 * Declares order history access: the last order id, the history and one order as Singles, and two
 * deletions, only one returning Completable.
 */
package com.gartebex.domain.usecases

import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as m_2

import io.reactivex.rxjava3.core.Single

interface HistoryUseCase {
    fun getLastOrderId(): Long?
    fun getHistory(): Single<*>
    fun getHistoryOrder(id: Long?): m_2<*>
    fun deleteOrder(orderId: Long?)
    fun deleteHistoryOrder(orderId: Long): b
}
