// Stand-in for the maker's architecture library (it.lynx.architecture), which no registry serves:
// a fragment that shows its data binding and sets itself up in initView.
package it.lynx.architecture.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import it.lynx.architecture.activity.BaseActivity
import it.lynx.architecture.fragment.decorator.IFragmentDecorator

abstract class BaseFragment<App : Application, B : ViewDataBinding> : Fragment() {
    lateinit var binding: B

    abstract val viewModel: ViewModel

    val baseActivity: BaseActivity<*, *> get() = requireActivity() as BaseActivity<*, *>

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initView()

    /** A background resource for the fragment's root, or 0 for none. */
    abstract fun getFragmentBackground(): Int

    abstract fun getFragmentDecorator(): IFragmentDecorator<B>?

    /** Whether the activity should go on with its own back handling. */
    open fun onBackPressed(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding(inflater, container)
        if (getFragmentBackground() != 0) binding.root.setBackgroundResource(getFragmentBackground())
        getFragmentDecorator()?.decorate(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /** Dims the fragment while it loads. */
    fun setLoading(loading: Boolean) {
        binding.root.alpha = if (loading) 0.5f else 1f
    }

}
