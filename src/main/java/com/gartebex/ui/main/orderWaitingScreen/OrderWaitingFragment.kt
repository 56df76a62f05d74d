/*
 * Shows the waiting screen. onCreate passes the WaitingCarInfo argument to the presenter, and
 * onCreateView inflates the layout and checks its views into an o_2 binding. onViewCreated then
 * wires the exit button to presenter.comeOut. The presenter answers through showCarInfo, which
 * writes the car details into the binding. The binding exists only from onCreateView to
 * onDestroyView, and every use of it goes through binding!!, so a call outside that window throws.
 */
package com.gartebex.ui.main.orderWaitingScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.animation.setOnClick
import app.base.BaseFragment
import com.google.firebase.components.o_2
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.WaitingCarInfo
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class OrderWaitingFragment : BaseFragment(), OrderWaitingView {
    /**
     * Null outside the view's lifetime; onDestroyView clears it so the destroyed views are not
     * held.
     */
    private var binding: o_2? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: OrderWaitingPresenter

    override fun getLayoutId() = R.layout.fragment_taxi_waiting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a carInfo argument the presenter's carInfo stays null, and the presenter then
        // shows nothing and requests nothing. The presenter must already be injected when
        // super.onCreate returns, because reading an unset lateinit throws.
        val carInfo = arguments?.getParcelable<WaitingCarInfo>("carInfo")
        if (carInfo != null) {
            presenter.carInfo = carInfo
        }
    }

    // Looks up the layout's views by hand and fails on the first missing one
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_taxi_waiting, container, false)
        // missingId always holds the ID about to be checked, so a failed lookup falls through to
        // the throw below with that view named; a layout without taxiWaitingCarNumTextView, for
        // example, ends with missingId still set to it.
        var missingId = R.id.taxiWaitingCarBrandTextView
        val carBrandTextView = ViewBindings.findChildViewById<TextView>(view, R.id.taxiWaitingCarBrandTextView)
        if (carBrandTextView != null) {
            missingId = R.id.taxiWaitingCarColorTextView
            val carColorTextView = ViewBindings.findChildViewById<TextView>(view, R.id.taxiWaitingCarColorTextView)
            if (carColorTextView != null) {
                missingId = R.id.taxiWaitingCarNumTextView
                // The car number and info text views are only checked for presence; neither is
                // passed into the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.taxiWaitingCarNumTextView) != null) {
                    missingId = R.id.taxiWaitingCarRegNumTextView
                    val carRegNumTextView =
                        ViewBindings.findChildViewById<TextView>(view, R.id.taxiWaitingCarRegNumTextView)
                    if (carRegNumTextView != null) {
                        missingId = R.id.taxiWaitingInfoTextView
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.taxiWaitingInfoTextView) != null) {
                            missingId = R.id.taxiWaitingReportExitButton
                            val reportExitButton =
                                ViewBindings.findChildViewById<Button>(view, R.id.taxiWaitingReportExitButton)
                            if (reportExitButton != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                val layout = view as ConstraintLayout
                                binding = o_2(
                                    layout,
                                    carBrandTextView,
                                    carColorTextView,
                                    carRegNumTextView,
                                    reportExitButton,
                                    7
                                )
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Field f holds reportExitButton: the client is coming out, which the presenter tells the server.
        (binding!!.f as Button).setOnClick {
            presenter.comeOut()
        }
    }

    override fun showCarInfo(carInfo: WaitingCarInfo) {
        // Each field is cast to TextView, so a field of another type throws ClassCastException
        // here.
        binding!!.run {
            (d as TextView).text = carInfo.carColor
            (c as TextView).text = carInfo.carBrand
            (e as TextView).text = carInfo.carRegNum
        }
    }
}
