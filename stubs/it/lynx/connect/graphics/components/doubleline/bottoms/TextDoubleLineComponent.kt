// Stand-in for the maker's connect library's graphics components, which no registry serves.
package it.lynx.connect.graphics.components.doubleline.bottoms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TextDoubleLineComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
