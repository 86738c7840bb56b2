/*
 * Holds one upazila row, keyed by its district and upazila codes.
 */
package base.library.droidTool.geo.models;

public class Upazila {
    public String DistrictCode;
    public String UpazilaCode;
    public String UpazilaName;

    public Upazila() {
    }
}
