package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.zoho.desk.conversation.database.ZDLabelEntity;
import com.zoho.desk.conversation.database.ZDTimeZoneEntity;
import com.zoho.desk.conversation.pojo.ZDActorInfo;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;

import z1.j_2;

/**
 * One adapter serves four tables, chosen by kind: 0 is `chats`, 1 is `layout`, 2 is
 * `ZDTimeZoneEntity`, and any other value is `ZDLabelEntity`. bind and createQuery switch on the
 * same kind, so their cases must stay paired.
 */
public final class ChatEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Set once in the constructor; a single instance always writes to the same table.
     */
    public final int kind;

    @Override 
    public final void bind(j_2 statement, Object object) {
        switch (kind) {
            // Every one of the 36 positions gets a call on every path, including the nulls. A
            // statement reused for a list of rows therefore never keeps an earlier row's value at
            // some position.
            case 0:
                ZDChat chat = (ZDChat) object;
                if (chat.getIndex() == null) {
                    statement.p(1);
                } else {
                    statement.g(1, chat.getIndex().longValue());
                }
                if (chat.getSessionId() == null) {
                    statement.p(2);
                } else {
                    statement.d(2, chat.getSessionId());
                }
                if (chat.getMessageId() == null) {
                    statement.p(3);
                } else {
                    statement.d(3, chat.getMessageId());
                }
                if (chat.getCreatedTime() == null) {
                    statement.p(4);
                } else {
                    statement.d(4, chat.getCreatedTime());
                }
                if (chat.getMessage() == null) {
                    statement.p(5);
                } else {
                    statement.d(5, chat.getMessage());
                }
                if (chat.getType() == null) {
                    statement.p(6);
                } else {
                    statement.d(6, chat.getType());
                }
                if (chat.getDirection() == null) {
                    statement.p(7);
                } else {
                    statement.d(7, chat.getDirection());
                }
                if (chat.getStatus() == null) {
                    statement.p(8);
                } else {
                    statement.d(8, chat.getStatus());
                }
                if (chat.getLayout() == null) {
                    statement.p(9);
                } else {
                    statement.d(9, chat.getLayout());
                }
                if (chat.getText() == null) {
                    statement.p(10);
                } else {
                    statement.d(10, chat.getText());
                }
                if (chat.getInfo() == null) {
                    statement.p(11);
                } else {
                    statement.d(11, chat.getInfo());
                }
                if (chat.getZdSentTo() == null) {
                    statement.p(12);
                } else {
                    statement.d(12, chat.getZdSentTo());
                }
                if (chat.getValue() == null) {
                    statement.p(13);
                } else {
                    statement.d(13, chat.getValue());
                }
                if (chat.getErrorMessage() == null) {
                    statement.p(14);
                } else {
                    statement.d(14, chat.getErrorMessage());
                }
                // Booleans are stored as 1 or 0. Readers treat any nonzero value as true.
                statement.g(15, chat.isSkipped() ? 1L : 0L);
                statement.g(16, chat.isClickable() ? 1L : 0L);
                statement.g(17, chat.isRated() ? 1L : 0L);
                statement.g(18, chat.isShowSubmitTicket() ? 1L : 0L);
                statement.g(19, chat.getRating());
                statement.g(20, chat.isSkippable() ? 1L : 0L);
                statement.g(21, chat.isShowConfirmation() ? 1L : 0L);
                statement.g(22, chat.isSubmitted() ? 1L : 0L);
                statement.g(23, chat.isShowLoading() ? 1L : 0L);
                if (chat.getExternalInfo() == null) {
                    statement.p(24);
                } else {
                    statement.d(24, chat.getExternalInfo());
                }
                if (chat.getAppId() == null) {
                    statement.p(25);
                } else {
                    statement.d(25, chat.getAppId());
                }
                // The embedded actor info is flattened into columns 26 to 30. When it is absent,
                // all five columns take the null-path call instead.
                ZDActorInfo actorInfo = chat.getActorInfo();
                if (actorInfo != null) {
                    if (actorInfo.getName() == null) {
                        statement.p(26);
                    } else {
                        statement.d(26, actorInfo.getName());
                    }
                    if (actorInfo.getId() == null) {
                        statement.p(27);
                    } else {
                        statement.d(27, actorInfo.getId());
                    }
                    if (actorInfo.getType() == null) {
                        statement.p(28);
                    } else {
                        statement.d(28, actorInfo.getType());
                    }
                    if (actorInfo.getService() == null) {
                        statement.p(29);
                    } else {
                        statement.d(29, actorInfo.getService());
                    }
                    if (actorInfo.getPhotoUrl() == null) {
                        statement.p(30);
                    } else {
                        statement.d(30, actorInfo.getPhotoUrl());
                    }
                } else {
                    statement.p(26);
                    statement.p(27);
                    statement.p(28);
                    statement.p(29);
                    statement.p(30);
                }
                // Attachment fields fill columns 31 to 36. Both URL branches return, so the block
                // after this if only runs when there is no attachment. Removing those returns
                // would overwrite the attachment columns.
                ZDAttachment attachment = chat.getAttachment();
                if (attachment != null) {
                    if (attachment.getName() == null) {
                        statement.p(31);
                    } else {
                        statement.d(31, attachment.getName());
                    }
                    if (attachment.getSize() == null) {
                        statement.p(32);
                    } else {
                        statement.d(32, attachment.getSize());
                    }
                    if (attachment.getType() == null) {
                        statement.p(33);
                    } else {
                        statement.d(33, attachment.getType());
                    }
                    if (attachment.getCreatedTime() == null) {
                        statement.p(34);
                    } else {
                        statement.d(34, attachment.getCreatedTime());
                    }
                    if (attachment.getId() == null) {
                        statement.p(35);
                    } else {
                        statement.d(35, attachment.getId());
                    }
                    if (attachment.getUrl() == null) {
                        statement.p(36);
                        return;
                    } else {
                        statement.d(36, attachment.getUrl());
                        return;
                    }
                }
                statement.p(31);
                statement.p(32);
                statement.p(33);
                statement.p(34);
                statement.p(35);
                statement.p(36);
                return;
            // The eight layout columns; isSelected follows the same 1/0 rule as the chat flags.
            case 1:
                ZDLayoutDetail layout = (ZDLayoutDetail) object;
                if (layout.getId() == null) {
                    statement.p(1);
                } else {
                    statement.d(1, layout.getId());
                }
                if (layout.getMessageId() == null) {
                    statement.p(2);
                } else {
                    statement.d(2, layout.getMessageId());
                }
                if (layout.getType() == null) {
                    statement.p(3);
                } else {
                    statement.d(3, layout.getType());
                }
                statement.g(4, layout.getRowIndex());
                if (layout.getArrangement() == null) {
                    statement.p(5);
                } else {
                    statement.d(5, layout.getArrangement());
                }
                if (layout.getContent() == null) {
                    statement.p(6);
                } else {
                    statement.d(6, layout.getContent());
                }
                if (layout.getValue() == null) {
                    statement.p(7);
                } else {
                    statement.d(7, layout.getValue());
                }
                statement.g(8, layout.isSelected() ? 1L : 0L);
                return;
            case 2:
                ZDTimeZoneEntity timeZone = (ZDTimeZoneEntity) object;
                if (timeZone.getTimeZones() == null) {
                    statement.p(1);
                } else {
                    statement.d(1, timeZone.getTimeZones());
                }
                return;
            // Any kind other than 0, 1 or 2 lands here and casts to ZDLabelEntity. A wrong object
            // type fails at this cast.
            default:
                ZDLabelEntity label = (ZDLabelEntity) object;
                if (label.getKey() == null) {
                    statement.p(1);
                } else {
                    statement.d(1, label.getKey());
                }
                if (label.getValue() == null) {
                    statement.p(2);
                } else {
                    statement.d(2, label.getValue());
                }
                return;
        }
    }

    /**
     * The kind must be 0 to 3 in practice; other values behave as the label table.
     */
    public ChatEntityInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override 
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Column count and placeholder count are both 36 and must match bind. With OR
                // REPLACE, a row that conflicts on a unique key replaces the stored row rather
                // than failing the insert.
                return "INSERT OR REPLACE INTO `chats`(`index`,`sessionId`,`messageId`,`createdTime`,`message`,`type`,`direction`,`status`,`layout`,`text`,`info`,`zdSentTo`,`value`,`errorMessage`,`isSkipped`,`isClickable`,`isRated`,`showSubmitTicket`,`rating`,`skippable`,`showConfirmation`,`submitted`,`showLoading`,`externalInfo`,`appId`,`actorInfo_name`,`actorInfo_id`,`actorInfo_type`,`actorInfo_service`,`actorInfo_photoUrl`,`attachment_name`,`attachment_size`,`attachment_type`,`attachment_createdTime`,`attachment_id`,`attachment_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `layout`(`id`,`messageId`,`type`,`rowIndex`,`arrangement`,`content`,`value`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `ZDTimeZoneEntity`(`timeZones`) VALUES (?)";
            default:
                return "INSERT OR REPLACE INTO `ZDLabelEntity`(`key`,`value`) VALUES (?,?)";
        }
    }
}
