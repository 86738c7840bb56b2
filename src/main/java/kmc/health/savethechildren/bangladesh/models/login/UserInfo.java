package kmc.health.savethechildren.bangladesh.models.login;

/**
 * The logged-in user, as the server's Login answer gives it (field names = JSON keys = columns).
 */
public class UserInfo {
    public String UserID;
    public String FullName;
    public String PhoneNumber;
    public String Designation;
    public String GeoType;
    public String UserType;

    public String getUserID() {
        return UserID;
    }

    public String getFullName() {
        return FullName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getGeoType() {
        return GeoType;
    }

    public String getUserType() {
        return UserType;
    }
}
