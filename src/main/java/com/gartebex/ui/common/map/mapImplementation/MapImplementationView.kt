/*
 * Joins the shared MapView contract with MvpView so Moxy can drive this screen.
 */
package com.gartebex.ui.common.map.mapImplementation

import com.gartebex.ui.common.map.MapView
import moxy.MvpView

interface MapImplementationView : MapView, MvpView
