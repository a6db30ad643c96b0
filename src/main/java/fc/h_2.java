package fc;

import com.google.firebase.firestore.model.i_2;

/** A mutation of one document. */
public class h_2 {
    public final i_2 a;

    public h_2(i_2 key) {
        this.a = key;
    }
}
