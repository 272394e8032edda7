// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameter map of a query: ParamMap.create(key, value).set(key, value).toMap().
 */
public class ParamMap {

    private final Map<String, Object> map = new HashMap<>();

    public static ParamMap create(String key, Object value) {
        return new ParamMap().set(key, value);
    }

    public ParamMap set(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map<String, Object> toMap() {
        return map;
    }
}
