package com.ralrenex.analytics.analytic

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralrenex.analytics.R

/**
 * Debug screen that shows whether Flurry is enabled, as green or red text driven by a boolean
 * resource, along with the AppMetrica and Fenteno key strings. All values come from resources, so
 * the screen reflects the build's configuration rather than anything set at runtime.
 */
class DebugAnalayticsActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_debug_analytics)

    // The cast throws if the view is missing or is not a TextView, and the two lines below throw
    // on null.
    val flurryStatus=findViewById<View>(R.id.flurry_status_val) as TextView
    val apppMetricaApiKey=findViewById<TextView>(R.id.apppMetricaApiKeyValue)!!
    val fentenoApiKey=findViewById<TextView>(R.id.fentenoKeyValue)!!
    val zohoApiKey=findViewById<TextView>(R.id.zohoKeyValue)


    if(resources.getBoolean(R.bool.flurry_enabled)){
      flurryStatus.text="enabled"
      flurryStatus.setTextColor(resources.getColor(R.color.green))
    }else{
      flurryStatus.text="disabled"
      flurryStatus.setTextColor(resources.getColor(R.color.red))
    }

    apppMetricaApiKey.text=resources.getString(R.string.app_metrica_key)
    fentenoApiKey.text=resources.getString(R.string.fenteno_api_key)


  }

  override fun onDestroy() {
    // Logs before calling super, so the message is written while the activity is still being
    // destroyed.
    Log.d("DebugAnalayticsActivity","on destory")
    super.onDestroy()
  }

  override fun onBackPressed() {
    super.onBackPressed()
  }
}
