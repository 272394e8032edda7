/*
 * Serves a POST endpoint that returns an organization tree in which several nodes can be selected.
 * Each request reads the tenant id from the current authenticated user, creates a fresh
 * OrgMultipleTree, hands it the injected organization-user service and wraps the returned tree in
 * a JsonObject. Any exception instead produces a JsonObject carrying the FAIL code and the
 * exception message.
 */
package cn.nortalin.organizationuser.tree.web;

import cn.nortalin.organizationuser.api.IOrganizationUserService;
import cn.nortalin.organizationuser.tree.service.multiple.OrgMultipleTree;

import com.goldgov.nortalin.security.principal.AuthUser;
import com.goldgov.nortalin.security.principal.AuthUserHolder;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.swagger.ApiField;
import com.goldgov.nortalin.web.swagger.ApiParamRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 组织多选树
 */
@RestController
@RequestMapping("/org")
@Api(tags = "00-组织树-异步-多选树")
public class MultipleTreeController{

    /**
     * Passed to every OrgMultipleTree this controller creates.
     */
    @Autowired
    private IOrganizationUserService organizationUserService;

    @PostMapping("/tree/multiple/getTree")
    @ApiOperation(value = "01_异步树查询")
    @ApiParamRequest(value = {
            @ApiField(name = "rootId" ,value = "" ,paramType = "query" ),
            @ApiField(name = "showRoot" ,value = "是否显示根节点（默认true）" ,paramType = "query" ),
            @ApiField(name = "level" ,value = "加载根节点下几级（默认1）" ,paramType = "query" ),
            @ApiField(name = "selectId" ,value = "默认选中组织id" ,paramType = "query" ),
            @ApiField(name = "disabledOrgTypes" ,value = "禁用的机构类型" ,paramType = "query" )
    })
    public JsonObject getTree(@RequestParam(name = "rootId") String rootId,
                              @RequestParam(name = "showRoot") Boolean showRoot,
                              @RequestParam(name = "level") Integer level,
                              @RequestParam(name = "selectId" ,required = false) List<String> selectIds,
                              @RequestParam(name = "disabledOrgTypes" ,required = false) List<String> disabledOrgTypes){

        AuthUser authUser = AuthUserHolder.getAuthUser();
        // If no user is bound, this stays empty and the tree is built with that empty tenant id.
        String tenantID = "";
        if (!ObjectUtils.isEmpty(authUser)) {
            tenantID = (String) authUser.getDetailsItem("tenantID");
        }

        try {
            // A new builder is created per request, and its service must be set before getTree is
            // called.
            OrgMultipleTree multipleTree = new OrgMultipleTree();
            multipleTree.setOrganizationService(organizationUserService);


            // getTree takes level before showRoot, which is the reverse of this method's parameter
            // order.
            return new JsonObject(multipleTree.getTree(rootId,level,showRoot,selectIds,disabledOrgTypes,tenantID));
        } catch (Exception e) {
            // Errors are answered in the response body rather than propagated.
            JsonObject jsonObject = new JsonObject();
            jsonObject.setCode(JsonObject.FAIL.getCode());
            jsonObject.setMessage(e.getMessage());
            return jsonObject;
        }
    }
}
