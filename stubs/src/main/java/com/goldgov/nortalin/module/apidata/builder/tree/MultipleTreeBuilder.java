// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.module.apidata.builder.tree;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Builds multi-select trees, where any number of nodes can be checked.
 */
public class MultipleTreeBuilder extends TreeBuilder {

    public <T> List<Tree<T>> buildMultipleTree(List<T> list, Function<T, String> idFunction, Function<T, String> titleFunction,
                                               Function<T, String> pidFunction, Predicate<Tree<T>> disabledPredicate,
                                               Predicate<Tree<T>> checkedPredicate) {
        return build(list, idFunction, titleFunction, pidFunction, disabledPredicate,
                tree -> tree.setChecked(checkedPredicate.test(tree)));
    }
}
