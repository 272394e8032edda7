/*
 * Serves the two organization-tree endpoints. Each call reads the current user's tenant ID,
 * creates a fresh tree builder (multiple-select or single-select), gives it the injected service
 * and asks it for the top-level nodes. The resulting Tree<IOrganization> nodes become JSON
 * response objects: pack1 types for the multiple tree and pack2 types for the single tree.
 * Same-named bean properties are copied, and the leaf flag, pid, payload and children are set by
 * hand. Two private helpers convert children by walking each subtree depth-first.
 */
package cn.nortalin.organizationuser.tree.web.impl;

import cn.nortalin.organizationuser.api.IOrganization;
import cn.nortalin.organizationuser.api.IOrganizationUserService;
import cn.nortalin.organizationuser.tree.service.multiple.OrgMultipleTree;
import cn.nortalin.organizationuser.tree.service.single.OrgSingleTree;
import cn.nortalin.organizationuser.tree.web.OrganizationuserControllerProxy;
import cn.nortalin.organizationuser.tree.web.json.pack1.DataData;
import cn.nortalin.organizationuser.tree.web.json.pack1.MultipleTreeResponse;
import cn.nortalin.organizationuser.tree.web.json.pack2.ChildrenData;
import cn.nortalin.organizationuser.tree.web.json.pack2.SingleTreeResponse;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.security.principal.AuthUser;
import com.goldgov.nortalin.security.principal.AuthUserHolder;
import com.goldgov.nortalin.web.exception.JsonException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Component
public class OrganizationuserControllerImpl implements          OrganizationuserControllerProxy       {

    /**
     * Shared by every request; each request creates its own builder and passes this service into
     * it, so no builder outlives one call.
     */
    @Autowired
    private IOrganizationUserService organizationUserService;

    @Override
    public List<MultipleTreeResponse> multipleTree(String rootId, Boolean showRoot, Integer level, List<String> selectIds, List<String> disabledOrgTypes) throws JsonException {
        AuthUser authUser = AuthUserHolder.getAuthUser();
        // For a non-collection object, ObjectUtils.isEmpty is true only when it is null, so a call
        // with no user queries with an empty tenant ID; otherwise the "tenantID" detail must be a
        // String or the cast throws ClassCastException.
        String tenantID = ObjectUtils.isEmpty(authUser)?"":(String) authUser.getDetailsItem("tenantID");
        OrgMultipleTree multipleTree = new OrgMultipleTree();
        multipleTree.setOrganizationService(organizationUserService);
        // The builder takes level before showRoot, the reverse of this method's parameters; the
        // returned list must not be null, since forEach is called on it.
        List<Tree<IOrganization>> tree = multipleTree.getTree(rootId, level, showRoot, selectIds, disabledOrgTypes,tenantID);
        List<MultipleTreeResponse> result = new ArrayList<>();
        tree.forEach(node -> {
            MultipleTreeResponse treeResponse = new MultipleTreeResponse();
            // Copies only properties whose names and types match on both sides; the explicit
            // setters below run afterwards and decide the final values.
            BeanUtils.copyProperties(node, treeResponse);
            // The node exposes getLeaf() while the response property is isLeaf, so the copy above
            // cannot carry it.
            treeResponse.setIsLeaf(node.getLeaf());
            DataData dataData = new DataData();
            IOrganization data = node.getData();
            // Only fields that IOrganization exposes under the same names get filled, and
            // copyProperties rejects a null source, so every node needs data.
            BeanUtils.copyProperties(data, dataData);
            treeResponse.setData(dataData);
            treeResponse.setPid(node.getPid());
            // Example: root A with children B and C, where B has child D, becomes one response A
            // whose children are [B with children [D], C with an empty list].
            treeResponse.setChildren(buildMultipleTreeChildren(node.getChildren()));
            result.add(treeResponse);
        });
        return result;
    }

    @Override
    public List<SingleTreeResponse> singleTree(String rootId, Boolean showRoot, Integer level, String selectId, List<String> disabledOrgTypes) throws JsonException {
        AuthUser authUser = AuthUserHolder.getAuthUser();
        String tenantID = ObjectUtils.isEmpty(authUser)?"":(String) authUser.getDetailsItem("tenantID");
        OrgSingleTree singleTree = new OrgSingleTree();
        singleTree.setOrganizationService(organizationUserService);
        List<Tree<IOrganization>> tree = singleTree.getTree(rootId, level, showRoot, selectId, disabledOrgTypes,tenantID);
        List<SingleTreeResponse> result = new ArrayList<>();
        tree.forEach(node -> {
            SingleTreeResponse treeResponse = new SingleTreeResponse();
            BeanUtils.copyProperties(node, treeResponse);
            treeResponse.setIsLeaf(node.getLeaf());
            // Fully qualified because the imported DataData is the pack1 one.
            cn.nortalin.organizationuser.tree.web.json.pack2.DataData dataData = new cn.nortalin.organizationuser.tree.web.json.pack2.DataData();
            IOrganization data = node.getData();
            BeanUtils.copyProperties(data, dataData);
            treeResponse.setData(dataData);
            treeResponse.setPid(node.getPid());
            treeResponse.setChildren(buildSingleTreeChildren(node.getChildren()));
            result.add(treeResponse);
        });
        return result;
    }

    /**
     * Converts one level of single-tree nodes into pack2 nodes and recurses into each node's
     * children. A null or empty input gives a new empty list, never null, so getChildren() on a
     * converted node does not throw.
     */
    private List<ChildrenData> buildSingleTreeChildren (List<Tree<IOrganization>> trees){
        List<ChildrenData> children = new ArrayList<>();
        if (!CollectionUtils.isEmpty(trees)){
            trees.forEach(tree -> {
                ChildrenData childrenData = new ChildrenData();
                BeanUtils.copyProperties(tree, childrenData);
                IOrganization data = tree.getData();
                cn.nortalin.organizationuser.tree.web.json.pack2.DataData dataData = new cn.nortalin.organizationuser.tree.web.json.pack2.DataData();
                BeanUtils.copyProperties(data, dataData);
                childrenData.setPid(tree.getPid());
                childrenData.setData(dataData);
                childrenData.setIsLeaf(tree.getLeaf());
                childrenData.setChildren(buildSingleTreeChildren(tree.getChildren()));
                children.add(childrenData);
            });
        }
        return children;
    }

    /**
     * Same as buildSingleTreeChildren but produces pack1 nodes for the multiple tree, with the
     * same empty-list rule.
     */
    private List<cn.nortalin.organizationuser.tree.web.json.pack1.ChildrenData> buildMultipleTreeChildren (List<Tree<IOrganization>> trees){
        List<cn.nortalin.organizationuser.tree.web.json.pack1.ChildrenData> children = new ArrayList<>();
        if (!CollectionUtils.isEmpty(trees)){
            trees.forEach(tree -> {
                cn.nortalin.organizationuser.tree.web.json.pack1.ChildrenData childrenData = new cn.nortalin.organizationuser.tree.web.json.pack1.ChildrenData();
                BeanUtils.copyProperties(tree, childrenData);
                IOrganization data = tree.getData();
                DataData dataData = new DataData();
                BeanUtils.copyProperties(data, dataData);
                childrenData.setPid(tree.getPid());
                childrenData.setData(dataData);
                childrenData.setIsLeaf(tree.getLeaf());
                childrenData.setChildren(buildMultipleTreeChildren(tree.getChildren()));
                children.add(childrenData);
            });
        }
        return children;
    }
}
