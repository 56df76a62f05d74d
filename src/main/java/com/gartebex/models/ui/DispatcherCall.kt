/*
 * Pairs an allow value, kept as text, with an optional number.
 */
package com.gartebex.models.ui

class DispatcherCall(val allow: String, val number: String?)
