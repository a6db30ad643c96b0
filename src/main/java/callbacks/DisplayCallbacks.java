package callbacks;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType;

/** Told what happened to a shown in-app message: seen (a), dismissed and how (e). */
public interface DisplayCallbacks {
    void a();

    void e(FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType type);
}
