/*
 * Manages links between users and organizations, and answers the IOrganizationUserService lookups
 * by building parameter maps and delegating to the injected user and org services or to its own
 * queries. Link rows go through DefaultService under "platform_org_user"; user and org rows are
 * left to userService and orgService. Each API method copies the returned PO lists into new lists
 * typed by the API interfaces. The org-scoped user lookups first read the org's dataPath and
 * filter by that path.
 */
package cn.nortalin.organizationuser.domain.servcie.impl;

import cn.nortalin.organizationuser.api.IOrganization;
import cn.nortalin.organizationuser.api.IOrganizationUser;
import cn.nortalin.organizationuser.api.IOrganizationUserService;
import cn.nortalin.organizationuser.api.IUser;
import cn.nortalin.organizationuser.domain.query.OrgUserQuery;
import cn.nortalin.organizationuser.domain.servcie.IOrgService;
import cn.nortalin.organizationuser.domain.servcie.IOrgUserService;
import cn.nortalin.organizationuser.domain.servcie.IUserService;
import cn.nortalin.organizationuser.domain.servcie.OrgPO;
import cn.nortalin.organizationuser.domain.servcie.OrgUserPO;
import cn.nortalin.organizationuser.domain.servcie.UserPO;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class OrgUserServiceImpl extends DefaultService implements IOrgUserService, IOrganizationUserService {

    @Autowired
    IUserService userService;

    @Autowired
    IOrgService orgService;

    /**
     * Inserts the user, then a link row holding orgId and the user's id, all in one transaction,
     * and returns that id. The id is read from userPO only after userService.addData has run.
     */
    @Transactional
    @Override
    public String addData(String orgId,UserPO userPO) {
        userService.addData(userPO);
        OrgUserPO orgUserPO = new OrgUserPO();
        orgUserPO.setOrgId(orgId);
        orgUserPO.setUserId(userPO.getUserId());
        super.add("platform_org_user",orgUserPO);
        return userPO.getUserId();
    }

    @Override
    public void delData(String[] ids) {
        super.delete("platform_org_user",ids);
    }

    @Override
    public void updateData(OrgUserPO orgUser) {
        super.update("platform_org_user",orgUser);
    }

    @Override
    public OrgUserPO getData(String id) {
        return super.getForBean("platform_org_user",id,OrgUserPO::new);
    }

    @Override
    public List<OrgUserPO> listData(Page page, Map paramMap) {
        QuerySupport query = super.getQuery(OrgUserQuery.class,paramMap);
        return super.listForBean(query,page,OrgUserPO::new);
    }

    /**
     * Uses the same OrgUserQuery as listData but fills UserPO beans, so it shares filter keys such
     * as tenantID, orgPath and orgId with listData.
     */
    public List<UserPO> listOrgUserData(Page page, Map paramMap) {
        QuerySupport query = super.getQuery(OrgUserQuery.class,paramMap);
        return super.listForBean(query,page,UserPO::new);
    }

    @Override
    public List<IUser> getUserList(Map userQuery, Page page, String tenantID) {
        // The caller's map is copied rather than changed, and tenantID is put last so it overrides
        // any tenantID already in userQuery.
        Map<String, Object> paramMap = new HashMap<>(userQuery);
        paramMap.put("tenantID", tenantID);
        return new ArrayList<>(userService.listData(page, paramMap));
    }

    @Override
    public List<IUser> getOrgUserListByOrgId(String orgId, boolean isDrill, String tenantID) {
        // orgId must name a stored org, since its dataPath is read directly; the list is filtered
        // only by tenant and that path, and it is unpaged.
        OrgPO data = orgService.getData(orgId);
        Map<String, Object> paramMap = ParamMap.create("tenantID", tenantID).set("orgPath", data.getDataPath()).toMap();
        List<UserPO> userPOS = listOrgUserData(null, paramMap);
        List<IUser> user = new ArrayList(userPOS.size());
        userPOS.forEach(userPO -> user.add(userPO));
        return user;
    }

    @Override
    public List<IUser> getOrgUserListByOrgId(String orgId, boolean isDrill, String tenantID, Map userQuery, Page page) {
        // userQuery goes in first, so that its entries cannot replace the tenant or the org. Without
        // isDrill, "orgId" keeps the list to the org itself.
        OrgPO data = orgService.getData(orgId);
        Map<String, Object> paramMap = new HashMap<>(userQuery);
        paramMap.put("tenantID", tenantID);
        paramMap.put("orgPath", data.getDataPath());
        paramMap.put("orgId", isDrill ? null : orgId);
        return new ArrayList<>(listOrgUserData(page, paramMap));
    }

    @Override
    public List<IOrganization> getOrganizationListByParentIds(String[] orgIds, String tenantID) {
        // Orgs matching any of the given parent ids come back from one unpaged query, which lets
        // AbstractTree load a whole tree level per call.
        Map<String, Object> paramMap = ParamMap.create("tenantID", tenantID).set("parentIds", orgIds).toMap();
        List<OrgPO> orgPOS = orgService.listData(null, paramMap);
        List<IOrganization> orgs = new ArrayList(orgPOS.size());
        orgPOS.forEach(orgPO -> orgs.add(orgPO));
        return orgs;
    }

    @Override
    public IOrganization getOrganizationById(String orgId) {
        // Looks up one org through orgService.getData, with no tenant filter.
        return orgService.getData(orgId);
    }

    @Override
    public List<IOrganization> getOrganizationById(String... orgId) {
        // Unlike the single-id overload, this runs one unpaged list query keyed by orgIds, with no
        // tenant filter.
        Map<String, Object> paramMap = ParamMap.create("orgIds", orgId).toMap();
        List<OrgPO> orgPOS = orgService.listData(null, paramMap);
        List<IOrganization> result = new ArrayList(orgPOS.size());
        for (int i = 0; i < orgPOS.size(); i++) {
            result.add(orgPOS.get(i));
        }
        return result;
    }

    @Override
    public List<IUser> getUser(String... userIds) {
        // Fetches all given users in one unpaged query keyed by userIds, then copies them into an
        // IUser list.
        Map<String, Object> paramMap = ParamMap.create("userIds", userIds).toMap();
        List<UserPO> userPOS = userService.listData(null,paramMap);
        List<IUser> result = new ArrayList(userPOS.size());
        for (int i = 0; i < userPOS.size(); i++) {
            result.add(userPOS.get(i));
        }
        return result;
    }

    @Override
    public List<IOrganizationUser> getOrgUserListByUserIds(String... userIds) {
        // Calls this class's own listData, so the userIds key goes through OrgUserQuery and the
        // link rows themselves are returned.
        Map<String, Object> paramMap = ParamMap.create("userIds", userIds).toMap();
        List<OrgUserPO> orgUserPOS = listData(null, paramMap);
        List<IOrganizationUser> result = new ArrayList(orgUserPOS.size());
        for (int i = 0; i < orgUserPOS.size(); i++) {
            result.add(orgUserPOS.get(i));
        }
        return result;
    }
}
