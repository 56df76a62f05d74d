/*
 * isChecked is a var, so toggling it changes this data class's equals and hashCode.
 */
package com.gartebex.models.ui

data class QuestionItem(val id: Long, val nameId: Int, var isChecked: Boolean)
