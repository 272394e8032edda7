// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.module.apidata.builder.tree;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Builds single-select trees, where the node whose id is selectedId is selected.
 */
public class SingleTreeBuilder extends TreeBuilder {

    public <T> List<Tree<T>> buildSingleTree(List<T> list, Function<T, String> idFunction, Function<T, String> titleFunction,
                                             Function<T, String> pidFunction, String selectedId,
                                             Predicate<Tree<T>> disabledPredicate) {
        return build(list, idFunction, titleFunction, pidFunction, disabledPredicate,
                tree -> tree.setSelected(tree.getId().equals(selectedId)));
    }
}
