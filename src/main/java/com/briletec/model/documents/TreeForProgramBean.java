/*
 * Holds either a department or a person in one mutable node, so a single tree can mix both kinds.
 * The department fields and the person fields sit side by side, and existUser tells which kind a
 * node is. The children and persons lists nest further nodes of this same type. toString prints
 * every field declared here and recurses into both lists, while getItemType gives the same
 * constant for every node.
 */
package com.briletec.model.documents;

import java.util.List;

/**
 * 能看见所有 来源于资源tree
 */
public class TreeForProgramBean extends SelectPersonBean {
    public boolean canSee;
    public int isLeader ;//1主管0非主管
    public String departmentName;

    public String id;
    public int activated;
    public String createBy;
    public String createAt;
    public String updateBy;
    public String updateAt;
    public String companyId;
    public String pid;
    public String name;
    public int existUser;//是否是人
    public String userNumber; //用户编号
    public String path;
    public int level;
    /**
     * Sub-nodes of the same type. toString prints this list through each child's own toString, so
     * the output covers the whole subtree below this node, not just one level.
     */
    public List<TreeForProgramBean> children;
    public List<TreeForProgramBean> persons;

    public boolean select; //将部门也放入到这个类中。

    //Person
    public String roleId;
    public String roleType;
    public String roleName;
    public int status;
    public String role;
    public String jobNumber;
    public int allowedLogin;
    public String phone;
    public String departmentId;
    public String positionName;//职位名字。



    /**
     * Prints only fields declared in this class, so inherited SelectPersonBean state is left out.
     * path and departmentName are printed without quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "TreeForProgramBean{" +
                "id='" + id + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt='" + createAt + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", companyId='" + companyId + '\'' +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", existUser=" + existUser +
                ", userNumber='" + userNumber + '\'' +
                ", path=" + path +
                ", level=" + level +
                ", children=" + children +
                ", persons=" + persons +
                ", roleId='" + roleId + '\'' +
                ", roleType='" + roleType + '\'' +
                ", roleName='" + roleName + '\'' +
                ", status=" + status +
                ", role='" + role + '\'' +
                ", jobNumber='" + jobNumber + '\'' +
                ", allowedLogin=" + allowedLogin +
                ", phone='" + phone + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName=" + departmentName +
                ", isLeader=" + isLeader +
                ", canSee=" + canSee +
                ", positionName='" + positionName + '\'' +
                ", select=" + select +
                '}';
    }

    /**
     * Always returns 0. It does not depend on existUser or any other field, so departments and
     * persons report the same item type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
