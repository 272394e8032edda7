// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.web.json;

/**
 * Response body: a code, a message and the data.
 */
public class JsonObject {

    public static final JsonObject SUCCESS = new JsonObject(null, 0, "success");

    public static final JsonObject FAIL = new JsonObject(null, -1, "fail");

    private Integer code;

    private String message;

    private Object data;

    public JsonObject() {
        this(null);
    }

    public JsonObject(Object data) {
        this(data, SUCCESS.getCode(), SUCCESS.getMessage());
    }

    public JsonObject(Object data, Integer code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }
}
