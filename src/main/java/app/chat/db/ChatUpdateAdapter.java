/*
 * Maps a ZDChat onto Room's update or delete statement for the chats table, picked once by kind.
 * createQuery gives the SQL and bind fills its placeholders from the chat, so bind positions must
 * follow the column order of the matching query exactly. Both statements find the row by the pair
 * of index and sessionId. The update rewrites every column, flattening the actor and attachment
 * objects into prefixed columns.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.zoho.desk.conversation.pojo.ZDActorInfo;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatUpdateAdapter extends EntityDeletionOrUpdateAdapter<ZDChat> {
    public ChatUpdateAdapter(RoomDatabase database,int kind) {
        super(database);
    this.kind = kind;}

    /**
     * Fixed at construction; 0 selects the full-row update and every other value selects the
     * delete by key.
     */
    public final int kind;

    @Override
    public String createQuery() {
switch (kind) {
      case 0:
      // Thirty-six SET placeholders followed by two WHERE placeholders, 38 in all; OR ABORT makes
      // a constraint conflict fail the statement instead of replacing rows.
      return "UPDATE OR ABORT `chats` SET `index` = ?,`sessionId` = ?,`messageId` = ?,`createdTime` "
          + "= ?,`message` = ?,`type` = ?,`direction` = ?,`status` = ?,`layout` = ?,`text` = ?,`info` "
          + "= ?,`zdSentTo` = ?,`value` = ?,`errorMessage` = ?,`isSkipped` = ?,`isClickable` = ?,`isRated` "
          + "= ?,`showSubmitTicket` = ?,`rating` = ?,`skippable` = ?,`showConfirmation` = ?,`submitted` "
          + "= ?,`showLoading` = ?,`externalInfo` = ?,`appId` = ?,`actorInfo_name` = ?,`actorInfo_id` = "
          + "?,`actorInfo_type` = ?,`actorInfo_service` = ?,`actorInfo_photoUrl` = ?,`attachment_name` "
          + "= ?,`attachment_size` = ?,`attachment_type` = ?,`attachment_createdTime` = ?,`attachment_id` "
          + "= ?,`attachment_url` = ? WHERE `index` = ? AND `sessionId` = ?";
      // Any kind other than 0 lands here, deleting the single row that matches the chat's key.
      default:
      return "DELETE FROM `chats` WHERE `index` = ? AND `sessionId` = ?";
    }  }

    @Override
    public void bind(SupportSQLiteStatement stmt, final ZDChat value) {
    switch (kind) {
      case 0:
      // Nullable getters bind SQL NULL when empty rather than passing null to bindString or
      // bindLong; index is bound as an integer and the rest as text.
      if (value.getIndex() == null) {
    stmt.bindNull(1);
} else {
    stmt.bindLong(1, value.getIndex());
}

if (value.getSessionId() == null) {
    stmt.bindNull(2);
} else {
    stmt.bindString(2, value.getSessionId());
}

if (value.getMessageId() == null) {
    stmt.bindNull(3);
} else {
    stmt.bindString(3, value.getMessageId());
}

if (value.getCreatedTime() == null) {
    stmt.bindNull(4);
} else {
    stmt.bindString(4, value.getCreatedTime());
}

if (value.getMessage() == null) {
    stmt.bindNull(5);
} else {
    stmt.bindString(5, value.getMessage());
}

if (value.getType() == null) {
    stmt.bindNull(6);
} else {
    stmt.bindString(6, value.getType());
}

if (value.getDirection() == null) {
    stmt.bindNull(7);
} else {
    stmt.bindString(7, value.getDirection());
}

if (value.getStatus() == null) {
    stmt.bindNull(8);
} else {
    stmt.bindString(8, value.getStatus());
}

if (value.getLayout() == null) {
    stmt.bindNull(9);
} else {
    stmt.bindString(9, value.getLayout());
}

if (value.getText() == null) {
    stmt.bindNull(10);
} else {
    stmt.bindString(10, value.getText());
}

if (value.getInfo() == null) {
    stmt.bindNull(11);
} else {
    stmt.bindString(11, value.getInfo());
}

if (value.getZdSentTo() == null) {
    stmt.bindNull(12);
} else {
    stmt.bindString(12, value.getZdSentTo());
}

if (value.getValue() == null) {
    stmt.bindNull(13);
} else {
    stmt.bindString(13, value.getValue());
}

if (value.getErrorMessage() == null) {
    stmt.bindNull(14);
} else {
    stmt.bindString(14, value.getErrorMessage());
}

// Boolean flags are stored as 1 or 0, so a skipped chat writes 1 at position 15.
final int skipped;
skipped = value.isSkipped() ? 1 : 0;
stmt.bindLong(15, skipped);
final int clickable;
clickable = value.isClickable() ? 1 : 0;
stmt.bindLong(16, clickable);
final int rated;
rated = value.isRated() ? 1 : 0;
stmt.bindLong(17, rated);
final int showSubmitTicket;
showSubmitTicket = value.isShowSubmitTicket() ? 1 : 0;
stmt.bindLong(18, showSubmitTicket);
// Rating is bound directly as a number, with no null branch.
stmt.bindLong(19, value.getRating());
final int skippable;
skippable = value.isSkippable() ? 1 : 0;
stmt.bindLong(20, skippable);
final int showConfirmation;
showConfirmation = value.isShowConfirmation() ? 1 : 0;
stmt.bindLong(21, showConfirmation);
final int submitted;
submitted = value.isSubmitted() ? 1 : 0;
stmt.bindLong(22, submitted);
final int showLoading;
showLoading = value.isShowLoading() ? 1 : 0;
stmt.bindLong(23, showLoading);
if (value.getExternalInfo() == null) {
    stmt.bindNull(24);
} else {
    stmt.bindString(24, value.getExternalInfo());
}

if (value.getAppId() == null) {
    stmt.bindNull(25);
} else {
    stmt.bindString(25, value.getAppId());
}

// Embedded actor fields occupy positions 26 to 30; a chat with no actor binds NULL to all five,
// which clears those columns on update.
final ZDActorInfo actorInfo = value.getActorInfo();
if (actorInfo != null) {
    if (actorInfo.getName() == null) {
        stmt.bindNull(26);
    } else {
        stmt.bindString(26, actorInfo.getName());
    }

    if (actorInfo.getId() == null) {
        stmt.bindNull(27);
    } else {
        stmt.bindString(27, actorInfo.getId());
    }

    if (actorInfo.getType() == null) {
        stmt.bindNull(28);
    } else {
        stmt.bindString(28, actorInfo.getType());
    }

    if (actorInfo.getService() == null) {
        stmt.bindNull(29);
    } else {
        stmt.bindString(29, actorInfo.getService());
    }

    if (actorInfo.getPhotoUrl() == null) {
        stmt.bindNull(30);
    } else {
        stmt.bindString(30, actorInfo.getPhotoUrl());
    }

} else {
    stmt.bindNull(26);
    stmt.bindNull(27);
    stmt.bindNull(28);
    stmt.bindNull(29);
    stmt.bindNull(30);
}

// Attachment fields occupy positions 31 to 36 and follow the same all-NULL rule when the chat has
// no attachment.
final ZDAttachment attachment = value.getAttachment();
if (attachment != null) {
    if (attachment.getName() == null) {
        stmt.bindNull(31);
    } else {
        stmt.bindString(31, attachment.getName());
    }

    if (attachment.getSize() == null) {
        stmt.bindNull(32);
    } else {
        stmt.bindString(32, attachment.getSize());
    }

    if (attachment.getType() == null) {
        stmt.bindNull(33);
    } else {
        stmt.bindString(33, attachment.getType());
    }

    if (attachment.getCreatedTime() == null) {
        stmt.bindNull(34);
    } else {
        stmt.bindString(34, attachment.getCreatedTime());
    }

    if (attachment.getId() == null) {
        stmt.bindNull(35);
    } else {
        stmt.bindString(35, attachment.getId());
    }

    if (attachment.getUrl() == null) {
        stmt.bindNull(36);
    } else {
        stmt.bindString(36, attachment.getUrl());
    }

} else {
    stmt.bindNull(31);
    stmt.bindNull(32);
    stmt.bindNull(33);
    stmt.bindNull(34);
    stmt.bindNull(35);
    stmt.bindNull(36);
}

// Positions 37 and 38 are the WHERE key, bound again from the same index and sessionId. A chat
// with index 5 in session s1 updates the row where index = 5 and sessionId = 's1', and writes the
// same key values back.
if (value.getIndex() == null) {
    stmt.bindNull(37);
} else {
    stmt.bindLong(37, value.getIndex());
}

if (value.getSessionId() == null) {
    stmt.bindNull(38);
} else {
    stmt.bindString(38, value.getSessionId());
}

        break;
      // The delete query has only the two key placeholders, so only index and sessionId are bound,
      // at positions 1 and 2.
      default:
      if (value.getIndex() == null) {
    stmt.bindNull(1);
} else {
    stmt.bindLong(1, value.getIndex());
}

if (value.getSessionId() == null) {
    stmt.bindNull(2);
} else {
    stmt.bindString(2, value.getSessionId());
}

        break;
    }  }
}
