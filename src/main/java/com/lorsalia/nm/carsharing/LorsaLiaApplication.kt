/*
 * Creates the repository component once the Application exists, then starts loading startup data
 * in the background without waiting for it.
 */
package com.lorsalia.nm.carsharing

import android.app.Application
import com.lorsalia.nm.carsharing.di.RepositoryComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

open class LorsaLiaApplication : Application() {
    lateinit var repositoryComponent: RepositoryComponent

    /** Loads the backend's settings and dictionary into the database, at start. */
    lateinit var startup: Job

    override fun onCreate() {
        super.onCreate()
        // This must come before the launch below, since the coroutine reads repositoryComponent;
        // both properties are lateinit and throw if read before onCreate.
        repositoryComponent = RepositoryComponent(this, backendBaseUrl())
        startup = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { repositoryComponent.loadStartupData() }
    }

    /** The backend, from the base-URL setting. */
    protected open fun backendBaseUrl(): HttpUrl = getString(R.string.backend_base_url).toHttpUrl()
}
