package com.gartebex.models.ui

/**
 * Mutable holder of a nullable dispatcher phone number and a flag named for showing a layout.
 */
class CallDispatcherData(
        var phoneNumberDispatcher: String?,
        var isShowCallDispatcherServersLinearLayout: Boolean
)
