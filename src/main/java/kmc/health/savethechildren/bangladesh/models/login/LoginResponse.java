/*
 * Wraps a single UserInfo object, which stays null until it is set.
 */
package kmc.health.savethechildren.bangladesh.models.login;

public class LoginResponse {

    public UserInfo UserInfo;

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        UserInfo = userInfo;
    }
}
