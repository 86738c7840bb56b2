package kmc.health.savethechildren.bangladesh.models.utils;

/**
 * Columns every record table shares: its geo codes and Status (0 waiting for upload, 1 uploaded).
 * Subclasses declare their own ids (RecordId, ServerRecordId, UUID); none is repeated here.
 */
public class BaseModel {
    public String DistrictCode;
    public String UpazilaCode;
    public String UnionCode;
    public String VillageCode;
    public int Status;

    public BaseModel() {
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public void setUpazilaCode(String upazilaCode) {
        UpazilaCode = upazilaCode;
    }

    public void setUnionCode(String unionCode) {
        UnionCode = unionCode;
    }

    public void setVillageCode(String villageCode) {
        VillageCode = villageCode;
    }
}
