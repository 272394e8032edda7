/*
 * Turns a flat list of organizations into a multiple-selection tree by overriding the
 * getTreeBuilder step of AbstractTree. The selected ids and the disabled organization types become
 * sets that two predicates check. The multiple tree builder links the nodes through org id and
 * parent id. The result is then flattened into a map, which is passed with the tenant to the
 * inherited buildLeafTree before the root trees are returned.
 */
package cn.nortalin.organizationuser.tree.service.multiple;

import cn.nortalin.organizationuser.api.IOrganization;
import cn.nortalin.organizationuser.tree.service.AbstractTree;

import com.goldgov.nortalin.module.apidata.builder.ApiTreeBuilder;
import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.module.apidata.builder.tree.MultipleTreeBuilder;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class OrgMultipleTree extends AbstractTree {

    @Override
    protected List<Tree<IOrganization>> getTreeBuilder(List<IOrganization> orgList, List<String> selectIds,
                                                       List<String> disabledOrgTypes, String tenantID) {
        MultipleTreeBuilder multipleTreeBuilder = ApiTreeBuilder.multipleTreeBuilder();
        // Null or empty selectIds leave this set empty, so the selection predicate is false for
        // every node; with selectIds [a, b], only nodes whose id is a or b are selected.
        Set<String> selectIdSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(selectIds)) {
            selectIdSet.addAll(selectIds);
        }
        Set<String> disabledOrgTypeSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(disabledOrgTypes)) {
            disabledOrgTypeSet.addAll(disabledOrgTypes);
        }
        orgList.forEach(organization -> organization.getOrgName());
        List<Tree<IOrganization>> trees = multipleTreeBuilder.buildMultipleTree(orgList, IOrganization::getOrgId, IOrganization::getOrgName, IOrganization::getParentId,
                organizationTree -> disabledOrgTypeSet.contains(organizationTree.getData().getOrgType()),
                organizationTree -> selectIdSet.contains(organizationTree.getId()));
        LinkedHashMap<String, Tree<IOrganization>> treeMap = ApiTreeBuilder.singleTreeBuilder()
                .getTreeMap(trees);
        super.buildLeafTree(treeMap, tenantID);
        return trees;
    }
}
