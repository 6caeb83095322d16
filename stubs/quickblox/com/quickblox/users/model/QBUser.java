// Stand-in for QuickBlox's com.quickblox.users.model.QBUser (the QuickBlox SDK is not served by any
// registry here): a chat user account.
package com.quickblox.users.model;

public class QBUser {
    private Integer id;
    private String login;
    private String password;
    private String fullName;
    private String website;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getLogin() { return login; }

    public void setLogin(String login) { this.login = login; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getFullName() { return fullName; }

    public void setFullName(String fullName) { this.fullName = fullName; }

    public String getWebsite() { return website; }

    public void setWebsite(String website) { this.website = website; }
}
