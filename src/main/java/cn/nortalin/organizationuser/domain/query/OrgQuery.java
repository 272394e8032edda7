/*
 * Builds the SQL that lists platform_organization rows for a parameter map; "where 1 = 1" lets
 * every filter follow as an "and" condition, so any mix of filters joins the same way.
 */
package cn.nortalin.organizationuser.domain.query;

import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;

import java.util.Map;

/**
 * Organizations by "tenantID", "parentIds" (their children) and "orgIds".
 */
public class OrgQuery implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map paramMap) {
        return new QuerySupport("select * from platform_organization where 1 = 1", paramMap)
                .and("TENANT_ID = :tenantID", "tenantID")
                .and("PARENT_ID in (:parentIds)", "parentIds")
                .and("ORG_ID in (:orgIds)", "orgIds");
    }
}
