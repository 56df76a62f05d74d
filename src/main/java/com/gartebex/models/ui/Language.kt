/*
 * Language entry for a list, with a mutable isSelected flag that starts false.
 */
package com.gartebex.models.ui

class Language(val acronym: String,
               val stringDisplayName: String,
               var isSelected: Boolean = false)
