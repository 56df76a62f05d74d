/*
 * Shows one tab of address suggestions as a single RecyclerView. Arguments read in onCreate are
 * copied onto the injected presenter, which uses tabType to choose its source and answers through
 * showAddresses. showAddresses maps the icon type to a drawable and replaces the items of the
 * GeocodingAdapter built in onViewCreated. binding exists only between onCreateView and
 * onDestroyView.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import bindings.IncludedBinding
import com.gartebex.client.by7204.R
import app.dispatch.MultiActionFunction0
import geocoder.GeocodingAdapter
import javax.inject.Inject
import listeners.ItemClickListener
import moxy.presenter.InjectPresenter

class TabGeocodingFragment : BaseFragment(), TabGeocodingView {

	@Inject
	@InjectPresenter
	lateinit var presenter: TabGeocodingPresenter

	var binding: IncludedBinding? = null
	override fun getLayoutId(): Int = R.layout.fragment_geocoding_tab

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val screenKey = arguments?.getString("screenKey")
		val tabType = arguments?.getInt("tabType")
		// Without arguments, needSearchOnMap defaults to true and screenKey and tabType are null.
		// With arguments that lack tabType, getInt gives 0, so the presenter loads the geocode
		// list.
		val needSearchOnMap = arguments?.getBoolean("isNeedSearchOnMap") ?: true
		presenter.screenKey = screenKey
		presenter.tabType = tabType
		presenter.needSearchOnMap = needSearchOnMap
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val view = inflater.inflate(R.layout.fragment_geocoding_tab, container, false)
			?: throw NullPointerException("rootView")
		// The layout's root is the RecyclerView itself, and the same view fills both binding
		// slots; the cast fails if the root changes.
		val recyclerView = view as RecyclerView
		binding = IncludedBinding(10, recyclerView, recyclerView)
		return recyclerView
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cleared so the destroyed view is not held. showAddresses and onViewCreated dereference
		// binding with !! and must only run while a view exists.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(binding!!.content as RecyclerView).apply {
			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
			adapter = GeocodingAdapter(
				presenter.needSearchOnMap,
				MultiActionFunction0(this@TabGeocodingFragment, 29),
				ItemClickListener(this@TabGeocodingFragment, 1)).apply {
				// The list starts empty with no icon until the presenter delivers its addresses.
				setItems(ArrayList(), null)
			}
		}
	}

	override fun showAddresses(title: String?, iconType: Int?, addressList: List<Any>) {
		// Type 0 shows items without an icon, and 1 and 2 use the history and favourite drawables.
		// Any other type returns early, leaving the current list unchanged.
		val iconRes = when (iconType) {
			0 -> {
				null
			}
			1 -> {
				R.drawable.ic_address_history
			}
			2 -> {
				R.drawable.ic_favorite_primary_color
			}
			else -> return
		}
		((binding!!.content as RecyclerView).adapter as GeocodingAdapter).setItems(addressList,
			iconRes)
	}
}
