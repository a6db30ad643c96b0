/*
 * Binds entity objects to Room INSERT OR REPLACE statements for four tables, with one adapter
 * class serving all of them. The kind chosen at construction picks both the SQL from createQuery
 * and the branch of bind that fills its parameters, so the two switches must stay in step. Kind 0
 * writes chats, 1 writes layout, 2 writes ZDTimeZoneEntity, and any other value writes
 * ZDLabelEntity. Room compiles the statement from createQuery and calls bind once for each object
 * passed to insert.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.zoho.desk.conversation.database.ZDLabelEntity;
import com.zoho.desk.conversation.database.ZDTimeZoneEntity;
import com.zoho.desk.conversation.pojo.ZDActorInfo;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * The table selector, fixed at construction. ChatDaoImpl passes 0 to 3, and every value above
     * 2 falls to the label branch.
     */
    public final int kind;

    @Override 
    public final void bind(SupportSQLiteStatement statement, Object object) {
        switch (kind) {
            case 0:
                ZDChat chat = (ZDChat) object;
                // Nullable fields are bound as NULL instead of being unboxed, which would throw on
                // a null index.
                if (chat.getIndex() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, chat.getIndex().longValue());
                }
                if (chat.getSessionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, chat.getSessionId());
                }
                if (chat.getMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, chat.getMessageId());
                }
                if (chat.getCreatedTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, chat.getCreatedTime());
                }
                if (chat.getMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, chat.getMessage());
                }
                if (chat.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, chat.getType());
                }
                if (chat.getDirection() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, chat.getDirection());
                }
                if (chat.getStatus() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, chat.getStatus());
                }
                if (chat.getLayout() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, chat.getLayout());
                }
                if (chat.getText() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, chat.getText());
                }
                if (chat.getInfo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, chat.getInfo());
                }
                if (chat.getZdSentTo() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, chat.getZdSentTo());
                }
                if (chat.getValue() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, chat.getValue());
                }
                if (chat.getErrorMessage() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, chat.getErrorMessage());
                }
                // SQLite has no boolean type, so each flag is stored as 1 or 0. For example, a
                // skipped chat writes 1 into isSkipped.
                statement.bindLong(15, chat.isSkipped() ? 1L : 0L);
                statement.bindLong(16, chat.isClickable() ? 1L : 0L);
                statement.bindLong(17, chat.isRated() ? 1L : 0L);
                statement.bindLong(18, chat.isShowSubmitTicket() ? 1L : 0L);
                // The rating is bound as a long in the rating column, which sits between
                // showSubmitTicket and skippable in the column list.
                statement.bindLong(19, chat.getRating());
                statement.bindLong(20, chat.isSkippable() ? 1L : 0L);
                statement.bindLong(21, chat.isShowConfirmation() ? 1L : 0L);
                statement.bindLong(22, chat.isSubmitted() ? 1L : 0L);
                statement.bindLong(23, chat.isShowLoading() ? 1L : 0L);
                if (chat.getExternalInfo() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, chat.getExternalInfo());
                }
                if (chat.getAppId() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, chat.getAppId());
                }
                // The actor object is flattened into the five actorInfo_ columns. A null actor
                // fills all five with NULL, so no value from an earlier row is left in the reused
                // statement.
                ZDActorInfo actorInfo = chat.getActorInfo();
                if (actorInfo != null) {
                    if (actorInfo.getName() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, actorInfo.getName());
                    }
                    if (actorInfo.getId() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, actorInfo.getId());
                    }
                    if (actorInfo.getType() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, actorInfo.getType());
                    }
                    if (actorInfo.getService() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, actorInfo.getService());
                    }
                    if (actorInfo.getPhotoUrl() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, actorInfo.getPhotoUrl());
                    }
                } else {
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                }
                // The attachment is flattened into the six attachment_ columns, numbered 31 to 36.
                ZDAttachment attachment = chat.getAttachment();
                if (attachment != null) {
                    if (attachment.getName() == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, attachment.getName());
                    }
                    if (attachment.getSize() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, attachment.getSize());
                    }
                    if (attachment.getType() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, attachment.getType());
                    }
                    if (attachment.getCreatedTime() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, attachment.getCreatedTime());
                    }
                    if (attachment.getId() == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, attachment.getId());
                    }
                    if (attachment.getUrl() == null) {
                        statement.bindNull(36);
                        // Returning here keeps the NULL fallback below from overwriting the
                        // attachment values just bound.
                        return;
                    } else {
                        statement.bindString(36, attachment.getUrl());
                        return;
                    }
                }
                // Reached only when the chat has no attachment, and clears all six attachment
                // columns.
                statement.bindNull(31);
                statement.bindNull(32);
                statement.bindNull(33);
                statement.bindNull(34);
                statement.bindNull(35);
                statement.bindNull(36);
                return;
            case 1:
                // Eight parameters in the layout column order. The layout's messageId is the key
                // that fillLayouts groups rows by.
                ZDLayoutDetail layout = (ZDLayoutDetail) object;
                if (layout.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, layout.getId());
                }
                if (layout.getMessageId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, layout.getMessageId());
                }
                if (layout.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, layout.getType());
                }
                statement.bindLong(4, layout.getRowIndex());
                if (layout.getArrangement() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, layout.getArrangement());
                }
                if (layout.getContent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, layout.getContent());
                }
                if (layout.getValue() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, layout.getValue());
                }
                // The selection flag is stored as 1 or 0, and fillLayouts reads any nonzero value
                // back as true.
                statement.bindLong(8, layout.isSelected() ? 1L : 0L);
                return;
            case 2:
                // A single column, so each entity in the list becomes its own row.
                ZDTimeZoneEntity timeZone = (ZDTimeZoneEntity) object;
                if (timeZone.getTimeZones() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, timeZone.getTimeZones());
                }
                return;
            // The default branch covers every kind other than 0, 1 and 2, so any unknown kind is
            // treated as a label and cast to ZDLabelEntity.
            default:
                ZDLabelEntity label = (ZDLabelEntity) object;
                if (label.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, label.getKey());
                }
                if (label.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label.getValue());
                }
                return;
        }
    }

    /**
     * The kind must be set before Room asks for createQuery, since both switches read it.
     */
    public ChatEntityInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override 
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Thirty-six columns and thirty-six placeholders, matching bind's parameters 1 to
                // 36 for kind 0.
                return "INSERT OR REPLACE INTO `chats`(`index`,`sessionId`,`messageId`,`createdTime`,`message`,`type`,`direction`,`status`,`layout`,`text`,`info`,`zdSentTo`,`value`,`errorMessage`,`isSkipped`,`isClickable`,`isRated`,`showSubmitTicket`,`rating`,`skippable`,`showConfirmation`,`submitted`,`showLoading`,`externalInfo`,`appId`,`actorInfo_name`,`actorInfo_id`,`actorInfo_type`,`actorInfo_service`,`actorInfo_photoUrl`,`attachment_name`,`attachment_size`,`attachment_type`,`attachment_createdTime`,`attachment_id`,`attachment_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `layout`(`id`,`messageId`,`type`,`rowIndex`,`arrangement`,`content`,`value`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
            case 2:
                // INSERT OR REPLACE lets a row whose key already exists be overwritten instead of
                // failing.
                return "INSERT OR REPLACE INTO `ZDTimeZoneEntity`(`timeZones`) VALUES (?)";
            default:
                // The label query is also the default, matching the default branch of bind.
                return "INSERT OR REPLACE INTO `ZDLabelEntity`(`key`,`value`) VALUES (?,?)";
        }
    }
}
