/*
 * Builds a single-selection organization tree. The public getTree wraps the optional selected id
 * in a list and delegates to the inherited getTree of AbstractTree. The overridden getTreeBuilder
 * turns the disabled organization types into a set and has the single tree builder link nodes by
 * org id and parent id. It then flattens the result with getTreeMap and hands that map, with the
 * tenant, to buildLeafTree before returning the root trees.
 */
package cn.nortalin.organizationuser.tree.service.single;

import cn.nortalin.organizationuser.api.IOrganization;
import cn.nortalin.organizationuser.tree.service.AbstractTree;

import com.goldgov.nortalin.module.apidata.builder.ApiTreeBuilder;
import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.module.apidata.builder.tree.SingleTreeBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class OrgSingleTree extends AbstractTree {

    public List<Tree<IOrganization>> getTree(String rootId, Integer level, Boolean showRoot, String selectId,
                                               List<String> disabledOrgTypes, String tenantID){

        // A null, empty or whitespace-only selectId gives an empty list, so no node is selected; a
        // selectId of x gives [x].
        List<String> selectIds=new ArrayList<>();
        if(StringUtils.hasText(selectId)){
            selectIds.add(selectId);
        }
        return super.getTree( rootId, level, showRoot, selectIds, disabledOrgTypes, tenantID);
    }

    @Override
    public List<Tree<IOrganization>> getTreeBuilder(List<IOrganization> orgList, List<String> selectIds,
                                               List<String> disabledOrgTypes,  String tenantID) {
        // Null or empty disabledOrgTypes leave this set empty, so the disabled predicate is false
        // for every node.
        Set<String> disabledOrgTypeSet=new HashSet<>();
        if (!CollectionUtils.isEmpty(disabledOrgTypes)) {
            disabledOrgTypeSet.addAll(disabledOrgTypes);
        }

        orgList.forEach(organization -> organization.getOrgName());
        SingleTreeBuilder singleTreeBuilder = ApiTreeBuilder.singleTreeBuilder();

        // Only the first entry of selectIds is passed to the builder as the selected node; with
        // none, no node is selected.
        List<Tree<IOrganization>> trees = singleTreeBuilder.buildSingleTree(orgList, IOrganization::getOrgId, IOrganization::getOrgName, IOrganization::getParentId, CollectionUtils.isEmpty(selectIds) ? null : selectIds.get(0), organizationTree -> disabledOrgTypeSet.contains(organizationTree.getData().getOrgType()));
        LinkedHashMap<String, Tree<IOrganization>> treeMap = ApiTreeBuilder.singleTreeBuilder().getTreeMap(trees);
        super.buildLeafTree(treeMap, tenantID);
        return trees;
    }
}
