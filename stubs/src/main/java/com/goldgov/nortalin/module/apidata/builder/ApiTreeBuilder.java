// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.module.apidata.builder;

import com.goldgov.nortalin.module.apidata.builder.tree.MultipleTreeBuilder;
import com.goldgov.nortalin.module.apidata.builder.tree.SingleTreeBuilder;

/**
 * Hands out the tree builders.
 */
public final class ApiTreeBuilder {

    private ApiTreeBuilder() {
    }

    public static SingleTreeBuilder singleTreeBuilder() {
        return new SingleTreeBuilder();
    }

    public static MultipleTreeBuilder multipleTreeBuilder() {
        return new MultipleTreeBuilder();
    }
}
