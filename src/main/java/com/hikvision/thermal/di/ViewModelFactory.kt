/*
 * Builds ViewModels from a Dagger map of providers keyed by class, serving as the
 * ViewModelProvider factory.
 */
package com.hikvision.thermal.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * Example: requesting a base class with no key of its own returns whichever subclass entry the
     * map iterates first.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact match first, otherwise the first registered subclass of the requested type
        val vmc = creators[modelClass] ?:
        creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }
            ?.value ?: throw IllegalArgumentException("unknown model class $modelClass")

        try {
            return vmc.get() as T
        } catch (e: Exception) {
            // Provider failures surface to callers wrapped as RuntimeException.
            throw RuntimeException(e)
        }
    }
}
