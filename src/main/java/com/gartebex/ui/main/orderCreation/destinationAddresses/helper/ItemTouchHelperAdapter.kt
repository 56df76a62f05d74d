/*
 * Declares an empty marker interface with no members to implement.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses.helper

interface ItemTouchHelperAdapter
