package base.library.droidTool.geo;

/**
 * The current geo selection (district, upazila, union, village): codes, and names for display.
 * Empty strings mean "none"; never null.
 */
public class GeoManager {

    String districtCode = "", upazilaCode = "", unionCode = "", villageCode = "";
    String districtName = "", upazilaName = "", unionName = "", villageName = "";

    public void setGeoCodes(String district, String upazila, String union, String village) {
        districtCode = nz(district);
        upazilaCode = nz(upazila);
        unionCode = nz(union);
        villageCode = nz(village);
    }

    public void setGeoNames(String district, String upazila, String union, String village) {
        districtName = nz(district);
        upazilaName = nz(upazila);
        unionName = nz(union);
        villageName = nz(village);
    }

    public String getDistrictCode() { return districtCode; }
    public String getUpazilaCode() { return upazilaCode; }
    public String getUnionCode() { return unionCode; }
    public String getVillageCode() { return villageCode; }

    /** The four codes joined by "-" (empty parts allowed), e.g. "30-26--". */
    public String getSplitGeoCode() {
        return districtCode + "-" + upazilaCode + "-" + unionCode + "-" + villageCode;
    }

    /** The deepest code chosen, "" when none. */
    public String getGeoCode() {
        if (!villageCode.isEmpty()) return villageCode;
        if (!unionCode.isEmpty()) return unionCode;
        if (!upazilaCode.isEmpty()) return upazilaCode;
        return districtCode;
    }

    /** The names chosen, joined by ", ". */
    public String getGeoText() {
        StringBuilder sb = new StringBuilder();
        for (String n : new String[]{districtName, upazilaName, unionName, villageName}) {
            if (n.isEmpty()) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(n);
        }
        return sb.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
