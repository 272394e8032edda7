/*
 * Drives the organization tree endpoints through MockMvc and checks the JSON trees they return.
 * Spring rolls back each test's transaction, so orgs stores the three orgs anew before every test.
 * call sends GET for /iorg paths and POST otherwise, and node builds a JSONPath to one child of
 * the first top-level node.
 */
package cn.nortalin.organizationuser;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.nortalin.organizationuser.domain.servcie.IOrgService;
import cn.nortalin.organizationuser.domain.servcie.OrgPO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * The tree endpoints over root -1 with children A (type dept) and B (type company), and D below A.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class OrganizationTreeTest {

    @Autowired
    MockMvc mockMvc;

    @Autowired
    IOrgService orgService;

    String a;
    String b;
    String d;

    @BeforeEach
    void orgs() {
        a = org("A", "-1", "dept");
        b = org("B", "-1", "company");
        d = org("D", a, "dept");
    }

    /**
     * Returns the id that addData wrote into the object; the tests expect dataPath to be the
     * parent's path plus that id and '/', as "-1/" + b + "/" for B.
     */
    String org(String name, String parentId, String orgType) {
        OrgPO org = new OrgPO();
        org.setOrgName(name);
        org.setParentId(parentId);
        org.setOrgType(orgType);
        orgService.addData(org);
        return org.getOrgId();
    }

    ResultActions call(String url) throws Exception {
        return mockMvc.perform(url.startsWith("/iorg") ? get(url) : post(url));
    }

    /**
     * A JSONPath filter always yields a list, so assertions on it use contains(...) instead of
     * value(...); an id that matches no child gives an empty list.
     */
    String node(String id) {
        return "$.data[0].children[?(@.id=='" + id + "')]";
    }

    /**
     * Given only rootId and selectIds, the root "-1" is the one top-level node at level 1, with A
     * and B at level 2; only B is checked.
     */
    @Test
    void multipleTreeChecksTheSelectedOrgs() throws Exception {
        call("/iorg/tree/multiple/getTree?rootId=-1&selectIds=" + b)
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data[0].id").value("-1"))
                .andExpect(jsonPath("$.data[0].level").value(1))
                .andExpect(jsonPath("$.data[0].isLeaf").value(false))
                .andExpect(jsonPath("$.data[0].children[*].title", containsInAnyOrder("A", "B")))
                .andExpect(jsonPath(node(b) + ".checked", contains(true)))
                .andExpect(jsonPath(node(a) + ".checked", contains(false)))
                .andExpect(jsonPath(node(b) + ".level", contains(2)))
                .andExpect(jsonPath(node(b) + ".data.dataPath", contains("-1/" + b + "/")))
                .andExpect(jsonPath(node(b) + ".data.parentId", contains("-1")));
    }

    /**
     * The single tree marks just selectId as selected, and each node's data holds the org itself,
     * so A's orgName can be read there.
     */
    @Test
    void singleTreeSelectsTheSelectedOrg() throws Exception {
        call("/iorg/tree/single/getTree?rootId=-1&showRoot=true&level=1&selectId=" + b)
                .andExpect(jsonPath(node(b) + ".selected", contains(true)))
                .andExpect(jsonPath(node(a) + ".selected", contains(false)))
                .andExpect(jsonPath(node(a) + ".data.orgName", contains("A")));
    }

    /**
     * The /org/tree and /tree paths are expected to check or select A just as the /iorg ones do;
     * an empty rootId answers code -1 and a message instead of a tree.
     */
    @Test
    void orgTreesAnswerTheTreeOrTheFailCode() throws Exception {
        call("/org/tree/multiple/getTree?rootId=-1&showRoot=true&level=1&selectId=" + a)
                .andExpect(jsonPath(node(a) + ".checked", contains(true)))
                .andExpect(jsonPath(node(a) + ".data.orgType", contains("dept")));
        call("/org/tree/single/getTree?rootId=-1&showRoot=true&level=1&selectId=" + a)
                .andExpect(jsonPath(node(a) + ".selected", contains(true)));
        call("/tree/multiple/getTree?rootId=-1&showRoot=true&level=1&selectId=" + a)
                .andExpect(jsonPath(node(a) + ".checked", contains(true)));
        call("/tree/single/getTree?rootId=-1&showRoot=true&level=1&selectId=" + a)
                .andExpect(jsonPath(node(a) + ".selected", contains(true)));
        call("/org/tree/single/getTree?rootId=&showRoot=true&level=1")
                .andExpect(jsonPath("$.code").value(-1))
                .andExpect(jsonPath("$.message").value("传入rootId为空，无法构建组织机构树"));
    }

    /**
     * level=1 returns A and B without D, yet A is expected to report leaf false with an empty
     * children list, since D is stored below it; B has no children and is a leaf.
     */
    @Test
    void nodesAtTheLastLevelWithStoredChildrenAreNoLeaves() throws Exception {
        call("/org/tree/multiple/getTree?rootId=-1&showRoot=true&level=1")
                .andExpect(jsonPath(node(a) + ".leaf", contains(false)))
                .andExpect(jsonPath(node(a) + ".children[*]", empty()))
                .andExpect(jsonPath(node(b) + ".leaf", contains(true)));
    }

    /**
     * B has orgType company and is disabled; A, a dept, stays enabled.
     */
    @Test
    void disabledOrgTypesDisableTheirNodes() throws Exception {
        call("/org/tree/multiple/getTree?rootId=-1&showRoot=true&level=1&disabledOrgTypes=company")
                .andExpect(jsonPath(node(b) + ".disabled", contains(true)))
                .andExpect(jsonPath(node(a) + ".disabled", contains(false)));
    }

    /**
     * showRoot=false makes A and B the top-level nodes, now at level 1 instead of 2, and level=2
     * reaches one layer further, so D shows under A.
     */
    @Test
    void showRootFalseDropsTheRoot() throws Exception {
        call("/org/tree/multiple/getTree?rootId=-1&showRoot=false&level=2")
                .andExpect(jsonPath("$.data[*].title", containsInAnyOrder("A", "B")))
                .andExpect(jsonPath("$.data[*].level", contains(1, 1)))
                .andExpect(jsonPath("$.data[?(@.title=='A')].children[*].title", contains("D")));
    }

    /**
     * Nothing is selected, yet selected is expected to be present as false on the root and both
     * children, not left out.
     */
    @Test
    void singleTreeWithoutSelectIdSelectsNothing() throws Exception {
        call("/iorg/tree/single/getTree?rootId=-1&showRoot=true&level=1")
                .andExpect(jsonPath("$.data[0].selected").value(false))
                .andExpect(jsonPath("$.data[0].children[*].selected", contains(false, false)));
    }

    /**
     * D lies below the requested levels, yet once checked or selected it is expected under A, for
     * level=1 and level=0 alike.
     */
    @Test
    void aSelectedOrgBelowTheLoadedLevelsIsShown() throws Exception {
        // This local d, a JSONPath, hides the field, so D's id is read as this.d.
        String d = node(a) + ".children[?(@.id=='" + this.d + "')]";
        call("/iorg/tree/multiple/getTree?rootId=-1&showRoot=true&level=1&selectIds=" + this.d)
                .andExpect(jsonPath(d + ".checked", contains(true)));
        call("/org/tree/single/getTree?rootId=-1&showRoot=true&level=1&selectId=" + this.d)
                .andExpect(jsonPath(d + ".selected", contains(true)));
        call("/org/tree/multiple/getTree?rootId=-1&showRoot=true&level=0&selectId=" + this.d)
                .andExpect(jsonPath(d + ".checked", contains(true)));
    }

    /**
     * With root A, B is outside its subtree, so selecting B is expected to fail with code -1 and
     * the shown message.
     */
    @Test
    void aSelectedOrgOutsideTheRootsPathFails() throws Exception {
        call("/org/tree/multiple/getTree?rootId=" + a + "&showRoot=true&level=1&selectId=" + b)
                .andExpect(jsonPath("$.code").value(-1))
                .andExpect(jsonPath("$.message").value("选中组织 不在查询范围内"));
    }
}
