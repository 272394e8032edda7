/*
 * Flat copy of an organization's name, id, parent id and data path, attached to each multiple-tree
 * node. The controller fills it by matching property names from IOrganization, so any property
 * missing there stays null.
 */
package cn.nortalin.organizationuser.tree.web.json.pack1;

public class DataData {

	/**
	 * 组织名称
	 */
	private String orgName;
	/**
	 * 组织Id
	 */
	private String orgId;
	/**
	 * 父Id
	 */
	private String parentId;
	/**
	 * 数据链
	 */
	private String dataPath;

	public DataData() {
	}

	/**
	 * Parameters follow field order: name, id, parent id, data path.
	 */
	public DataData(String orgName, String orgId, String parentId, String dataPath) {
		this.orgName = orgName;
		this.orgId = orgId;
		this.parentId = parentId;
		this.dataPath = dataPath;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setDataPath(String dataPath) {
		this.dataPath = dataPath;
	}

	public String getDataPath() {
		return dataPath;
	}

}
