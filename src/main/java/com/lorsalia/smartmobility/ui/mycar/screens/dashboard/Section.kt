/*
 * Lists the dashboard's subsections, each with its title string resource; declaration order is the
 * order the cards appear.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.dashboard

import androidx.annotation.StringRes
import com.lorsalia.smartmobility.ui.R

enum class Section(@StringRes val title: Int) {
    STATUS(R.string.mycar_section_status),
    EMERGENCY(R.string.mycar_section_emergency),
    DRIVING(R.string.mycar_section_driving),
    PROTECTION(R.string.mycar_section_protection)
}
