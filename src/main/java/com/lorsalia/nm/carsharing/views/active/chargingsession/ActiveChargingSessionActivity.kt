/*
 * Displays one charging session as plain text in a view built in code, without a layout file.
 */
package com.lorsalia.nm.carsharing.views.active.chargingsession

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorsalia.nm.carsharing.beans.ActiveChargingSessionBean

/** Shows the id and connector code of the charging session it is given in CHARGING_SESSION_BEAN. */
class ActiveChargingSessionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked, so an absent extra or one of another type throws and the screen
        // never shows.
        val session = intent.getSerializableExtra("CHARGING_SESSION_BEAN") as ActiveChargingSessionBean
        // A null connector code becomes empty: session 42 without a code shows "42 ".
        setContentView(TextView(this).apply { text = "${session.sessionId} ${session.connectorCode.orEmpty()}" })
    }
}
