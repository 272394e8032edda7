// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.dao.query;

import java.util.Map;

/**
 * A query class: builds its query from the parameter map of a list call.
 */
public interface QueryCreator {

    QuerySupport createQuery(Map paramMap);
}
