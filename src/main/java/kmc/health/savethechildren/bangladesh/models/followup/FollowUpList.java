package kmc.health.savethechildren.bangladesh.models.followup;

/**
 * One row of the follow-up list: FollowUp joined with the child's name from ChildInfo.
 */
public class FollowUpList {
    public long RecordId;
    public long ServerRecordId;
    public String ChildID;
    public String ChildName;
    public String VisitDate;
    public int Status;

    public long getRecordId() {
        return RecordId;
    }

    public long getServerRecordId() {
        return ServerRecordId;
    }
}
