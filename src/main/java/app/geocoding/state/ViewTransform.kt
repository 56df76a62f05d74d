/*
 * Mutable holder of two scales and an x/y offset; copyFrom overwrites all four from another
 * instance.
 */
package app.geocoding.state

class ViewTransform {

    var scaleX = 0f
    var x = 0
    var y = 0
    var scaleY = 0f

    fun copyFrom(source: ViewTransform) {
        scaleX = source.scaleX
        x = source.x
        y = source.y
        scaleY = source.scaleY
    }
}
