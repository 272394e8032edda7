package cn.nortalin.organizationuser.api;

/**
 * An organization as other modules and the trees see it.
 */
public interface IOrganization {

    String getOrgId();

    String getOrgName();

    String getParentId();

    /**
     * @return the ids from the root down to this org, each closed by '/', such as "-1/a/"
     */
    String getDataPath();

    String getOrgType();
}
