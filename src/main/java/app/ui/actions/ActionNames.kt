package app.ui.actions

import android.location.Location
import app.repository.LocationTrackerImpl

/** A fix from the fused provider goes to the tracker. */
fun LocationTrackerImpl.onLocation(location: Location) = publishLocation(location)
