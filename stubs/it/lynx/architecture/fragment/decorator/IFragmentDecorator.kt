// Stand-in for the maker's architecture library (it.lynx.architecture), which no registry serves.
package it.lynx.architecture.fragment.decorator

/** Adds to a fragment's views once they are created. */
interface IFragmentDecorator<B> {
    fun decorate(binding: B)
}
