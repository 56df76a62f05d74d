/*
 * Paged query request whose successAction callback receives the loaded PrinonoAddress list.
 */
package com.gartebex.models.ui

data class LoadPrinonoUiModel(
    val page: Int,
    val query: String,
    val successAction: (data: List<PrinonoAddress>) -> Any?
)
