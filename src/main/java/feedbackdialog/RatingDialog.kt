package feedbackdialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.melvinia.beacon.ui.R

/** After a "no" to an article: keep searching, or talk to us. */
class RatingDialog(context: Context) : Dialog(context) {

    class Binding(val root: View) {
        val searchCard: View = root.requireViewById<View>(R.id.searchCard)
        val talkCard: View = root.requireViewById<View>(R.id.talkCard)
    }

    val binding = Binding(LayoutInflater.from(context).inflate(R.layout.hs_beacon_dialog_rating, null))

    init {
        setContentView(binding.root)
    }
}
