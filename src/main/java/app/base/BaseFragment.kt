/*
 * Base class for Moxy MVP fragments that get Dagger Android injection and inflate a layout chosen
 * by the subclass. Injection runs in onAttach before the superclass call, so @Inject fields are
 * filled before any later lifecycle callback. androidInjector then gives child fragments the same
 * injected dispatcher. Subclasses supply getLayoutId, and setupToolbar turns a Toolbar into the
 * host activity's action bar.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import dagger.android.support.AndroidSupportInjection as TasksHelper

import javax.inject.Inject

import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    open fun isNavigationEnabled(): Boolean = false

    abstract fun getLayoutId(): Int

    open val dispatchEnabled: Boolean = true

    /**
     * Final, so child fragments always get the dispatcher filled in by onAttach. Calling this
     * before attach throws UninitializedPropertyAccessException.
     */
    final override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    final override fun onAttach(context: Context) {
        // Final and placed before super.onAttach, so no subclass can skip injection or run code
        // before it.
        TasksHelper.inject(this)
        super.onAttach(context)
    }

    open fun showEmptyState2 () {
        isNavigationEnabled()
    }

    /**
     * Requires the host activity to be an AppCompatActivity; any other host throws
     * ClassCastException here.
     */
    // Its own JVM name: screens declare a Toolbar.setupToolbar(Int, OnClickListener) helper of the same signature.
    @JvmName("setupToolbarView")
    fun setupToolbar(toolbarView: Toolbar, imageResId: Int, listener: View.OnClickListener) {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbarView)
        val actionBar = activity.supportActionBar
        // The title is hidden; imageResId is the navigation icon.
        actionBar?.setDisplayShowTitleEnabled(false)
        toolbarView.setNavigationIcon(imageResId)
        toolbarView.setNavigationOnClickListener(listener)
    }
}
