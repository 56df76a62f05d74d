/*
 * Lets a container expose its map listener. A null return means callers such as
 * BaseServiceNotSupportedOverlayFragment drop the event.
 */
package com.gartebex.ui.common.map.mapUtils

interface MapEventListenerProvider {
    fun getMapEventListener(): MapEventListener?
}
