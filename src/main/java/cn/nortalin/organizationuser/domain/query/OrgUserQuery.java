package cn.nortalin.organizationuser.domain.query;

import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;

import java.util.Map;

/**
 * Links of users to organizations, each row with the link's and the user's columns. Reads
 * "tenantID" (the org's), "orgPath" (the orgs whose dataPath starts with it), "orgId" and "userIds".
 */
public class OrgUserQuery implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map paramMap) {
        return new QuerySupport("select ou.ORG_USER_ID, ou.ORG_ID, u.USER_ID, u.USER_NAME, u.TENANT_ID"
                + " from platform_org_user ou join platform_user u on u.USER_ID = ou.USER_ID"
                + " join platform_organization o on o.ORG_ID = ou.ORG_ID where 1 = 1", paramMap)
                .and("o.TENANT_ID = :tenantID", "tenantID")
                .and("left(o.DATA_PATH, length(:orgPath)) = :orgPath", "orgPath")
                .and("ou.ORG_ID = :orgId", "orgId")
                .and("ou.USER_ID in (:userIds)", "userIds");
    }
}
