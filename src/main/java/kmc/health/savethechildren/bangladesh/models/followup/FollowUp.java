/*
 * Holds one follow-up visit record for a child as a mutable data object: twenty public fields,
 * each paired with a getter and setter, plus a toString that prints them all. The setters store
 * values as given with no checks, and because the fields are public they can also be read or
 * written directly, bypassing the setters, with both routes seeing the same state. Dates, weight
 * and remarks stay as unparsed strings, while coded answers are plain ints.
 */
package kmc.health.savethechildren.bangladesh.models.followup;

import kmc.health.savethechildren.bangladesh.models.utils.BaseModel;

/**
 * Extends BaseModel, but toString here lists only the fields declared in this class.
 */
public class FollowUp  extends BaseModel {
    /**
     * These are two separate long ids that both default to 0 until set, and nothing here keeps
     * RecordId and ServerRecordId consistent with each other.
     */
    public long RecordId;
    public long ServerRecordId;
    public String UUID;
    public String ChildID;
    public int KMCID;
    /**
     * Dates are kept as raw strings with no parsing, format check or ordering here, so a value
     * such as an empty string is stored unchanged and any date logic is left to callers.
     */
    public String AdmissionDate;
    public String ReleaseDate;
    /**
     * Weight is a string rather than a number, so any arithmetic needs the caller to parse it
     * first, and a non-numeric value is accepted as is.
     */
    public String WeightAtRelease;
    /**
     * The int coded fields from here down take any int with no range check, and an unset one reads
     * as 0, which cannot be told apart from an explicit 0.
     */
    public int FollowUpTypeId;
    public String VisitDate;
    public int BinderUsage;
    public int KMCPosition;
    public int DailyKMC;
    public int BreastFeeding;
    public int DangerSign;
    public int WeeklyFollowUp;
    public int ChildStatus;
    public String Remarks;
    public String ChildExpiryDate;
    /**
     * This date is stored independently of the WeeklyFollowUp int, and setting one never touches
     * the other.
     */
    public String WeeklyFollowUpDate;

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

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getChildID() {
        return ChildID;
    }

    public void setChildID(String childID) {
        ChildID = childID;
    }

    public int getKMCID() {
        return KMCID;
    }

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

    public int getFollowUpTypeId() {
        return FollowUpTypeId;
    }

    public void setFollowUpTypeId(int followUpTypeId) {
        FollowUpTypeId = followUpTypeId;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    public int getBinderUsage() {
        return BinderUsage;
    }

    public void setBinderUsage(int binderUsage) {
        BinderUsage = binderUsage;
    }

    public int getKMCPosition() {
        return KMCPosition;
    }

    public void setKMCPosition(int KMCPosition) {
        this.KMCPosition = KMCPosition;
    }

    public int getDailyKMC() {
        return DailyKMC;
    }

    public void setDailyKMC(int dailyKMC) {
        DailyKMC = dailyKMC;
    }

    public int getBreastFeeding() {
        return BreastFeeding;
    }

    public void setBreastFeeding(int breastFeeding) {
        BreastFeeding = breastFeeding;
    }

    public int getDangerSign() {
        return DangerSign;
    }

    public void setDangerSign(int dangerSign) {
        DangerSign = dangerSign;
    }

    public int getWeeklyFollowUp() {
        return WeeklyFollowUp;
    }

    public void setWeeklyFollowUp(int weeklyFollowUp) {
        WeeklyFollowUp = weeklyFollowUp;
    }

    public int getChildStatus() {
        return ChildStatus;
    }

    public void setChildStatus(int childStatus) {
        ChildStatus = childStatus;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getChildExpiryDate() {
        return ChildExpiryDate;
    }

    public void setChildExpiryDate(String childExpiryDate) {
        ChildExpiryDate = childExpiryDate;
    }

    public String getWeeklyFollowUpDate() {
        return WeeklyFollowUpDate;
    }

    public void setWeeklyFollowUpDate(String weeklyFollowUpDate) {
        WeeklyFollowUpDate = weeklyFollowUpDate;
    }

    /**
     * Builds a one-line dump in field order, with string fields wrapped in single quotes and int
     * fields printed bare. A null string prints as the text null, so an unset Remarks shows
     * Remarks='null', while an unset int prints 0.
     */
    @Override
    public String toString() {
        return "FollowUp{" +
                "RecordId=" + RecordId +
                ", ServerRecordId=" + ServerRecordId +
                ", UUID='" + UUID + '\'' +
                ", ChildID='" + ChildID + '\'' +
                ", KMCID=" + KMCID +
                ", AdmissionDate='" + AdmissionDate + '\'' +
                ", ReleaseDate='" + ReleaseDate + '\'' +
                ", WeightAtRelease='" + WeightAtRelease + '\'' +
                ", FollowUpTypeId=" + FollowUpTypeId +
                ", VisitDate='" + VisitDate + '\'' +
                ", BinderUsage=" + BinderUsage +
                ", KMCPosition=" + KMCPosition +
                ", DailyKMC=" + DailyKMC +
                ", BreastFeeding=" + BreastFeeding +
                ", DangerSign=" + DangerSign +
                ", WeeklyFollowUp=" + WeeklyFollowUp +
                ", ChildStatus=" + ChildStatus +
                ", Remarks='" + Remarks + '\'' +
                ", ChildExpiryDate='" + ChildExpiryDate + '\'' +
                ", WeeklyFollowUpDate='" + WeeklyFollowUpDate + '\'' +
                '}';
    }
}
