// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.module.apidata.builder.tree;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Builds trees from flat lists: one node per element, each under the node whose id is its pid, in
 * list order. Nodes whose pid is not in the list are the roots, at level 1.
 */
public abstract class TreeBuilder {

    protected <T> List<Tree<T>> build(List<T> list, Function<T, String> idFunction, Function<T, String> titleFunction,
                                      Function<T, String> pidFunction, Predicate<Tree<T>> disabledPredicate,
                                      Consumer<Tree<T>> marker) {
        Map<String, Tree<T>> nodes = new LinkedHashMap<>();
        for (T element : list) {
            Tree<T> node = new Tree<>();
            node.setId(idFunction.apply(element));
            node.setTitle(titleFunction.apply(element));
            node.setPid(pidFunction.apply(element));
            node.setData(element);
            node.setChildren(new ArrayList<>());
            nodes.put(node.getId(), node);
        }
        List<Tree<T>> roots = new ArrayList<>();
        for (Tree<T> node : nodes.values()) {
            Tree<T> parent = nodes.get(node.getPid());
            (parent == null ? roots : parent.getChildren()).add(node);
        }
        mark(roots, 1, disabledPredicate, marker);
        return roots;
    }

    private <T> void mark(List<Tree<T>> trees, int level, Predicate<Tree<T>> disabledPredicate, Consumer<Tree<T>> marker) {
        for (Tree<T> tree : trees) {
            tree.setLevel(level);
            tree.setLeaf(tree.getChildren().isEmpty());
            tree.setExpand(!tree.getLeaf());
            tree.setDisabled(disabledPredicate.test(tree));
            marker.accept(tree);
            mark(tree.getChildren(), level + 1, disabledPredicate, marker);
        }
    }

    /**
     * @return every node of the trees by id, depth first
     */
    public <T> LinkedHashMap<String, Tree<T>> getTreeMap(List<Tree<T>> trees) {
        LinkedHashMap<String, Tree<T>> treeMap = new LinkedHashMap<>();
        for (Tree<T> tree : trees) {
            treeMap.put(tree.getId(), tree);
            if (tree.getChildren() != null) {
                treeMap.putAll(getTreeMap(tree.getChildren()));
            }
        }
        return treeMap;
    }
}
