package com.gartebex.client.by7204.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of fragment_bonuses_typevip_tab_history: the month's bar chart, the month title with
 * its previous/next buttons and arrows, the info icon and the transaction list.
 */
public final class FragmentBonusesTypevipTabHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BarChart galveTraBarChart;

  public final View galveTraButtonNextMonth;

  public final View galveTraButtonPreviousMonth;

  public final ImageView galveTraInfoImageView;

  public final ImageView galveTraNextMonth;

  public final ImageView galveTraPreviousMonth;

  public final TextView galveTraTextViewMonth;

  public final RecyclerView galveTraTransactionRecyclerView;

  public FragmentBonusesTypevipTabHistoryBinding(ConstraintLayout rootView, BarChart galveTraBarChart, View galveTraButtonNextMonth, View galveTraButtonPreviousMonth, ImageView galveTraInfoImageView, ImageView galveTraNextMonth, ImageView galveTraPreviousMonth, TextView galveTraTextViewMonth, RecyclerView galveTraTransactionRecyclerView) {
    this.rootView = rootView;
    this.galveTraBarChart = galveTraBarChart;
    this.galveTraButtonNextMonth = galveTraButtonNextMonth;
    this.galveTraButtonPreviousMonth = galveTraButtonPreviousMonth;
    this.galveTraInfoImageView = galveTraInfoImageView;
    this.galveTraNextMonth = galveTraNextMonth;
    this.galveTraPreviousMonth = galveTraPreviousMonth;
    this.galveTraTextViewMonth = galveTraTextViewMonth;
    this.galveTraTransactionRecyclerView = galveTraTransactionRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
