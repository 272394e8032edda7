/*
 * Serves POST /tree/single/getTree, which returns a single-selection organization tree. It reads
 * the tenant from the authenticated user and builds a new OrgSingleTree for each request with the
 * injected organization-user service. It then calls getTree with the request parameters and wraps
 * the resulting trees in a JsonObject. Any exception is turned into a FAIL response carrying the
 * exception's message.
 */
package cn.nortalin.organizationuser.tree.web;

import cn.nortalin.organizationuser.api.IOrganization;
import cn.nortalin.organizationuser.api.IOrganizationUserService;
import cn.nortalin.organizationuser.tree.service.single.OrgSingleTree;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.security.principal.AuthUser;
import com.goldgov.nortalin.security.principal.AuthUserHolder;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.swagger.ApiField;
import com.goldgov.nortalin.web.swagger.ApiParamRequest;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrgSingleTreeController {

    @Autowired
    private IOrganizationUserService organizationUserService;

    @PostMapping("/tree/single/getTree")
    @ApiOperation(value = "01_异步树查询")
    @ApiParamRequest({
            @ApiField(name = "rootId",value = "", required = true, defaultValue = "-1",paramType = "query"),
            @ApiField(name = "showRoot",value = "是否显示根节点（默认true）", required = true, defaultValue = "true",paramType = "query"),
            @ApiField(name = "level",value = "加载根节点下几级（默认1）", required = true, defaultValue = "1",paramType = "query"),
            @ApiField(name = "selectId",value = "默认选中组织id",paramType = "query"),
            @ApiField(name = "disabledOrgTypes",value = "禁用的机构类型",paramType = "query")
    })
    public JsonObject getTree(@RequestParam(name = "rootId") String rootId,@RequestParam(name = "showRoot") Boolean showRoot,
                              @RequestParam(name = "level") Integer level,@RequestParam(name = "selectId",required = false) String selectId,
                              @RequestParam(name = "disabledOrgTypes",required = false) List<String> disabledOrgTypes){
        AuthUser authUser = AuthUserHolder.getAuthUser();
        //租户ID
        String tenantID="";
        // ObjectUtils.isEmpty on a non-collection object is true only for null, so the tenant
        // stays empty only when no user is bound.
        if (!ObjectUtils.isEmpty(authUser)){
            tenantID= (String) authUser.getDetailsItem("tenantID");
        }
        try {
            OrgSingleTree singleTree = new OrgSingleTree();
            singleTree.setOrganizationService(organizationUserService);

            // selectId is a single string here; OrgSingleTree wraps it in a list, and the builder
            // uses only that one id.
            List<Tree<IOrganization>> tree = singleTree.getTree(rootId, level, showRoot, selectId, disabledOrgTypes, tenantID);
            return new JsonObject(tree);
        }catch (Exception e){
            JsonObject jsonObject=new JsonObject();
            jsonObject.setCode(JsonObject.FAIL.getCode());
            jsonObject.setMessage(e.getMessage());
            return jsonObject;
        }

    }
}
