/*
 * Serves a POST endpoint that returns an organization tree with at most one preselected node. It
 * resolves the caller's tenant id through AuthUserHolder, creates an OrgSingleTree for the
 * request, supplies the injected organization-user service to it and returns the resulting list of
 * Tree nodes inside a JsonObject. If building the tree throws, the response is instead a
 * JsonObject with the FAIL code and the exception's message.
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
 * 组织单选树
 */
@RestController
@RequestMapping("/org")
@Api(tags = "00-组织树-异步-单选树")
public class SingleTreeController{

    /**
     * The one service instance given to each OrgSingleTree built here.
     */
    @Autowired
    private IOrganizationUserService organizationUserService;

    @PostMapping("/tree/single/getTree")
    @ApiOperation(value = "01_异步树查询")
    @ApiParamRequest(value = {
            @ApiField(name = "rootId" ,value = "" ,paramType = "query",required = true,defaultValue = "-1"),
            @ApiField(name = "showRoot" ,value = "是否显示根节点（默认true）" ,paramType = "query",required = true,defaultValue = "true" ),
            @ApiField(name = "level" ,value = "加载根节点下几级（默认1）" ,paramType = "query" ,required = true,defaultValue = "1" ),
            @ApiField(name = "selectId" ,value = "默认选中组织id" ,paramType = "query" ),
            @ApiField(name = "disabledOrgTypes" ,value = "禁用的机构类型" ,paramType = "query" )
    })
    public JsonObject getTree(@RequestParam(name = "rootId") String rootId,
                              @RequestParam(name = "showRoot") Boolean showRoot,
                              @RequestParam(name = "level") Integer level,
                              @RequestParam(name = "selectId" ,required = false) String selectId,
                              @RequestParam(name = "disabledOrgTypes" ,required = false) List<String> disabledOrgTypes){

        AuthUser authUser = AuthUserHolder.getAuthUser();
        // This stays empty when no authenticated user is present; otherwise it holds the user's
        // tenantID detail, cast to String.
        String tenantID = "";
        if (!ObjectUtils.isEmpty(authUser)) {
            tenantID = (String) authUser.getDetailsItem("tenantID");
        }

        try {
            // A new instance is built for each call, and setOrganizationService must run before
            // getTree.
            OrgSingleTree singleTree = new OrgSingleTree();
            singleTree.setOrganizationService(organizationUserService);

            // Arguments go in rootId, level, showRoot order, which differs from this method's
            // parameter order. selectId and disabledOrgTypes are passed through as received.
            List<Tree<IOrganization>> tree = singleTree.getTree(rootId, level, showRoot,selectId,disabledOrgTypes,tenantID);
            return new JsonObject(tree);
        } catch (Exception e) {
            // A failure becomes an ordinary response body with the FAIL code plus e.getMessage(),
            // which may be null.
            JsonObject jsonObject = new JsonObject();
            jsonObject.setCode(JsonObject.FAIL.getCode());
            jsonObject.setMessage(e.getMessage());
            return jsonObject;
        }

    }

}
