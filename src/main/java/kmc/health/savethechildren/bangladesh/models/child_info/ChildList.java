package kmc.health.savethechildren.bangladesh.models.child_info;

/**
 * One row of the child list, read from the ChildInfo table (the list maps ChildList onto it).
 */
public class ChildList {
    public long RecordId;
    public long ServerRecordId;
    public String ChildID;
    public String ChildName;
    public String DOB;
    public String BirthPlace;
    public String Gender;
    public int Status;

    public long getRecordId() {
        return RecordId;
    }

    public long getServerRecordId() {
        return ServerRecordId;
    }
}
