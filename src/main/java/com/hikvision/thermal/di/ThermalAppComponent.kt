/*
 * Root Dagger graph that combines the provider module with the binding modules; it is built by
 * passing in the Application, then used to inject ThermalApp.
 */
package com.hikvision.thermal.di

import android.app.Application
import com.hikvision.thermal.ThermalApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [AppComponent::class,
        AppBindsModule::class,
        AndroidInjectionModule::class]
)
interface ThermalAppComponent {
    fun inject(application: ThermalApp)
    @Component.Builder
    interface Builder {
        // Makes the Application injectable anywhere in the graph.
        @BindsInstance
        fun application(application: Application) : Builder
        fun build(): ThermalAppComponent
    }
}
