package com.melvinia.beacon.internal.presentation.ui.conversations

import android.view.LayoutInflater
import android.view.ViewGroup
import app.article2.ArticleItemDiffCallback
import app.conversations.preview.ConversationPreviewViewHolder
import app.dispatch4.ChatHeaderStrings
import beacon.ui.list.BaseListAdapter
import beacon.ui.list.ItemViewHolder
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.ui.R

/** The conversations list: one preview card per conversation. */
class ConversationsAdapter(
    private val stringResolver: ChatHeaderStrings,
    itemClick: (ConversationPreviewApi) -> Unit,
) : BaseListAdapter(ArticleItemDiffCallback(3), itemClick) {

    override fun createItemViewHolder(viewType: Int, viewGroup: ViewGroup): ItemViewHolder =
        ConversationPreviewViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.hs_beacon_item_conversation_preview, viewGroup, false),
            stringResolver,
        )
}
