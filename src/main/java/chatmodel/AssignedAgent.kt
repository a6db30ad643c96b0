package chatmodel

import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import java.io.Serializable

/** The agent a chat is assigned to. */
data class AssignedAgent(
    val id: Long?,
    val type: AuthorType,
    val name: String?,
    val initials: String?,
    val photo: String?,
) : Serializable {
    val avatar: String? get() = photo
}
