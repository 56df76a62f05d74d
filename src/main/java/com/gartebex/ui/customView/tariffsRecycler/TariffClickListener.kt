/*
 * Declares a member-less interface, so implementing it requires no methods.
 */
package com.gartebex.ui.customView.tariffsRecycler

interface TariffClickListener
