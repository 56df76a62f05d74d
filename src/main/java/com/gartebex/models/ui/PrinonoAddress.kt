/*
 * Address entry with an id, a name and an optional parent name.
 */
package com.gartebex.models.ui

class PrinonoAddress(
    val id: Long,
    val name: String,
    val parentName: String?
)
