/*
 * Carries one DIC's details as a mutable data object: a record id, name and type strings, an int
 * flag and four location code strings. Each field is public and also has a getter and setter pair
 * that stores values as given with no checks. toString lists every field.
 */
package kmc.health.savethechildren.bangladesh.models.login;

/**
 * Unlike FollowUp and BenInfo, this class does not extend BaseModel.
 */
public class DICInfo {
    public long RecordId;
    public String DICID;
    public String DICName;
    public String DICBrandName;
    public String DICType;
    /**
     * This flag is held as an int rather than a boolean, so any value is accepted, and an unset
     * instance reads 0.
     */
    public int IsContinued;
    /**
     * The four area codes are independent strings, and nothing here checks that the village,
     * union, upazila and district codes agree with one another.
     */
    public String DistrictCode;
    public String UpazilaCode;
    public String UnionCode;
    public String VillageCode;

    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public String getDICID() {
        return DICID;
    }

    public void setDICID(String DICID) {
        this.DICID = DICID;
    }

    public String getDICName() {
        return DICName;
    }

    public void setDICName(String DICName) {
        this.DICName = DICName;
    }

    public String getDICBrandName() {
        return DICBrandName;
    }

    public void setDICBrandName(String DICBrandName) {
        this.DICBrandName = DICBrandName;
    }

    public String getDICType() {
        return DICType;
    }

    public void setDICType(String DICType) {
        this.DICType = DICType;
    }

    public int getIsContinued() {
        return IsContinued;
    }

    public void setIsContinued(int isContinued) {
        IsContinued = isContinued;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getUpazilaCode() {
        return UpazilaCode;
    }

    public void setUpazilaCode(String upazilaCode) {
        UpazilaCode = upazilaCode;
    }

    public String getUnionCode() {
        return UnionCode;
    }

    public void setUnionCode(String unionCode) {
        UnionCode = unionCode;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    public void setVillageCode(String villageCode) {
        VillageCode = villageCode;
    }

    /**
     * Numeric fields print bare and string fields are quoted, so a missing DICName shows as
     * DICName='null'.
     */
    @Override
    public String toString() {
        return "DICInfo{" +
                "RecordId=" + RecordId +
                ", DICID='" + DICID + '\'' +
                ", DICName='" + DICName + '\'' +
                ", DICBrandName='" + DICBrandName + '\'' +
                ", DICType='" + DICType + '\'' +
                ", IsContinued=" + IsContinued +
                ", DistrictCode='" + DistrictCode + '\'' +
                ", UpazilaCode='" + UpazilaCode + '\'' +
                ", UnionCode='" + UnionCode + '\'' +
                ", VillageCode='" + VillageCode + '\'' +
                '}';
    }
}
