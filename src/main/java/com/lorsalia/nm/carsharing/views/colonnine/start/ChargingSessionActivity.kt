/*
 * Shows a charge point's connector codes in a plain text view made in code.
 */
package com.lorsalia.nm.carsharing.views.colonnine.start

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorsalia.nm.carsharing.beans.v3.ColonninaArguments

/** Shows the connector codes of the charge point it is given in COLONNINA_ARGUMENTS. */
class ChargingSessionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast throws on a missing extra or one of another type.
        val arguments = intent.getSerializableExtra("COLONNINA_ARGUMENTS") as ColonninaArguments
        // Codes are joined with ", " and a null code becomes empty, so codes A and null give "A,
        // ". A null station or connector list leaves the text empty.
        setContentView(TextView(this).apply { text = arguments.chargingStationSelected?.connectors?.joinToString { it.connectorCode.orEmpty() } })
    }
}
