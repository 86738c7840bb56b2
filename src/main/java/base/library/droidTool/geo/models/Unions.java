/*
 * Holds one union row, keyed by its district, upazila and union codes.
 */
package base.library.droidTool.geo.models;

public class Unions {
    public String DistrictCode;
    public String UpazilaCode;
    public String UnionCode;
    public String UnionName;

    public Unions() {
    }
}
