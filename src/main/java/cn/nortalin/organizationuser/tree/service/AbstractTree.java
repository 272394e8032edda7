/*
 * Collects the organizations for a tree below a root and hands them to a subclass that builds the
 * nodes. getTree loads the root and then each deeper level with one parent-id query per level. It
 * then adds the branches leading to any selected orgs, removes duplicates and, if asked, the root,
 * and passes the flat list to getTreeBuilder. buildLeafTree lets subclasses correct leaf flags
 * with one more query. organizationService must be set through its setter before either method
 * runs.
 */
package cn.nortalin.organizationuser.tree.service;

import cn.nortalin.organizationuser.api.IOrganization;
import cn.nortalin.organizationuser.api.IOrganizationUserService;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public abstract class AbstractTree {

    private IOrganizationUserService organizationService;

    public void setOrganizationService(IOrganizationUserService organizationService) {
        this.organizationService = organizationService;
    }

    protected IOrganizationUserService getOrganizationService() {
        return organizationService;
    }

    /**
     * 构建组织树
     *
     * @param rootId
     * @param level
     * @param showRoot
     * @param selectId
     * @param disabledOrgTypes
     * @param tenantID
     * @return
     */
    public List<Tree<IOrganization>> getTree(String rootId, Integer level, Boolean showRoot, List<String> selectId,
                                             List<String> disabledOrgTypes, String tenantID) {
        // A blank rootId, including null or whitespace only, fails at once with a
        // RuntimeException.
        if (!StringUtils.hasText(rootId)) {
            throw new RuntimeException("传入rootId为空，无法构建组织机构树");
        }

        // A null showRoot means the root is shown, and a null level means one level. With level 2,
        // the loop below loads the root's children and then their children.
        showRoot = showRoot == null || showRoot == true;
        level = level == null ? 1 : level;

        List<IOrganization> orgList = new ArrayList();
        List<String> parentIds = new ArrayList<>();

        // The root is read without tenantID; its dataPath later bounds the selected orgs.
        IOrganization organization = organizationService.getOrganizationById(rootId);

        orgList.add(organization);
        parentIds.add(rootId);

        // Each pass queries the children of the last level found and stops early when a level is
        // empty; a level of 0 or less loads only the root.
        for (int i = 0; i < level && parentIds.size() > 0; i++) {
            List<IOrganization> organizations = organizationService.getOrganizationListByParentIds(parentIds.toArray(new String[0]), tenantID);
            parentIds.clear();
            if (!CollectionUtils.isEmpty(organizations)) {
                orgList.addAll(organizations);
                parentIds.addAll(organizations.stream().map(IOrganization::getOrgId).collect(Collectors.toList()));
            }
        }

        // 如果指定了需要选中的节点，则无论当前深度是多少都显示出来
        if (!CollectionUtils.isEmpty(selectId)) {

            parentIds.clear();
            // The selected ids head the list, so their own children are loaded too.
            parentIds.addAll(selectId);

            // Fetches the selected orgs themselves. Each one's dataPath then yields the chain of
            // ancestor ids below the root, down to the selected org.
            List<IOrganization> selectOrgs = organizationService.getOrganizationById(parentIds.toArray(new String[0]));

            for (IOrganization org : selectOrgs) {
                // 跳过根节点本身
                if (org.getOrgId().equals(rootId)) {
                    continue;
                }

                // The check is a plain prefix match on dataPath strings.
                if (!org.getDataPath().startsWith(organization.getDataPath())) {
                    throw new RuntimeException("选中组织 不在查询范围内");
                }
                // With a root path a/ and a selected path a/b/c/, this adds b and c.
                parentIds.addAll(Arrays.asList(org.getDataPath().replace(organization.getDataPath(), "").split("/")));
            }
            // The root heads every chain, so its children are loaded even with level 0.
            parentIds.add(rootId);

            // Selected orgs may share ancestors, so the ids are made distinct before the query.
            parentIds = parentIds.stream().distinct().collect(Collectors.toList());
            if (parentIds.size() > 0) {
                List<IOrganization> organizations = organizationService.getOrganizationListByParentIds(parentIds.toArray(new String[0]), tenantID);
                if (!CollectionUtils.isEmpty(organizations)) {
                    orgList.addAll(organizations);
                    parentIds.clear();
                }
            }
        }

        // 按组织ID去重，保留首次出现的节点
        Set<String> orgIds = orgList.stream().map(IOrganization::getOrgId).collect(Collectors.toSet());
        // The filter keeps an org only while its id is still in the set and removes the id on
        // first sight. For A, B, A the set {A, B} lets A and B through and drops the second A.
        orgList = orgList.stream().filter(org -> {
            boolean contains = orgIds.contains(org.getOrgId());
            orgIds.remove(org.getOrgId());
            return contains;
        }).collect(Collectors.toList());

        if (!showRoot) {
            // Only the root entry is dropped; its children stay in the list.
            orgList = orgList.stream().filter(org -> !org.getOrgId().equals(rootId)).collect(Collectors.toList());
        }

        return getTreeBuilder(orgList, selectId, disabledOrgTypes, tenantID);
    }

    /**
     * tree构建
     *
     * @param orgList
     * @param selectId
     * @param disabledOrgTypes
     * @param tenantID
     * @return
     */
    protected abstract List<Tree<IOrganization>> getTreeBuilder(List<IOrganization> orgList, List<String> selectId,
                                                                List<String> disabledOrgTypes, String tenantID);

    /**
     * 构建树结构中的叶子节点  并将每个节点的leaf属性进行赋值
     *
     * @param treeMap
     * @param tenantID
     */
    protected void buildLeafTree(LinkedHashMap<String, Tree<IOrganization>> treeMap, String tenantID) {
        // Only nodes currently flagged as leaves are rechecked, and the map's insertion order is
        // kept.
        List<Tree<IOrganization>> leafTree = treeMap.keySet().stream().filter(id -> treeMap.get(id).getLeaf())
                .map(id -> treeMap.get(id)).collect(Collectors.toList());

        if (!CollectionUtils.isEmpty(leafTree)) {
            String[] orgIds = leafTree.stream().map(Tree::getId).collect(Collectors.toList()).toArray(new String[0]);
            // One query fetches the children of all candidate leaves; any node named as a returned
            // org's parentId has children and so is not a leaf.
            Set<String> notLeafSet = organizationService.getOrganizationListByParentIds(orgIds, tenantID).stream()
                    .map(IOrganization::getParentId).collect(Collectors.toSet());
            leafTree.forEach(organizationTree -> organizationTree.setLeaf(!notLeafSet.contains(organizationTree.getId())));

        }

        // Leaves get null children, and every other node gets at least the immutable empty list,
        // so later code must not add to that list.
        treeMap.forEach((id, organizationTree) -> {
            if (organizationTree.getLeaf()) {
                organizationTree.setChildren(null);
            } else {
                organizationTree.setChildren(organizationTree.getChildren() == null ? Collections.EMPTY_LIST : organizationTree.getChildren());
            }
        });
    }
}
