/*
 * Holds one link row between a user and an org; it is handed out as IOrganizationUser, which
 * declares no getters, so callers read its fields through this class.
 */
package cn.nortalin.organizationuser.domain.servcie;

import cn.nortalin.organizationuser.api.IOrganizationUser;

/**
 * A row of platform_org_user: one user in one organization.
 */
public class OrgUserPO implements IOrganizationUser {

    /**
     * The link's own key, separate from userId; the tests read and delete links by it.
     */
    private String orgUserId;

    private String orgId;

    private String userId;

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
