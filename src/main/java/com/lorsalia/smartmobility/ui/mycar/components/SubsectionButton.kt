package com.lorsalia.smartmobility.ui.mycar.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The button that opens one subsection of a MyCar screen. */
class SubsectionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialButton(context, attrs)
