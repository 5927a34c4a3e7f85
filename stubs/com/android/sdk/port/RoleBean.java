// Stand-in for the channel SDK: the role reported to it.
package com.android.sdk.port;

public class RoleBean {
    String roleId;
    String roleName;
    String serverId;
    String serverName;

    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
}
