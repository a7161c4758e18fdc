package com.hikvision.thermal.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

/**
 * Binds the app's view model factory as the ViewModelProvider.Factory the fragments receive.
 */
@Module
abstract class AppBindsModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
