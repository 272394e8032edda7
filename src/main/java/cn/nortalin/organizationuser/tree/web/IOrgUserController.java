/*
 * Exposes a GET endpoint that lists an organization's users page by page. It reads the tenant from
 * the authenticated user and passes it to the organization-user service along with the org id, the
 * drill flag, the page and every request parameter (orgId and isDrill included) bound into a query
 * map. The result is wrapped with the page in a JsonPageObject.
 */
package cn.nortalin.organizationuser.tree.web;

import cn.nortalin.organizationuser.api.IOrganizationUserService;

import com.goldgov.nortalin.security.principal.AuthUser;
import com.goldgov.nortalin.security.principal.AuthUserHolder;
import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.json.JsonPageObject;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/iorguser")
@Api(tags = "00-机构用户-用户")
public class IOrgUserController {

    @Autowired
    private IOrganizationUserService organizationUserService;

    @GetMapping("/listUserByOrgId")
    @ApiOperation(value = "01_用户列表")
    public JsonObject list(String orgId, boolean isDrill, String tenantID, @RequestParam Map userQuery, Page page){
        AuthUser authUser = AuthUserHolder.getAuthUser();
        //租户ID
        String userTenantID = "";
        // The tenant handed to the service comes only from the authenticated user's tenantID
        // detail, and it stays empty when getAuthUser returns null.
        if (!ObjectUtils.isEmpty(authUser)){
            userTenantID = (String) authUser.getDetailsItem("tenantID");
        }
        return new JsonPageObject(page,organizationUserService.getOrgUserListByOrgId(orgId,isDrill,userTenantID,userQuery, page));
    }

}
