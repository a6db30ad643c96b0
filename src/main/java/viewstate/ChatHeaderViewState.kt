package viewstate

import android.os.Parcel
import android.os.Parcelable
import auth.credential.ParcelableCreator
import chatmodel.AssignedAgent
import model.AgentList
import status.HeaderStatus

/** The chat header's state: its status, title and subtitle, the team's agents and the assigned agent. */
data class ChatHeaderViewState(
    val status: HeaderStatus,
    val title: String,
    val subtitle1: String,
    val agents: AgentList?,
    val assignedAgent: AssignedAgent?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** In the order ParcelableCreator reads it back. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status.name)
        out.writeString(title)
        out.writeString(subtitle1)
        out.writeSerializable(agents)
        out.writeSerializable(assignedAgent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatHeaderViewState> = ParcelableCreator(26) as Parcelable.Creator<ChatHeaderViewState>
    }
}
