/*
 * Holds one role record: company and operator ids, a name, content text, role and view type
 * strings, a default flag, a list of strings and a user range value. It carries data only, and its
 * getters and setters store and return values unchanged.
 */
package com.cydenix.base.model.me;

import java.io.Serializable;
import java.util.List;

public class RoleDTO implements Serializable {

    /**
     * companyId
     */
    private String companyId;

    /**
     * content
     */
    private String content;

    /**
     * id
     */
    private String id;

    /**
     * name
     */
    private String name;

    /**
     * operateId
     */
    private String operateId;

    /**
     * roleType
     */
    private String roleType;

    /**
     * userRangeList
     */
    private Object userRangeList;

    /**
     * viewType
     */
    private String viewType;

    /**
     * 是否是默认角色
     */
    private boolean isDefault;

    /**
     * list
     */
    private List<String> list;

    public String getCompanyId() {
        return companyId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getOperateId() {
        return operateId;
    }

    public String getRoleType() {
        return roleType;
    }

    /**
     * userRangeList is typed Object, so its shape depends on what was stored. Callers must check
     * it before casting, because a wrong cast throws ClassCastException.
     */
    public Object getUserRangeList() {
        return userRangeList;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * isDefault is a primitive boolean, so it reads false until setDefault(true) is called.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * Any object is accepted, but if this instance is serialized, the stored value must itself be
     * Serializable, or writing fails with NotSerializableException.
     */
    public void setUserRangeList(Object userRangeList) {
        this.userRangeList = userRangeList;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
