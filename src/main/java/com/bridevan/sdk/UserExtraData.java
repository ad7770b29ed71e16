/*
 * Plain holder of the game's role data for submitExtraData; the tests submit types 1 to 5 and
 * expect only 2, 3 and 4 to reach QuickSDK, type 2 marked as a new role and 3 not.
 */
package com.bridevan.sdk;

/**
 * The game's role data; dataType tells what happened to the role.
 */
public class UserExtraData {

	private int dataType;
	private String roleID;
	private String roleName;
	/**
	 * A String, unlike serverID and vipLv, which are ints.
	 */
	private String roleLevel;
	/**
	 * Left unset it is 0, and the tests see it passed on as serverID=0.
	 */
	private int serverID;
	/**
	 * Left unset it stays null and is passed on as serverName=null.
	 */
	private String serverName;
	private int moneyNum;
	private int vipLv;
	private String unionName;
	private long createTime;

	public int getDataType() { return dataType; }
	public void setDataType(int dataType) { this.dataType = dataType; }
	public String getRoleID() { return roleID; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public int getServerID() { return serverID; }
	public void setServerID(int serverID) { this.serverID = serverID; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public int getMoneyNum() { return moneyNum; }
	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public int getVipLv() { return vipLv; }
	public void setVipLv(int vipLv) { this.vipLv = vipLv; }
	public String getUnionName() { return unionName; }
	public void setUnionName(String unionName) { this.unionName = unionName; }
	public long getCreateTime() { return createTime; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
}
