/*
 * Serves POST /tree/multiple/getTree, which returns a multiple-selection organization tree. For
 * each request it reads the tenant from the authenticated user, creates a new OrgMultipleTree and
 * gives it the injected organization-user service. It then calls getTree with the request
 * parameters and wraps the resulting trees in a JsonObject.
 */
package cn.nortalin.organizationuser.tree.web;

import cn.nortalin.organizationuser.api.IOrganizationUserService;
import cn.nortalin.organizationuser.tree.service.multiple.OrgMultipleTree;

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
public class OrgMultipleTreeController {

    @Autowired
    private IOrganizationUserService organizationUserService;

    /**
     * The selectId parameter binds to a list, so it can be repeated, or given comma-separated such
     * as a,b to become [a, b], to select several organizations; a missing rootId, showRoot or
     * level is rejected by Spring before this method runs.
     */
    @PostMapping("/tree/multiple/getTree")
    @ApiOperation(value = "01_异步树查询")
    @ApiParamRequest({
            @ApiField(name = "rootId",value = "", paramType = "query"),
            @ApiField(name = "showRoot",value = "是否显示根节点（默认true）", paramType = "query"),
            @ApiField(name = "level",value = "加载根节点下几级（默认1）", paramType = "query"),
            @ApiField(name = "selectId",value = "默认选中组织id", paramType = "query"),
            @ApiField(name = "disabledOrgTypes",value = "禁用的机构类型", paramType = "query")
    })
    public JsonObject getTree(@RequestParam(name = "rootId") String rootId, @RequestParam(name = "showRoot") Boolean showRoot,
                              @RequestParam(name = "level") Integer level, @RequestParam(name = "selectId",required = false) List<String> selectIds,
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
            OrgMultipleTree multipleTree = new OrgMultipleTree();
            // The service is set on the fresh instance before getTree is called on it.
            multipleTree.setOrganizationService(organizationUserService);

            return new JsonObject(multipleTree.getTree(rootId,level,showRoot,selectIds,disabledOrgTypes,tenantID));
        }catch (Exception e){
            // Any exception becomes a JsonObject with the FAIL code and the exception's message
            // instead of reaching Spring.
            JsonObject jsonObject=new JsonObject();
            jsonObject.setCode(JsonObject.FAIL.getCode());
            jsonObject.setMessage(e.getMessage());
            return jsonObject;
        }

    }
}
