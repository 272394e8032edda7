/*
 * Create, read, update, delete and list calls for users; per the tests, addData writes the new
 * user's id into the passed object.
 */
package cn.nortalin.organizationuser.domain.servcie;

import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

/**
 * Users in platform_user.
 */
public interface IUserService {

    void addData(UserPO user);

    void delData(String[] ids);

    void updateData(UserPO user);

    UserPO getData(String id);

    List<UserPO> listData(Page page, Map paramMap);
}
