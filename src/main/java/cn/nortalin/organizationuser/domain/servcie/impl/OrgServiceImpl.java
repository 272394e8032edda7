/*
 * Stores organization records through the inherited DefaultService helpers under the
 * "platform_organization" name, and gives each new org a dataPath built from its parent's dataPath
 * and its own id. Adding is one transaction made of an insert, a parent lookup and an update of
 * the same record; the other methods pass their arguments straight through.
 */
package cn.nortalin.organizationuser.domain.servcie.impl;

import cn.nortalin.organizationuser.domain.query.OrgQuery;
import cn.nortalin.organizationuser.domain.servcie.IOrgService;
import cn.nortalin.organizationuser.domain.servcie.OrgPO;

import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.utils.PathUtils;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class OrgServiceImpl extends DefaultService implements IOrgService {

    @Override
    @Transactional
    public void addData(OrgPO org) {
        super.add("platform_organization",org);
        // parentId must name a stored org, because its dataPath is read without a null check;
        // otherwise the insert is rolled back.
        OrgPO parent = getData(org.getParentId());
        // The org's id is read after super.add has run, and the resulting path is written back by
        // updateData inside the same transaction.
        String dataPath = PathUtils.appendPath(parent.getDataPath(), org.getOrgId(), true);
        org.setDataPath(dataPath);
        updateData(org);
    }

    @Override
    public void delData(String[] ids) {
        super.delete("platform_organization",ids);
    }

    @Override
    public void updateData(OrgPO org) {
        super.update("platform_organization",org);
    }

    @Override
    public OrgPO getData(String id) {
        return super.getForBean("platform_organization",id,OrgPO::new);
    }

    @Override
    public List<OrgPO> listData(Page page, Map paramMap) {
        // paramMap is turned into a query through OrgQuery; callers in OrgUserServiceImpl pass a
        // null page here.
        QuerySupport query = super.getQuery(OrgQuery.class,paramMap);
        return super.listForBean(query,page,OrgPO::new);
    }
}
