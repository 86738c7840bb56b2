/*
 * Holds one child referral as public fields with matching getter/setter pairs, on top of
 * BaseModel. SyncDataHandler builds a Repository from an empty instance, reads pending rows back
 * as a ChildReferral array and passes each one to SyncApiCall. Dates, birth weight and ages are
 * stored as String, so no format, unit or range is checked here, and any text, including null, is
 * accepted. toString puts every field on one line.
 */
package kmc.health.savethechildren.bangladesh.models.Referral;

import kmc.health.savethechildren.bangladesh.models.utils.BaseModel;

public class ChildReferral extends BaseModel {

    /**
     * SyncDataHandler orders rows by the literal text RecordId, which matches this field's name.
     * The compiler does not check that query string, so renaming this field will not flag it.
     */
    public long RecordId;
    /**
     * Separate from RecordId. Both are primitive long and read 0 until set.
     */
    public long ServerRecordId;
    /**
     * A field named UUID obscures the simple type name java.util.UUID inside this class, so an
     * expression such as UUID.randomUUID() here would resolve against this field.
     */
    public String UUID;
    public String ChildName;
    public String ChildAddress;
    public String Gender;
    public String MotherName;
    public String FatherName;
    public String HusbandName;
    public String MobileNo;
    public String DOB;
    public String ReferralHospital;
    public String ReferralInstitute;
    public String ReferralDate;
    public String ReferralReason;
    /**
     * Stored next to ReferralReason, and nothing in this class ties the two together.
     */
    public String ReferralReasonOther;
    /**
     * Text, not a number: a caller must parse it before comparing or doing arithmetic, and a
     * non-numeric value is kept unchanged.
     */
    public String BirthWeight;
    public String BenTypeId;
    /**
     * AgeDay and AgeYear are independent strings. Nothing here keeps them consistent with each
     * other or with DOB.
     */
    public String AgeDay;
    public String AgeYear;

    /**
     * Each accessor only reads or assigns its public field, so direct field access and the
     * getter/setter pair always see the same value.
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
     * this. is needed because the parameter has the same name as the field. The other setters use
     * a lower-case parameter name and assign without it.
     */
    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getChildName() {
        return ChildName;
    }

    public void setChildName(String childName) {
        ChildName = childName;
    }

    public String getChildAddress() {
        return ChildAddress;
    }

    public void setChildAddress(String childAddress) {
        ChildAddress = childAddress;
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

    public String getHusbandName() {
        return HusbandName;
    }

    public void setHusbandName(String husbandName) {
        HusbandName = husbandName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getReferralHospital() {
        return ReferralHospital;
    }

    public void setReferralHospital(String referralHospital) {
        ReferralHospital = referralHospital;
    }

    public String getReferralInstitute() {
        return ReferralInstitute;
    }

    public void setReferralInstitute(String referralInstitute) {
        ReferralInstitute = referralInstitute;
    }

    public String getReferralDate() {
        return ReferralDate;
    }

    public void setReferralDate(String referralDate) {
        ReferralDate = referralDate;
    }

    public String getReferralReason() {
        return ReferralReason;
    }

    public void setReferralReason(String referralReason) {
        ReferralReason = referralReason;
    }

    public String getReferralReasonOther() {
        return ReferralReasonOther;
    }

    public void setReferralReasonOther(String referralReasonOther) {
        ReferralReasonOther = referralReasonOther;
    }

    public String getBirthWeight() {
        return BirthWeight;
    }

    public void setBirthWeight(String birthWeight) {
        BirthWeight = birthWeight;
    }

    public String getBenTypeId() {
        return BenTypeId;
    }

    public void setBenTypeId(String benTypeId) {
        BenTypeId = benTypeId;
    }

    public String getAgeDay() {
        return AgeDay;
    }

    public void setAgeDay(String ageDay) {
        AgeDay = ageDay;
    }

    public String getAgeYear() {
        return AgeYear;
    }

    public void setAgeYear(String ageYear) {
        AgeYear = ageYear;
    }

    @Override
    public String toString() {
        // Numbers print bare and strings print in single quotes, with no escaping. A referral with
        // only RecordId 7 set gives ChildReferral{RecordId=7, ServerRecordId=0, UUID='null',
        // ChildName='null', and so on through AgeYear='null'}.
        return "ChildReferral{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", ChildName='" + ChildName + '\'' +
                ", ChildAddress='" + ChildAddress + '\'' +
                ", Gender='" + Gender + '\'' +
                ", MotherName='" + MotherName + '\'' +
                ", FatherName='" + FatherName + '\'' +
                ", HusbandName='" + HusbandName + '\'' +
                ", MobileNo='" + MobileNo + '\'' +
                ", DOB='" + DOB + '\'' +
                ", ReferralHospital='" + ReferralHospital + '\'' +
                ", ReferralInstitute='" + ReferralInstitute + '\'' +
                ", ReferralDate='" + ReferralDate + '\'' +
                ", ReferralReason='" + ReferralReason + '\'' +
                ", ReferralReasonOther='" + ReferralReasonOther + '\'' +
                ", BirthWeight='" + BirthWeight + '\'' +
                ", BenTypeId='" + BenTypeId + '\'' +
                ", AgeDay='" + AgeDay + '\'' +
                ", AgeYear='" + AgeYear + '\'' +
                '}';
    }
}
