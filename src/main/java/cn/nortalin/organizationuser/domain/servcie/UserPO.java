/*
 * Holds one user row and is handed out as IUser, which declares no getters, so callers read the
 * fields through this class.
 */
package cn.nortalin.organizationuser.domain.servcie;

import cn.nortalin.organizationuser.api.IUser;

/**
 * A row of platform_user.
 */
public class UserPO implements IUser {

    private String userId;

    private String userName;

    /**
     * The org-user tests add users with this left null.
     */
    private String tenantId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
