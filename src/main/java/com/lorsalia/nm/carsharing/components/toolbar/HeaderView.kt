package com.lorsalia.nm.carsharing.components.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar

/** The toolbar at the top of the app's screens. */
class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialToolbar(context, attrs)
