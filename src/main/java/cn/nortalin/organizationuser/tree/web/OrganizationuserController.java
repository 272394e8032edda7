/*
 * Exposes GET endpoints under /iorg/tree for multiple-selection and single-selection organization
 * trees. Each method forwards its request parameters to the injected
 * OrganizationuserControllerProxy and wraps the returned response list in a JsonObject. A
 * JsonException thrown by the proxy becomes a JsonObject built from that exception's data, code
 * and message.
 */
package cn.nortalin.organizationuser.tree.web;

import cn.nortalin.organizationuser.tree.web.json.pack1.MultipleTreeResponse;
import cn.nortalin.organizationuser.tree.web.json.pack2.SingleTreeResponse;

import com.goldgov.nortalin.web.annotation.ModelOperate;
import com.goldgov.nortalin.web.annotation.ModelResource;
import com.goldgov.nortalin.web.exception.JsonException;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.swagger.ApiField;
import com.goldgov.nortalin.web.swagger.ApiParamRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
@Api(tags = "机构用户（通用）")
@ModelResource
public class OrganizationuserController {
	/**
	 * Set once by the constructor, and every request on both endpoints goes through it.
	 */
	private OrganizationuserControllerProxy organizationuserControllerProxy;
	
	
	@Autowired
	public OrganizationuserController(OrganizationuserControllerProxy organizationuserControllerProxy) {
		this.organizationuserControllerProxy = organizationuserControllerProxy;
	}

	/**
	 * Only rootId is required. showRoot, level, selectIds and disabledOrgTypes may be missing and
	 * then reach the proxy as null, so any defaults for them have to come from the proxy.
	 * selectIds binds to a list, so a comma-separated value such as a,b arrives as [a, b].
	 */
	@GetMapping(value = "/iorg/tree/multiple/getTree" )
	@ApiOperation(value = "00-组织树-异步-多选树" )
	@ModelOperate(name = "00-组织树-异步-多选树")
	@ApiParamRequest({
		@ApiField(name="rootId",value="",paramType="query"),
		@ApiField(name="showRoot",value="是否显示根节点（默认true）",paramType="query"),
		@ApiField(name="level",value="加载根节点下几级（默认1）",paramType="query"),
		@ApiField(name="selectIds",value="默认选中组织id，多个使用逗号分隔",paramType="query"),
		@ApiField(name="disabledOrgTypes",value="禁用的机构类型",paramType="query")
	})	
	public JsonObject multipleTree(
			@RequestParam(name = "rootId")  String rootId,
			@RequestParam(name = "showRoot",required = false)  Boolean showRoot,
			@RequestParam(name = "level",required = false)  Integer level,
			@RequestParam(name = "selectIds",required = false)  List<String> selectIds,
			@RequestParam(name = "disabledOrgTypes",required = false)  List<String> disabledOrgTypes){
		// Only JsonException is caught, and its data, code and message go straight into the
		// response; any other exception propagates to Spring.
		try {
			List<MultipleTreeResponse> jsonValue = organizationuserControllerProxy.  multipleTree (
					rootId,
					showRoot,
					level,
					selectIds,
					disabledOrgTypes);
			return new JsonObject(jsonValue);
		}catch (JsonException e) {
			return new JsonObject(e.getData(), e.getCode(), e.getMessage());
		}
	}
	/**
	 * Unlike the multiple-selection endpoint, this one requires showRoot and level, so Spring
	 * rejects a request lacking either; selectId is a single optional id and disabledOrgTypes an
	 * optional list.
	 */
	@GetMapping(value = "/iorg/tree/single/getTree" )
	@ApiOperation(value = "00-组织树-异步-单选树" )
	@ModelOperate(name = "00-组织树-异步-单选树")
	@ApiParamRequest({
		@ApiField(name="rootId",value="",paramType="query"),
		@ApiField(name="showRoot",value="",paramType="query"),
		@ApiField(name="level",value="",paramType="query"),
		@ApiField(name="selectId",value="",paramType="query"),
		@ApiField(name="disabledOrgTypes",value="",paramType="query")
	})	
	public JsonObject singleTree(
			@RequestParam(name = "rootId")  String rootId,
			@RequestParam(name = "showRoot")  Boolean showRoot,
			@RequestParam(name = "level")  Integer level,
			@RequestParam(name = "selectId",required = false)  String selectId,
			@RequestParam(name = "disabledOrgTypes",required = false)  List<String> disabledOrgTypes){
		try {
			List<SingleTreeResponse> jsonValue = organizationuserControllerProxy.  singleTree (
					rootId,
					showRoot,
					level,
					selectId,
					disabledOrgTypes);
			return new JsonObject(jsonValue);
		}catch (JsonException e) {
			return new JsonObject(e.getData(), e.getCode(), e.getMessage());
		}
	}
}
