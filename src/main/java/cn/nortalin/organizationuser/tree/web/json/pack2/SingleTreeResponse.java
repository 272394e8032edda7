/*
 * Top-level node of the single-select organization tree returned by the controller, one per node
 * in the builder's top-level list; its children are pack2 ChildrenData and its payload a pack2
 * DataData.
 */
package cn.nortalin.organizationuser.tree.web.json.pack2;

import java.util.List;

/**
 * 单选树形返回体
 **/
public class SingleTreeResponse {

	private String id;
	private String title;
	private String pid;
	private Integer level;
	private Boolean isLeaf;
	private Boolean selected;
	private Boolean expand;
	private DataData data;
	private List<ChildrenData> children;
	private Boolean checked;

	public SingleTreeResponse() {
	}

	/**
	 * Parameter order is id, title, pid, level, isLeaf, selected, expand, data, children, checked,
	 * which differs from the pack2 ChildrenData constructor.
	 */
	public SingleTreeResponse(String id, String title, String pid, Integer level, Boolean isLeaf, Boolean selected,Boolean expand, DataData data, List<ChildrenData> children, Boolean checked) {
		this.id = id;
		this.title = title;
		this.pid = pid;
		this.level = level;
		this.isLeaf = isLeaf;
		this.selected = selected;
		this.expand = expand;
		this.data = data;
		this.children = children;
		this.checked = checked;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
        // id, title and children are guarded: their getters throw a RuntimeException when null, so
        // each must be set before the object is read or serialized.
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

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getLevel() {
		return level;
	}

	public void setIsLeaf(Boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public Boolean getIsLeaf() {
		return isLeaf;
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
        // Does not trip for controller output, since the children helper returns an empty list for
        // a leaf.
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
