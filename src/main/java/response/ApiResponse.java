package response;

/** The answer to a ChatRequest: the HTTP status and the parsed body. */
public class ApiResponse {
    public final int code;
    public final Object content;

    public ApiResponse(int code, Object content) {
        this.code = code;
        this.content = content;
    }
}
