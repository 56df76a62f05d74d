package com.gartebex.ui.main

import android.content.SharedPreferences
import app.order.GeneralUseCases
import app.repository.CompositeDataSource
import com.gartebex.ui.common.base.BasePresenter
import events.EventBus

// The members MainPresenter reaches under other names.

fun <T : Any> BasePresenter<*>.subscribe(eventBus: EventBus, eventClass: Class<T>, onEvent: (T) -> Any?) =
    subscribeToEvent(eventBus, eventClass, onEvent)

val CompositeDataSource.preferencesStorage
    get() = preferencesDataSourceImpl

/**
 * Passes the language on unchanged as the acronym.
 */
fun GeneralUseCases.setLanguage(language: String) = setLanguageAcronym(language)

/**
 * Returns the editor, as putBoolean does, so calls can be chained.
 */
fun SharedPreferences.Editor.putBooleanValue(key: String, value: Boolean): SharedPreferences.Editor =
    putBoolean(key, value)

/**
 * ViewPropertyAnimator.translationY takes a Float; an Int offset such as 48 is animated as 48f.
 */
fun android.view.ViewPropertyAnimator.translationY(value: Int): android.view.ViewPropertyAnimator =
    translationY(value.toFloat())

val com.gartebex.ui.main.profileScreen.ProfileFragment.cropImageLauncher
    get() = cropLauncher
