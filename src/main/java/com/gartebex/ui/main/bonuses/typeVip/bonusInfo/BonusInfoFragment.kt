/*
 * Shows the bonus info screen: a toolbar with a white back arrow over a horizontal list of
 * BonusInfoAdapter pages that snaps page by page, with a page indicator and a divider between
 * items. The view binding exists only between onCreateView and onDestroyView, and onViewCreated
 * wires the list through it. The presenter is injected and bound by Moxy but receives no calls
 * here.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import bonusinfo.BonusInfoAdapter
import bonusinfo.BonusInfoSnapHelper
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentBonusesInfoBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

class BonusInfoFragment: BaseFragment(), BonusInfoView {

    /**
     * Non-null only from onCreateView until onDestroyView; the binding!! in onViewCreated depends
     * on onCreateView having run first.
     */
    var binding: FragmentBonusesInfoBinding? = null

    private val layoutId: Int = R.layout.fragment_bonuses_info

    @Inject
    @InjectPresenter
    lateinit var presenter: BonusInfoPresenter

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBonusesInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // outlives its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(
            toolbar,
            R.drawable.ic_arrow_back_white,
            { isNavigationEnabled() }
        )

        binding!!.run {
            bonusInfoRecycler.apply {
                removeAllViews()
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = BonusInfoAdapter()
            }
            // Runs after the layout manager and adapter are assigned, so the indicator and snap
            // helper attach to the finished horizontal list.
            bonusInfoIndicator.attachToPager(bonusInfoRecycler, RecyclerViewAttacher())
            BonusInfoSnapHelper().attachToRecyclerView(bonusInfoRecycler)
            val decoration = DividerItemDecoration(bonusInfoRecycler.context, DividerItemDecoration.HORIZONTAL)
            // getDrawable can return null; in that case no divider is added at all.
            ContextCompat.getDrawable(bonusInfoRecycler.context, R.drawable.bonus_info_selector)?.let {
                decoration.setDrawable(it)
                bonusInfoRecycler.addItemDecoration(decoration)
            }
        }
    }
}
