// Stand-in for the maker's connect library's graphics components, which no registry serves.
package it.lynx.connect.graphics.components.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LinkTitleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
