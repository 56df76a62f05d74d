/*
 * Groups map display settings; nullable fields have no default and must be passed, while
 * addMarkersCircleAddress defaults to false and isUpdateLocationRadius to true.
 */
package com.gartebex.models.ui

class DefaultMapCustomizingOrderState(
    val isEnabledClickable: Boolean?,
    val copyrightOverlayPaddingBottom: Float?,
    val isShowCarIcons: Boolean?,
    val addFlagMarker: Boolean?,
    var positionFlagMarker: GpsPosition?,
    val addMarkersCircleAddress: Boolean = false,
    var markersCircleAddress: List<GpsPosition>?,
    var positionCenter: GpsPosition?,
    val isPositionCenter: Boolean?,
    val yCentrePadding: Float?,
    val isDriverTracking: Boolean?,
    val isUpdateLocationRadius: Boolean = true,
)
