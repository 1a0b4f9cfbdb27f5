/*
 * Builds detail-screen views in code. It makes fixed-width spacers and info cards inflated from
 * detail_info_card, with optional text colours taken from theme attributes through DrawableUtils.
 */
package com.lorsalia.nm.carsharing.views.details.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.lorsalia.nm.carsharing.R
import com.lorsalia.nm.carsharing.utils.DrawableUtils

/** The info cards of the detail screens, and the space between them. */
object DetailUIUtils {
    fun createSpace(context: Context): View = Space(context).apply {
        // Width comes from detail_card_space and height is 1 pixel, so the spacer adds room only
        // along the width.
        layoutParams = LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.detail_card_space), 1)
    }

    /** A card with an icon, a title and a value; the colours are theme attributes. */
    fun createCard(context: Context, icon: Int, title: String, value: String?, titleColor: Int = 0, valueColor: Int = 0): ViewBinding {
        // Inflated without a parent, so the root's layout_ attributes are dropped and the
        // container it joins sets its size.
        val card = LayoutInflater.from(context).inflate(R.layout.detail_info_card, null)
        // Each !! throws if the layout lacks that id.
        card.findViewById<ImageView>(R.id.detailCardIcon)!!.setImageResource(icon)
        card.findViewById<TextView>(R.id.detailCardTitle)!!.color(titleColor).text = title
        card.findViewById<TextView>(R.id.detailCardValue)!!.color(valueColor).text = value
        // ViewBinding has one method, getRoot, so the lambda makes the card the binding's root.
        return ViewBinding { card }
    }

    private fun TextView.color(attr: Int) = apply {
        // An attribute of 0 keeps the layout's colour. Any other attribute must resolve to a
        // colour resource, otherwise getColor fails.
        if (attr != 0) setTextColor(ContextCompat.getColor(context, DrawableUtils.resolveAttribute(context, attr)))
    }
}
