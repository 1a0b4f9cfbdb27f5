// Stand-in for the maker's architecture library (it.lynx.architecture), which no registry serves.
package it.lynx.architecture.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import it.lynx.networking.Result

/**
 * Passes every Result of [source] on to [target], until the first one that is no longer LOADING.
 */
fun <T> bindObserver(viewModel: ViewModel, target: MediatorLiveData<Result<T>>, source: LiveData<Result<T>>) {
    target.addSource(source) {
        target.value = it
        if (it.status != Result.Status.LOADING) target.removeSource(source)
    }
}
