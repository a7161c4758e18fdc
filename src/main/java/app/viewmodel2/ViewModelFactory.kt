/*
 * Builds the album view models from one factory shared across the process. getInstance creates
 * that instance once, using double-checked locking on the @Volatile INSTANCE, and gives it the
 * Application and a new DefaultRepository. Later calls return the same instance and ignore their
 * argument. As a result, every AlbumListViewModel it creates shares that one repository.
 */
package app.viewmodel2

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.offline.album.DefaultRepository
import app.offline.album.Repository
import hik.service.thermalalbum.presentation.AlbumListViewModel
import hik.service.yyrj.thermalalbum.presentation.albumhorizon.AlbumHorizontalViewModel


class ViewModelFactory private constructor(
        private val application: Application,
        private val repository: Repository
) : ViewModelProvider.NewInstanceFactory() {


    /**
     * isAssignableFrom also matches a supertype of a branch's class, so the branches are tried in
     * order. A class that matches neither branch throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel =  when {

            modelClass.isAssignableFrom(AlbumHorizontalViewModel::class.java) ->
                    AlbumHorizontalViewModel()

            modelClass.isAssignableFrom(AlbumListViewModel::class.java) ->
                AlbumListViewModel(application, repository)
            else ->
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return viewModel as T

    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: ViewModelFactory? = null

        fun getInstance(application: Application): ViewModelFactory {
            return INSTANCE ?: synchronized(ViewModelFactory::class.java) {
                INSTANCE ?: ViewModelFactory(application, DefaultRepository()).also { INSTANCE = it }
            }
        }
    }
}
