/*
 * Tells Moxy which presenter fields MyOrdersFragment holds, building a fresh list on each call.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MyOrdersFragment$$PresentersBinder` : PresenterBinder<MyOrdersFragment> () {

				override fun getPresenterFields(): MutableList<PresenterField<in MyOrdersFragment>> {
								val presenterFields = mutableListOf<PresenterField<in MyOrdersFragment>>()
								// Ties the fragment's "presenter" field to MyOrdersPresenter, so
								// renaming that field breaks this link.
								val presenterField = PresenterBinder2("presenter", 0, null, MyOrdersPresenter::class.java)
								presenterFields.add(presenterField)
								return presenterFields
				}

}
