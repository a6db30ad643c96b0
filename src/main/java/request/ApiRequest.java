package request;

import java.util.Hashtable;

import wms.ChatRequest;

/** A server API call (path relative to the chat server) with its query parameters. */
public class ApiRequest extends ChatRequest {
    public ApiRequest(String path, Hashtable params) {
        super(path, params);
    }
}
