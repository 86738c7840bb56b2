/*
 * Represents one registered person's record as a mutable data object: sixteen public fields with
 * matching getters and setters and a toString that prints every field. Setters store the argument
 * unchanged, and because the fields are public, code can also assign them directly without going
 * through a setter. Dates, birth year and the finger image are opaque strings, while type, marital
 * status, age and drop-out reason are plain ints.
 */
package kmc.health.savethechildren.bangladesh.models.registration;

import kmc.health.savethechildren.bangladesh.models.utils.BaseModel;

public class BenInfo  extends BaseModel {
    public long RecordId;
    public long ServerRecordId;
    /**
     * BenTypeId is a numeric code and BenId is a string; they are separate fields, and setting one
     * leaves the other as it was.
     */
    public int BenTypeId;
    public String BenId;
    public String BenName;
    public String Gender;
    /**
     * Birth year is a string, so no year arithmetic or range check happens here, and StartupAge is
     * stored separately rather than derived from it.
     */
    public String BirthYear;
    public int MaritalStatus;
    public int StartupAge;
    public String PresentAddress;
    public String SpotName;
    public String RelationName;
    /**
     * Drop-out reason and date are independent, so a nonzero reason can sit beside a null date,
     * and nothing here makes sure the two are set together.
     */
    public int DropOutReason;
    public String DropOutDate;
    public String RegistrationDate;
    /**
     * The finger image is kept as one string of whatever content the caller supplies, and toString
     * prints it in full, so a long value makes the output line just as long.
     */
    public String BenFingerImage;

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

    public int getBenTypeId() {
        return BenTypeId;
    }

    public void setBenTypeId(int benTypeId) {
        BenTypeId = benTypeId;
    }

    public String getBenId() {
        return BenId;
    }

    public void setBenId(String benId) {
        BenId = benId;
    }

    public String getBenName() {
        return BenName;
    }

    public void setBenName(String benName) {
        BenName = benName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(String birthYear) {
        BirthYear = birthYear;
    }

    public int getMaritalStatus() {
        return MaritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public int getStartupAge() {
        return StartupAge;
    }

    public void setStartupAge(int startupAge) {
        StartupAge = startupAge;
    }

    public String getPresentAddress() {
        return PresentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        PresentAddress = presentAddress;
    }

    public String getSpotName() {
        return SpotName;
    }

    public void setSpotName(String spotName) {
        SpotName = spotName;
    }

    public String getRelationName() {
        return RelationName;
    }

    public void setRelationName(String relationName) {
        RelationName = relationName;
    }

    public int getDropOutReason() {
        return DropOutReason;
    }

    public void setDropOutReason(int dropOutReason) {
        DropOutReason = dropOutReason;
    }

    public String getDropOutDate() {
        return DropOutDate;
    }

    public void setDropOutDate(String dropOutDate) {
        DropOutDate = dropOutDate;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    public String getBenFingerImage() {
        return BenFingerImage;
    }

    public void setBenFingerImage(String benFingerImage) {
        BenFingerImage = benFingerImage;
    }

    /**
     * Lists every field in declaration order, with ints printed bare and strings in single quotes,
     * so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "BenInfo{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", BenTypeId=" + BenTypeId +
                ", BenId='" + BenId + '\'' +
                ", BenName='" + BenName + '\'' +
                ", Gender='" + Gender + '\'' +
                ", BirthYear='" + BirthYear + '\'' +
                ", MaritalStatus=" + MaritalStatus +
                ", StartupAge=" + StartupAge +
                ", PresentAddress='" + PresentAddress + '\'' +
                ", SpotName='" + SpotName + '\'' +
                ", RelationName='" + RelationName + '\'' +
                ", DropOutReason=" + DropOutReason +
                ", DropOutDate='" + DropOutDate + '\'' +
                ", RegistrationDate='" + RegistrationDate + '\'' +
                ", BenFingerImage='" + BenFingerImage + '\'' +
                '}';
    }
}
