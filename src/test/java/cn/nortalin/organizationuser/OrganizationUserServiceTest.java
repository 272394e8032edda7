/*
 * Calls the org, user and org-user services directly, the module's IOrganizationUserService, and
 * one user-list endpoint through MockMvc. Spring rolls back each test's transaction, so each test
 * builds its own rows: org stores an org and returns the id addData filled in, while user only
 * builds an unsaved UserPO. The failed-add test opts out of the test transaction so it can check
 * that its failed calls left no rows behind.
 */
package cn.nortalin.organizationuser;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.nortalin.organizationuser.api.IOrganizationUserService;
import cn.nortalin.organizationuser.domain.servcie.IOrgService;
import cn.nortalin.organizationuser.domain.servcie.IOrgUserService;
import cn.nortalin.organizationuser.domain.servcie.IUserService;
import cn.nortalin.organizationuser.domain.servcie.OrgPO;
import cn.nortalin.organizationuser.domain.servcie.OrgUserPO;
import cn.nortalin.organizationuser.domain.servcie.UserPO;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.security.principal.AuthUser;
import com.goldgov.nortalin.security.principal.AuthUserHolder;
import com.goldgov.nortalin.service.Page;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The org, user and org-user services, on orgs X (below the root) and Y (below X) of tenant t1.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class OrganizationUserServiceTest {

    @Autowired
    MockMvc mockMvc;

    @Autowired
    IOrgService orgService;

    @Autowired
    IUserService userService;

    @Autowired
    IOrgUserService orgUserService;

    @Autowired
    IOrganizationUserService organizationUserService;

    String org(String name, String parentId) {
        OrgPO org = new OrgPO();
        org.setOrgName(name);
        org.setParentId(parentId);
        org.setTenantId("t1");
        orgService.addData(org);
        return org.getOrgId();
    }

    UserPO user(String name, String tenantId) {
        UserPO user = new UserPO();
        user.setUserName(name);
        user.setTenantId(tenantId);
        return user;
    }

    /**
     * org relies on addData writing the generated id into the object; getData then returns the
     * dataPath stored for the org, built from its parent's.
     */
    @Test
    void orgServiceStoresOrgsWithTheirDataPath() {
        String x = org("X", "-1");
        String y = org("Y", x);
        assertThat(orgService.getData(y).getDataPath()).isEqualTo("-1/" + x + "/" + y + "/");

        // An update that sets only the id and a new name is expected to change the name and keep
        // the stored dataPath.
        OrgPO rename = new OrgPO();
        rename.setOrgId(x);
        rename.setOrgName("X2");
        orgService.updateData(rename);
        assertThat(orgService.getData(x).getOrgName()).isEqualTo("X2");
        assertThat(orgService.getData(x).getDataPath()).isEqualTo("-1/" + x + "/");
        // listData accepts a null Page, and parentIds is passed as an array of ids.
        assertThat(orgService.listData(null, ParamMap.create("parentIds", new String[]{x}).toMap()))
                .extracting(OrgPO::getOrgId).containsExactly(y);

        orgService.delData(new String[]{y});
        assertThat(orgService.getData(y)).isNull();
    }

    @Test
    void userServiceStoresUsers() {
        // The same object, now holding the id addData gave it, is renamed and passed to
        // updateData.
        UserPO user = user("u1", "t1");
        userService.addData(user);
        userService.addData(user("u2", "t1"));
        user.setUserName("u1b");
        userService.updateData(user);
        assertThat(userService.getData(user.getUserId()).getUserName()).isEqualTo("u1b");
        assertThat(userService.listData(null, ParamMap.create("userIds", new String[]{user.getUserId()}).toMap()))
                .extracting(UserPO::getUserName).containsExactly("u1b");

        userService.delData(new String[]{user.getUserId()});
        assertThat(userService.getData(user.getUserId())).isNull();
    }

    /**
     * orgUserService.addData stores the user with its link to X and returns the user id; the link
     * is found by that id, then moved to Y and deleted by its own key.
     */
    @Test
    void orgUserServiceStoresTheUserAndItsLink() {
        String x = org("X", "-1");
        String y = org("Y", x);
        String userId = orgUserService.addData(x, user("u1", null));
        assertThat(userService.getData(userId).getUserName()).isEqualTo("u1");

        OrgUserPO link = orgUserService.listData(null, ParamMap.create("userIds", new String[]{userId}).toMap()).get(0);
        assertThat(link.getOrgId()).isEqualTo(x);
        link.setOrgId(y);
        orgUserService.updateData(link);
        assertThat(orgUserService.getData(link.getOrgUserId()).getOrgId()).isEqualTo(y);

        orgUserService.delData(new String[]{link.getOrgUserId()});
        assertThat(orgUserService.getData(link.getOrgUserId())).isNull();
    }

    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void aFailedAddRollsItsRowsBack() {
        UserPO user = user("u1", null);
        // A 65-character org id is expected to make addData throw, and the user must then not be
        // found either.
        assertThatThrownBy(() -> orgUserService.addData("x".repeat(65), user)).isInstanceOf(RuntimeException.class);
        assertThat(userService.getData(user.getUserId())).isNull();

        OrgPO org = new OrgPO();
        org.setParentId("none");
        // A parent id that names no stored org is expected to make addData throw, leaving no org
        // behind.
        assertThatThrownBy(() -> orgService.addData(org)).isInstanceOf(RuntimeException.class);
        assertThat(orgService.getData(org.getOrgId())).isNull();
    }

    /**
     * u1 sits in X and u2 in Y below X; an empty tenantID is expected not to narrow any list, and
     * drilling from X also reaches u2.
     */
    @Test
    void organizationUserServiceAnswersOtherModules() {
        String x = org("X", "-1");
        String y = org("Y", x);
        String u1 = orgUserService.addData(x, user("u1", null));
        String u2 = orgUserService.addData(y, user("u2", null));

        assertThat(organizationUserService.getOrganizationById(x).getOrgName()).isEqualTo("X");
        assertThat(organizationUserService.getOrganizationById(x, y)).extracting("orgName").containsExactlyInAnyOrder("X", "Y");
        assertThat(organizationUserService.getOrganizationListByParentIds(new String[]{x}, "")).extracting("orgId").containsExactly(y);
        // extracting by name reads the runtime objects' properties, so userName and orgId are
        // found though IUser and IOrganizationUser declare no getters.
        assertThat(organizationUserService.getUser(u2)).extracting("userName").containsExactly("u2");
        assertThat(organizationUserService.getOrgUserListByUserIds(u1, u2)).extracting("orgId").containsExactlyInAnyOrder(x, y);
        assertThat(organizationUserService.getOrgUserListByOrgId(x, true, "")).extracting("userId").containsExactlyInAnyOrder(u1, u2);
        assertThat(organizationUserService.getOrgUserListByOrgId(y, true, "")).extracting("userId").containsExactly(u2);
    }

    /**
     * X holds u1 and u2 and its child Y holds u3, so isDrill decides between 3 and 2 users.
     */
    @Test
    void userListOfAnOrgWithAndWithoutTheOrgsBelow() throws Exception {
        String x = org("X", "-1");
        String y = org("Y", x);
        orgUserService.addData(x, user("u1", null));
        orgUserService.addData(x, user("u2", null));
        orgUserService.addData(y, user("u3", null));
        String url = "/iorguser/listUserByOrgId?orgId=" + x;

        mockMvc.perform(get(url + "&isDrill=true")).andExpect(jsonPath("$.data.length()").value(3));
        mockMvc.perform(get(url + "&isDrill=false")).andExpect(jsonPath("$.data.length()").value(2));
        // Page 2 of size 1 holds one user, while page.total still counts all three.
        mockMvc.perform(get(url + "&isDrill=true&currentPage=2&pageSize=1"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.page.total").value(3));

        // Sets the logged-in user's tenant for the calls below; finally clears it so later tests
        // run without one.
        try {
            AuthUserHolder.setAuthUser(new AuthUser(Map.of("tenantID", "t1")));
            // With logged-in tenant t1, the orgs' tenant, all three users come back although
            // tenantID=t2 is passed; a logged-in t2 is expected to find none.
            mockMvc.perform(get(url + "&isDrill=true&tenantID=t2")).andExpect(jsonPath("$.data.length()").value(3));
            AuthUserHolder.setAuthUser(new AuthUser(Map.of("tenantID", "t2")));
            mockMvc.perform(get(url + "&isDrill=true")).andExpect(jsonPath("$.data.length()").value(0));
        } finally {
            AuthUserHolder.setAuthUser(null);
        }
    }

    /**
     * Of a in t1 and c in t2, tenant t1 and the userIds filter leave only a, and getUserList
     * writes that total, 1, into the passed Page.
     */
    @Test
    void userListKeepsToTheTenantAndTheUserIds() {
        UserPO a = user("a", "t1");
        UserPO b = user("b", "t1");
        UserPO c = user("c", "t2");
        userService.addData(a);
        userService.addData(b);
        userService.addData(c);
        Page page = new Page();

        assertThat(organizationUserService.getUserList(Map.of("userIds", new String[]{a.getUserId(), c.getUserId()}), page, "t1"))
                .extracting("userName").containsExactly("a");
        assertThat(page.getTotal()).isEqualTo(1);
    }
}
