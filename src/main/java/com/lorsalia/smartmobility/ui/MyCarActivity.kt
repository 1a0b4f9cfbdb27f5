/*
 * Only sets mycar_activity as its content; it keeps no state or view model of its own.
 */
package com.lorsalia.smartmobility.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the MyCar navigation graph, starting on the dashboard. */
class MyCarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mycar_activity)
    }
}
