/*
 * Carries one surveyor's identity and work area. It is built either from the Authenticate SOAP
 * reply or empty and then filled through setters. The SOAP constructor reads the other properties
 * only after IsAuthenticated parses as true, so on refusal every string stays null. No reply
 * property fills the password: LoginActivity sets it before saving the user locally. openMenu then
 * copies the user id, district, block and VO into GlobalVariables.
 */
package in.valsanix.bih.livelihoodsurvey.entity;

import org.ksoap2.serialization.SoapObject;

/**
 * A surveyor: from Authenticate online, or from the UserDetail row that the last online login
 * saved. A refused login carries only IsAuthenticated = false.
 */
public class UserInfo {
    public static Class<UserInfo> USER_CLASS = UserInfo.class;

    /**
     * Defaults to false, so an instance made with the empty constructor counts as not
     * authenticated until set_isAuthenticated(true) is called.
     */
    private boolean _isAuthenticated;
    private String _UserID;
    private String _UserName;
    /**
     * Only set_Password ever writes this. The SOAP constructor never fills it.
     */
    private String _Password;
    private String _DistCode;
    private String _DistName;
    private String _BlockCode;
    private String _BlockName;
    private String _VOCode;
    private String _VOName;
    /**
     * Read from the UserRole property. openMenu does not copy it into the session.
     */
    private String _Role;

    /**
     * Leaves every field null and the flag false, for building a user through the setters.
     */
    public UserInfo() {
    }

    public UserInfo(SoapObject obj) {
        // parseBoolean ignores case and accepts only "true": "True" gives true, while "1" or "yes"
        // give false and skip the reads below.
        this._isAuthenticated = Boolean.parseBoolean(obj.getProperty("IsAuthenticated").toString());
        if (_isAuthenticated) {
            this._UserID = obj.getProperty("UserID").toString();
            this._UserName = obj.getProperty("UserName").toString();
            this._DistCode = obj.getProperty("DistrictCode").toString();
            this._DistName = obj.getProperty("DistrictName").toString();
            this._BlockCode = obj.getProperty("BlockCode").toString();
            this._BlockName = obj.getProperty("BlockName").toString();
            this._VOCode = obj.getProperty("VOCode").toString();
            this._VOName = obj.getProperty("VOName").toString();
            this._Role = obj.getProperty("UserRole").toString();
        }
    }

    public boolean get_isAuthenticated() {
        return _isAuthenticated;
    }

    public void set_isAuthenticated(boolean isAuthenticated) {
        this._isAuthenticated = isAuthenticated;
    }

    public String get_UserID() {
        return _UserID;
    }

    public void set_UserID(String userID) {
        this._UserID = userID;
    }

    public String get_UserName() {
        return _UserName;
    }

    public void set_UserName(String userName) {
        this._UserName = userName;
    }

    public String get_Password() {
        return _Password;
    }

    public void set_Password(String password) {
        this._Password = password;
    }

    public String get_DistCode() {
        return _DistCode;
    }

    public void set_DistCode(String distCode) {
        this._DistCode = distCode;
    }

    public String get_DistName() {
        return _DistName;
    }

    public void set_DistName(String distName) {
        this._DistName = distName;
    }

    public String get_BlockCode() {
        return _BlockCode;
    }

    public void set_BlockCode(String blockCode) {
        this._BlockCode = blockCode;
    }

    public String get_BlockName() {
        return _BlockName;
    }

    public void set_BlockName(String blockName) {
        this._BlockName = blockName;
    }

    public String get_VOCode() {
        return _VOCode;
    }

    public void set_VOCode(String VOCode) {
        this._VOCode = VOCode;
    }

    public String get_VOName() {
        return _VOName;
    }

    public void set_VOName(String VOName) {
        this._VOName = VOName;
    }

    public String get_Role() {
        return _Role;
    }

    public void set_Role(String role) {
        this._Role = role;
    }
}
