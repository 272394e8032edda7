/*
 * Nested node of the single-select organization tree, with the same fields, constructor order and
 * null checks as the pack1 ChildrenData but typed against pack2 DataData and pack2 children.
 */
package cn.nortalin.organizationuser.tree.web.json.pack2;

import java.util.List;

public class ChildrenData {

	private String id;
	private String title;
	private String pid;
	private Boolean selected;
	private Boolean expand;
	/**
	 * Reached through getIsLeaf/setIsLeaf, so the property name is isLeaf and the controller sets
	 * it from the node's getLeaf().
	 */
	private Boolean isLeaf;
	private Integer level;
	private DataData data;
	/**
	 * Recursive list of pack2 nodes; the controller sets an empty list on leaves rather than null.
	 */
	private List<ChildrenData> children;
	private Boolean checked;

	public ChildrenData() {
	}

	public ChildrenData(String id, String title, String pid, Boolean selected,Boolean expand,  Boolean isLeaf, Integer level, DataData data, List<ChildrenData> children, Boolean checked) {
		this.id = id;
		this.title = title;
		this.pid = pid;
		this.selected = selected;
		this.expand = expand;
		this.isLeaf = isLeaf;
		this.level = level;
		this.data = data;
		this.children = children;
		this.checked = checked;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
        // Throws when id is unset, as getTitle and getChildren do for their fields, so anything
        // reading through these getters, such as a serializer, fails on an incomplete node.
        if(id == null) throw new RuntimeException("id不能为null");
		return id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
        if(title == null) throw new RuntimeException("title不能为null");
		return title;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPid() {
		return pid;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public Boolean getSelected() {
		return selected;
	}

	public void setExpand(Boolean expand) {
		this.expand = expand;
	}

	public Boolean getExpand() {
		return expand;
	}

	public void setIsLeaf(Boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public Boolean getIsLeaf() {
		return isLeaf;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getLevel() {
		return level;
	}

	public void setData(DataData data) {
		this.data = data;
	}

	public DataData getData() {
		return data;
	}

	public void setChildren(List<ChildrenData> children) {
		this.children = children;
	}

	public List<ChildrenData> getChildren() {
        if(children == null) throw new RuntimeException("children不能为null");
		return children;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public Boolean getChecked() {
		return checked;
	}

}
