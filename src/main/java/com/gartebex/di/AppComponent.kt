package com.gartebex.di

import com.gartebex.App

import dagger.Component
import dagger.android.AndroidInjector

import javax.inject.Singleton

/**
 * Root component that injects App; its builder declares only build().
 */
@Component
@Singleton
interface AppComponent: AndroidInjector<App> {
    @Component.Builder
    interface Builder {
        fun build(): AppComponent
    }
}
