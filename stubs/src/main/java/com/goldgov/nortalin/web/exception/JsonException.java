// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.web.exception;

/**
 * A failure whose data, code and message become the response body.
 */
public class JsonException extends Exception {

    private final Object data;

    private final Integer code;

    public JsonException(Object data, Integer code, String message) {
        super(message);
        this.data = data;
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public Integer getCode() {
        return code;
    }
}
