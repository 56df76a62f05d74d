/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.gartebex.map.utils.general

interface MapEventsListener
