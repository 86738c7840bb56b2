/*
 * Holds one district row: its code and its display name.
 */
package base.library.droidTool.geo.models;

public class District {
    public String DistrictCode;
    public String DistrictName;

    public District() {
    }
}
