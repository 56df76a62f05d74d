package com.google.android.datatransport.runtime

/**
 * The app's binding of the settings screen (fragment_settings), filed under this package by the
 * build the sources come from; SettingsFragment fills it in onCreateView: a the root, b/d/f the
 * my-location, SMS and voice switch buttons, c/e/g their labels, h the language label, i the
 * chosen language's text, j the toolbar's binding.
 */
class h_2 {
    /**
     * Every field is Any? and null until filled; readers cast each one to its view type.
     */
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
}
