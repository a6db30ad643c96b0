package wms;

import java.util.Hashtable;

/**
 * A request sent to the chat server over the connected session (see ChatSession.execute): the
 * path and parameters, the headers and who hears the answer.
 */
public class ChatRequest {
    public final String path;
    public final Hashtable params;
    public final Hashtable<String, String> headers = new Hashtable<>();
    public String method = "POST";
    public Object listener;

    public ChatRequest(String path, Hashtable params) {
        this.path = path;
        this.params = params;
    }

    public void addHeader(String name, String value) throws request.ApiException, app.error.SimpleTextException {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }
}
