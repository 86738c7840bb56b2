/*
 * Holds one village row, with the district, upazila and union codes above it.
 */
package base.library.droidTool.geo.models;

public class Village {
    public String DistrictCode;
    public String UpazilaCode;
    public String UnionCode;
    public String VillageCode;
    public String VillageName;

    public Village() {
    }
}
