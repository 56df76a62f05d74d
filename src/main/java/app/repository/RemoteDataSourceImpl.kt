/*
 * Holds the network API for RemoteDataSource, together with a Geocoder and the point_to_maps
 * string, both built from the context at construction.
 */
package app.repository

import android.content.Context
import android.location.Geocoder

import com.gartebex.client.by7204.R
import com.gartebex.data.network.GarteBexApi
import com.gartebex.data.repositories.RemoteDataSource

class RemoteDataSourceImpl(
    context: Context,
    val api: GarteBexApi
) : RemoteDataSource {

    private val geocoder: Geocoder = Geocoder(context)
    val pointToMap: String = context.getString(R.string.point_to_maps)

}
