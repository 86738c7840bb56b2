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

    public FollowUpList() {
    }

    public long getRecordId() {
        return RecordId;
    }

    public long getServerRecordId() {
        return ServerRecordId;
    }

    public String getChildID() {
        return ChildID;
    }

    public String getChildName() {
        return ChildName;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public int getStatus() {
        return Status;
    }
}
