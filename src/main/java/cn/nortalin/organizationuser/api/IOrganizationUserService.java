/*
 * Lookups of organizations, users and their org links for other modules; tenantID arguments and
 * query maps narrow the lists, and a Page, where given, pages them.
 */
package cn.nortalin.organizationuser.api;

import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

/**
 * Organizations and their users, as other modules call them.
 */
public interface IOrganizationUserService {

    List<IUser> getUserList(Map userQuery, Page page, String tenantID);

    /**
     * With isDrill true, the tests expect the users of the orgs below orgId as well.
     */
    List<IUser> getOrgUserListByOrgId(String orgId, boolean isDrill, String tenantID);

    List<IUser> getOrgUserListByOrgId(String orgId, boolean isDrill, String tenantID, Map userQuery, Page page);

    List<IOrganization> getOrganizationListByParentIds(String[] orgIds, String tenantID);

    IOrganization getOrganizationById(String orgId);

    List<IOrganization> getOrganizationById(String... orgId);

    List<IUser> getUser(String... userIds);

    List<IOrganizationUser> getOrgUserListByUserIds(String... userIds);
}
