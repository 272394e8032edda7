package cn.nortalin.organizationuser.domain.servcie;

import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

/**
 * Links of users to organizations in platform_org_user.
 */
public interface IOrgUserService {

    /**
     * Stores the user and its link to the org.
     *
     * @return the new user's id
     */
    String addData(String orgId, UserPO userPO);

    void delData(String[] ids);

    void updateData(OrgUserPO orgUser);

    OrgUserPO getData(String id);

    List<OrgUserPO> listData(Page page, Map paramMap);
}
