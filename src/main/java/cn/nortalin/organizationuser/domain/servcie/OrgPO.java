/*
 * Holds one organization row and is handed out as an IOrganization; the overridden getters serve
 * that interface, while tenantId can be read only through this class.
 */
package cn.nortalin.organizationuser.domain.servcie;

import cn.nortalin.organizationuser.api.IOrganization;

/**
 * A row of platform_organization.
 */
public class OrgPO implements IOrganization {

    private String orgId;

    private String orgName;

    /**
     * The tests put root-level orgs under "-1".
     */
    private String parentId;

    /**
     * The service test expects "-1/x/y/" for org y under x under -1, and expects it unchanged
     * after an update that sets only the name.
     */
    private String dataPath;

    private String orgType;

    private String tenantId;

    @Override
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    @Override
    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
