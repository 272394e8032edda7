/*
 * Performs create, read, update, delete and list calls on user records by handing the
 * "platform_user" name and a UserPO supplier to the inherited DefaultService helpers.
 */
package cn.nortalin.organizationuser.domain.servcie.impl;

import cn.nortalin.organizationuser.domain.query.UserQuery;
import cn.nortalin.organizationuser.domain.servcie.IUserService;
import cn.nortalin.organizationuser.domain.servcie.UserPO;

import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class UserServiceImpl extends DefaultService implements IUserService {


    /**
     * Carries no transaction annotation of its own; OrgUserServiceImpl.addData calls it inside its
     * transaction, before linking the user to an org.
     */
    @Override
    public void addData(UserPO user) {
        super.add("platform_user",user);
    }

    @Override
    public void delData(String[] ids) {
        super.delete("platform_user",ids);
    }

    @Override
    public void updateData(UserPO user) {
        super.update("platform_user",user);
    }

    @Override
    public UserPO getData(String id) {
        return super.getForBean("platform_user",id, UserPO::new);
    }

    @Override
    public List<UserPO> listData(Page page, Map paramMap) {
        // Filter keys in paramMap, such as tenantID and userIds from OrgUserServiceImpl, are
        // mapped through UserQuery.
        QuerySupport query = super.getQuery(UserQuery.class,paramMap);
        return super.listForBean(query,page, UserPO::new);
    }
}
