/*
 * Holds one registered child's record as public fields with matching getter/setter pairs,
 * extending BaseModel. SyncDataHandler reads pending rows of this type through a Repository and
 * uploads each one. Identifiers and counters mix primitive int and long with String. Dates and
 * weights are plain text that is neither parsed nor checked. toString puts every field on one
 * line.
 */
package kmc.health.savethechildren.bangladesh.models.child_info;

import kmc.health.savethechildren.bangladesh.models.utils.BaseModel;

public class ChildInfo extends BaseModel {

    /**
     * The sync query orders by the literal text RecordId, which matches this field's name. A
     * rename here would not be caught in that string.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    /**
     * A String identifier that is kept apart from the numeric RecordId and ServerRecordId and from
     * UUID.
     */
    public String ChildID;
    /**
     * InstituteID, CaseNo and KMCID are primitive int, so an unset value reads 0 and cannot be
     * told apart from a real 0.
     */
    public int InstituteID;
    /**
     * Held as text, so leading zeros or letters in a register number are kept as entered.
     */
    public String RegisterNo;
    public String RegDate;
    public int CaseNo;
    public String ChildName;
    public String Gender;
    public String MotherName;
    public String FatherName;
    public String MobileNo;
    public String House;
    public String Category;
    /**
     * DOB, RegDate and the other dates are plain strings, so their order and format are not
     * checked here.
     */
    public String DOB;
    public String BirthPlace;
    /**
     * BirthWeight and WeightAtRelease are both text, so any gain or loss between them must be
     * worked out by a caller after parsing.
     */
    public String BirthWeight;
    public int KMCID;
    /**
     * Nothing here requires ReleaseDate to come after AdmissionDate, or requires either one to be
     * set.
     */
    public String AdmissionDate;
    public String ReleaseDate;
    public String WeightAtRelease;


    /**
     * Each accessor only reads or writes its public field, so the getters and direct field access
     * never differ.
     */
    public long getRecordId() {
        return RecordId;
    }

    public void setRecordId(long recordId) {
        RecordId = recordId;
    }

    public long getServerRecordId() {
        return ServerRecordId;
    }

    public void setServerRecordId(long serverRecordId) {
        ServerRecordId = serverRecordId;
    }

    public String getUUID() {
        return UUID;
    }

    /**
     * The parameter has the same name as the field, so this. picks the field. Without it the
     * assignment would leave the field unchanged.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getChildID() {
        return ChildID;
    }

    public void setChildID(String childID) {
        ChildID = childID;
    }

    public int getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(int instituteID) {
        InstituteID = instituteID;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public int getCaseNo() {
        return CaseNo;
    }

    public void setCaseNo(int caseNo) {
        CaseNo = caseNo;
    }

    public String getChildName() {
        return ChildName;
    }

    public void setChildName(String childName) {
        ChildName = childName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getMotherName() {
        return MotherName;
    }

    public void setMotherName(String motherName) {
        MotherName = motherName;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getHouse() {
        return House;
    }

    public void setHouse(String house) {
        House = house;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getBirthPlace() {
        return BirthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        BirthPlace = birthPlace;
    }

    public String getBirthWeight() {
        return BirthWeight;
    }

    public void setBirthWeight(String birthWeight) {
        BirthWeight = birthWeight;
    }

    public int getKMCID() {
        return KMCID;
    }

    /**
     * As with UUID, the parameter shares the field's exact name, so the assignment needs this.
     */
    public void setKMCID(int KMCID) {
        this.KMCID = KMCID;
    }

    public String getAdmissionDate() {
        return AdmissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        AdmissionDate = admissionDate;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public String getWeightAtRelease() {
        return WeightAtRelease;
    }

    public void setWeightAtRelease(String weightAtRelease) {
        WeightAtRelease = weightAtRelease;
    }

    @Override
    public String toString() {
        // Int and long fields print bare, strings in single quotes, and null strings as 'null'. A
        // new instance prints ChildInfo{RecordId=0, ServerRecordId=0, UUID='null', ChildID='null',
        // InstituteID=0, and so on through WeightAtRelease='null'}, where CaseNo and KMCID also
        // show 0.
        return "ChildInfo{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", ChildID='" + ChildID + '\'' +
                ", InstituteID=" + InstituteID +
                ", RegisterNo='" + RegisterNo + '\'' +
                ", RegDate='" + RegDate + '\'' +
                ", CaseNo=" + CaseNo +
                ", ChildName='" + ChildName + '\'' +
                ", Gender='" + Gender + '\'' +
                ", MotherName='" + MotherName + '\'' +
                ", FatherName='" + FatherName + '\'' +
                ", MobileNo='" + MobileNo + '\'' +
                ", House='" + House + '\'' +
                ", Category='" + Category + '\'' +
                ", DOB='" + DOB + '\'' +
                ", BirthPlace='" + BirthPlace + '\'' +
                ", BirthWeight='" + BirthWeight + '\'' +
                ", KMCID=" + KMCID +
                ", AdmissionDate='" + AdmissionDate + '\'' +
                ", ReleaseDate='" + ReleaseDate + '\'' +
                ", WeightAtRelease='" + WeightAtRelease + '\'' +
                '}';
    }
}
