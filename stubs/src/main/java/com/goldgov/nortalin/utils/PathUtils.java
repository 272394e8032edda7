// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had.
package com.goldgov.nortalin.utils;

/**
 * Paths of ids separated by '/', such as an organization's dataPath "-1/a/".
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * appendPath("-1/", "a", true) gives "-1/a/".
     */
    public static String appendPath(String parentPath, String id, boolean endWithSeparator) {
        String path = parentPath.endsWith("/") ? parentPath + id : parentPath + "/" + id;
        return endWithSeparator ? path + "/" : path;
    }
}
