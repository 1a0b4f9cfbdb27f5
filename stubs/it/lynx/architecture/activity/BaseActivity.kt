// Stand-in for the maker's architecture library (it.lynx.architecture), which no registry serves:
// an activity that shows its view binding and lets its fragments handle back first.
package it.lynx.architecture.activity

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import it.lynx.architecture.fragment.BaseFragment

abstract class BaseActivity<App : Application, B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    @Suppress("UNCHECKED_CAST")
    val app: App get() = application as App

    abstract fun createViewBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding(layoutInflater)
        setContentView(binding.root)
    }

    /** The newest BaseFragment shown decides whether back goes on to the activity. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.fragments.lastOrNull { it is BaseFragment<*, *> && it.isVisible } as BaseFragment<*, *>?
        if (fragment?.onBackPressed() != false) super.onBackPressed()
    }
}
