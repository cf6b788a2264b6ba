/*
 * Uniform reply of the endpoints: a code, a message and optional data, built only through the
 * static factories because the constructor is private.
 */
package common;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The reply of every endpoint: a code, a message and the data.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class HttpResponse {
    /**
     * The tests read 200 back for success and 500 for any refused request, with the reason in msg.
     */
    public static final Integer OK = 200;
    public static final Integer Fail = 500;

    private Integer code;
    private String msg;
    private Object data;

    public static HttpResponse ok(String msg) {
        return from(OK, msg, null);
    }

    public static HttpResponse ok(String msg, Object data) {
        return from(OK, msg, data);
    }

    public static HttpResponse failed(String msg) {
        return from(Fail, msg, null);
    }

    public static HttpResponse from(Integer code, String msg, Object data) {
        return new HttpResponse(code, msg, data);
    }
}
