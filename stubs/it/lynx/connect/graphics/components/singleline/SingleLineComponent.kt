// Stand-in for the maker's connect library's graphics components, which no registry serves: the
// rows of the booking detail, as plain layouts.
package it.lynx.connect.graphics.components.singleline

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SingleLineComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
