/*
 * Create, read, update, delete and list calls for organizations; per the tests, addData writes the
 * new org's id into the passed object.
 */
package cn.nortalin.organizationuser.domain.servcie;

import com.goldgov.nortalin.service.Page;

import java.util.List;
import java.util.Map;

/**
 * Organizations in platform_organization.
 */
public interface IOrgService {

    void addData(OrgPO org);

    void delData(String[] ids);

    void updateData(OrgPO org);

    OrgPO getData(String id);

    List<OrgPO> listData(Page page, Map paramMap);
}
