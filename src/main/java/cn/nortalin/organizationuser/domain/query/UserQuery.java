/*
 * Builds the SQL that lists platform_user rows for a parameter map; "where 1 = 1" lets each filter
 * start with "and".
 */
package cn.nortalin.organizationuser.domain.query;

import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;

import java.util.Map;

/**
 * Users by "tenantID" and "userIds".
 */
public class UserQuery implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map paramMap) {
        return new QuerySupport("select * from platform_user where 1 = 1", paramMap)
                .and("TENANT_ID = :tenantID", "tenantID")
                .and("USER_ID in (:userIds)", "userIds");
    }
}
