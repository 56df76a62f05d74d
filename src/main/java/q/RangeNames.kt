package q

// The shortened name under which the bonus history screen uses the MPAndroidChart stand-in's
// Range (the span of one part of a stacked bar).
typealias d = com.github.mikephil.charting.highlight.Range
