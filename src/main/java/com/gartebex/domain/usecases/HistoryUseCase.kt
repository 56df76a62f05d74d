package com.gartebex.domain.usecases

import j8.b
import j8.m_2

import t8.g_2

/**
 * getLastOrderId returns null when there is no value.
 */
interface HistoryUseCase {
    fun getLastOrderId(): Long?
    fun getHistory(): g_2
    fun getHistoryOrder(id: Long?): m_2<*>
    /**
     * Takes a nullable id and returns nothing, unlike deleteHistoryOrder, which takes a non-null
     * id and returns a stream.
     */
    fun deleteOrder(orderId: Long?)
    fun deleteHistoryOrder(orderId: Long): b
}
