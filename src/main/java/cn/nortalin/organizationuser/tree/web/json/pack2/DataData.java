/*
 * Flat organization payload for single-tree nodes, with the same four string properties as the
 * pack1 DataData. The controller fills it by copying like-named properties from IOrganization and
 * leaves missing ones null.
 */
package cn.nortalin.organizationuser.tree.web.json.pack2;

public class DataData {

	private String orgName;
	private String orgId;
	private String parentId;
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
