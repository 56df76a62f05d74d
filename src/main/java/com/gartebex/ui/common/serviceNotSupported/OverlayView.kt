/*
 * Marker interface with no members, implemented by BaseServiceNotSupportedOverlayFragment.
 */
package com.gartebex.ui.common.serviceNotSupported

interface OverlayView
