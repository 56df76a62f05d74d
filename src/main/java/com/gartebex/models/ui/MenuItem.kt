/*
 * Groups three Int fields, name, icon and link, for one menu entry.
 */
package com.gartebex.models.ui

data class MenuItem(
    val name: Int,
    val icon: Int,
    val link: Int,
)
