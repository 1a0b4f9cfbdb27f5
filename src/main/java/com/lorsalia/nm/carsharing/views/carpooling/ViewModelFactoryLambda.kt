/*
 * Wraps a ComponentActivity as a zero-argument function that returns its default ViewModel
 * factory, read again on every invocation.
 */
package com.lorsalia.nm.carsharing.views.carpooling

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory
class ViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
