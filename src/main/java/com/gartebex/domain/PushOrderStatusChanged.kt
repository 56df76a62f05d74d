package com.gartebex.domain

import com.gartebex.models.ui.OrderInfo

/** A push saying an order's status changed, with the order's details as the server sent them. */
class PushOrderStatusChanged(val orderDetails: OrderInfo)
