/*
 * Declares the one command the waiting presenter sends its view.
 */
package com.gartebex.ui.main.orderWaitingScreen

import com.gartebex.models.ui.WaitingCarInfo
import moxy.MvpView

interface OrderWaitingView : MvpView {
    fun showCarInfo(carInfo: WaitingCarInfo)
}
