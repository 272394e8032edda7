package cn.nortalin.organizationuser.api;

/**
 * A user as other modules see it.
 */
public interface IUser {
}
