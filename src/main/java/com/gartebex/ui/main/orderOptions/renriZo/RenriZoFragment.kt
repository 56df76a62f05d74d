/*
 * Hosts the order-comment editing screen. onCreate hands the CommentWithOrderId argument to the
 * presenter. onViewCreated wires the clear icon, the text watcher, the submit button and the
 * toolbar. The view methods the presenter calls act on the binding, which lives from onCreateView
 * to onDestroyView.
 */
package com.gartebex.ui.main.orderOptions.renriZo

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.CommentWithOrderId
import databinding.FragmentEditOrderCommentBinding
import app.ui.animation.hideKeyboard
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import renriZo.RenriZoListener
import renriZo.commentText
import watchers.TextChangeWatcher

class RenriZoFragment : BaseFragment(), RenriZoView {

    override fun getLayoutId() = R.layout.fragment_edit_order_comment

    @Inject
    @InjectPresenter
    lateinit var presenter: RenriZoPresenter

    private var binding: FragmentEditOrderCommentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves orderComment null. The presenter then neither fills in the
        // text nor loads the order, and navigation only hides the keyboard.
        arguments?.getParcelable<CommentWithOrderId>("dataToChangeComment")?.let {
            presenter.orderComment = it
        }
    }

    /**
     * Each call triggers navigation and then reports true.
     */
    override fun isNavigationEnabled(): Boolean {
        presenter.navigateToOrderProcessing()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditOrderCommentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var binding = binding!!

        // Clearing runs in this order: the keyboard is hidden, the text is emptied, then the icon
        // is hidden and the smaller text size restored.
        binding.fragmentRenriZoEditCloseImageView.setOnClick {
            this.hideKeyboard()
            this.clearText()
            this.hideCloseIcon()
        }

        binding.fragmentRenriZoEditText.addTextChangedListener(
            TextChangeWatcher({ text ->
                if (text.isNullOrBlank().not()) {
                    this@RenriZoFragment.showCloseIcon()
                }
            }, 1)
        )

        binding.fragmentRenriZoSubmitCommentTextView.setOnClick {
            // The typed text is copied into orderUseCase.commentText before RenriZoListener runs
            // with the clicked view, so the stored value matches what was on screen at submit.
            presenter.orderUseCase.commentText = binding.fragmentRenriZoEditText.text.toString()
            RenriZoListener(this, 2)(it)
        }

        var toolbarBinding = binding.rangeOptionsToolbarContainerView
        setupToolbar(
            toolbarBinding.toolbar,
            R.drawable.ic_arrow_back
        ) { presenter.navigateToOrderProcessing() }
    }

    override fun setCommentText(commentOrder: String) {
        binding!!.fragmentRenriZoEditText.setText(commentOrder)
    }

    override fun hideCloseIcon() {
        val binding = binding!!
        // The icon state and the text size change together: 16 dp while the icon is hidden, 18 dp
        // while it is shown.
        binding.fragmentRenriZoEditCloseImageView.setInvisibleOrGone(true)
        binding.fragmentRenriZoEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    }

    override fun showCloseIcon() {
        val binding = binding!!
        binding.fragmentRenriZoEditCloseImageView.show()
        binding.fragmentRenriZoEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
    }

    override fun hideKeyboard() {
        val binding = binding!!
        binding.fragmentRenriZoEditText.hideKeyboard()
    }

    override fun clearText() {
        val binding = binding!!
        binding.fragmentRenriZoEditText.text.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
