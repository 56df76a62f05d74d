/*
 * Declares an empty callback interface with no members to implement.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

interface FilterViewCallback {
}
