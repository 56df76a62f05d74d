/*
 * Declares a member-less interface, which TariffRecycler implements with no methods.
 */
package com.gartebex.ui.customView.tariffsRecycler

interface TariffView
