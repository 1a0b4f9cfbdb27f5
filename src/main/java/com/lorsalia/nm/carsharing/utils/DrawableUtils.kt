/*
 * Turns a theme attribute into the resource id it points to, following references. An attribute
 * the theme lacks leaves the fresh TypedValue at resourceId 0.
 */
package com.lorsalia.nm.carsharing.utils

import android.content.Context
import android.util.TypedValue

object DrawableUtils {
    /** The resource that the theme's attribute [attr] points to. */
    fun resolveAttribute(context: Context, attr: Int): Int =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.resourceId
}
