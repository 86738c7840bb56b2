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

    public ChildList() {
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

    public String getDOB() {
        return DOB;
    }

    public String getBirthPlace() {
        return BirthPlace;
    }

    public String getGender() {
        return Gender;
    }

    public int getStatus() {
        return Status;
    }
}
