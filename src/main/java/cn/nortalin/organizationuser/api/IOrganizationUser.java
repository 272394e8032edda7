package cn.nortalin.organizationuser.api;

/**
 * The link of a user to an organization.
 */
public interface IOrganizationUser {
}
