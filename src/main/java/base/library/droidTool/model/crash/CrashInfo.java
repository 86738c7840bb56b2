package base.library.droidTool.model.crash;

/**
 * A logged crash, uploaded like the record tables (Status 0 waiting, 1 uploaded).
 */
public class CrashInfo {
    public long RecordId;
    public String Message;
    public String CrashDate;
    public int Status;

    public CrashInfo() {
    }
}
