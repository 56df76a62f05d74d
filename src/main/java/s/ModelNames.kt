package s

// The shortened name under which the bonus history screen uses the MPAndroidChart stand-in's
// GradientColor (a bar part's fill).
typealias a_2 = com.github.mikephil.charting.model.GradientColor
