package screen

import app.state.HomeAction
import beaconmvi.ActionHost
import com.melvinia.beacon.internal.presentation.ui.home.a_2
import com.melvinia.beacon.model.FocusMode
import homeconfig.HomeSection

/** The ask side can't be offered: no message form, no chat, no agents. */
object AskUnavailable : HomeAction

/** The API has no beacon under the configured id. */
object BeaconUnavailable : HomeAction

/** The answers side showing a section other than ask and neutral. */
data class HomeSectionState(val section: HomeSection) : HomeAction

data class AskSectionState(
    val ask: HomeAction,
    val section: HomeSectionState,
    val focusMode: FocusMode,
    val currentTab: a_2,
) : HomeAction

/** Open the home screen on a tab. */
data class OpenHomeTab(val signature: String?, val homeTab: a_2?) : ActionHost

/** Render the home screen again from the loaded config. */
object ResetHome : ActionHost
