package app.chat.request;

import java.util.Hashtable;

/** A request of parameters alone, sent to the chat server's base address over the session. */
public class ParamsRequest extends wms.ChatRequest {
    public ParamsRequest(Hashtable params) {
        super("", params);
    }
}
