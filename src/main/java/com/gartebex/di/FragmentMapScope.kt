package com.gartebex.di

import kotlin.annotation.AnnotationRetention

import javax.inject.Scope

/**
 * Scope annotation for DI.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentMapScope
