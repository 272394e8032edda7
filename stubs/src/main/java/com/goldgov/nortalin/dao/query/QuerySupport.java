// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.dao.query;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.ObjectUtils;

/**
 * SQL with named parameters, whose conditions come from a parameter map.
 */
public class QuerySupport {

    private final StringBuilder sql;

    private final Map<?, ?> paramMap;

    private final Map<String, Object> params = new HashMap<>();

    /**
     * @param sql      the select, ending in a where clause that the conditions extend
     * @param paramMap the map the condition values are read from
     */
    public QuerySupport(String sql, Map<?, ?> paramMap) {
        this.sql = new StringBuilder(sql);
        this.paramMap = paramMap;
    }

    /**
     * Adds "and condition" when the map holds a value under key that is not empty; the condition
     * names that value as :key. An array becomes a list, for "in (:key)".
     */
    public QuerySupport and(String condition, String key) {
        Object value = paramMap == null ? null : paramMap.get(key);
        if (!ObjectUtils.isEmpty(value)) {
            sql.append(" and ").append(condition);
            params.put(key, value instanceof Object[] array ? Arrays.asList(array) : value);
        }
        return this;
    }

    public String getSql() {
        return sql.toString();
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
