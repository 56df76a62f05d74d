/*
 * Holds the check item lists handed over by the fragment. On the first view attach it sends them,
 * together with the current currency sign, to the view.
 */
package com.gartebex.ui.common.widgetOrderCheck

import app.repository.CompositeDataSource
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.ui.ResultCheckItem
import moxy.InjectViewState

@InjectViewState
class WidgetOrderCheckPresenter
constructor(val generalDataSource: CompositeDataSource) : BasePresenter<WidgetOrderCheckView>(){

    var resultCheckItems: ArrayList<ResultCheckItem>? = null
    var additionalResultCheckItems: ArrayList<ResultCheckItem>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Without main items nothing is sent, so the check stays empty.
        if (resultCheckItems != null) {
            val serviceProvider = generalDataSource.appStateDataSourceImpl.serviceModel.get()
            // The service model must be a ServiceNetworkModel or the cast throws; missing settings
            // or currency yields an empty sign.
            val currency = (serviceProvider as ServiceNetworkModel).settings?.currency?.sign ?: ""
            viewState.showCheckItems(resultCheckItems!!,additionalResultCheckItems,currency)
        }
    }

}
