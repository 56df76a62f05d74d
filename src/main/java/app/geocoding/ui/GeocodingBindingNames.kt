package app.geocoding.ui

import android.widget.EditText
import databinding.FragmentGeocodingBinding

/** The geocoding screen's search field. */
val FragmentGeocodingBinding.searchInput: EditText get() = geocodingAddressEditText
