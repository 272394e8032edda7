/*
 * Declares the two tree operations that OrganizationuserController delegates to. Each takes the
 * raw request parameters, returns a list of response objects and may throw JsonException, which
 * the controller turns into an error JsonObject.
 */
package cn.nortalin.organizationuser.tree.web;

import cn.nortalin.organizationuser.tree.web.json.pack1.MultipleTreeResponse;
import cn.nortalin.organizationuser.tree.web.json.pack2.SingleTreeResponse;

import com.goldgov.nortalin.web.exception.JsonException;

import java.util.List;

public interface OrganizationuserControllerProxy{

	List<MultipleTreeResponse> multipleTree(
			String rootId,
			Boolean showRoot,
			Integer level,
			List<String> selectIds,
			List<String> disabledOrgTypes) throws JsonException;

	List<SingleTreeResponse> singleTree(
			String rootId,
			Boolean showRoot,
			Integer level,
			String selectId,
			List<String> disabledOrgTypes) throws JsonException;
}
