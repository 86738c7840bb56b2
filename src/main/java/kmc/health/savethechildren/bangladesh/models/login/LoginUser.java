/*
 * Holds a user name and password, stored as given by the constructor, with no getters or setters.
 */
package kmc.health.savethechildren.bangladesh.models.login;

import java.io.Serializable;

public class LoginUser implements Serializable {

    String UserName;
    String Password;

    public LoginUser(String uName, String pass){
        this.UserName=uName;
        this.Password=pass;
    }
}
