package base.library.droidTool.api;

/**
 * One finished download: the table (or fetch tag), when, and how many rows came.
 */
public class FetchHistory {
    public long RecordId;
    public String TableName;
    public String FetchDate;
    public int RowCount;

    public FetchHistory() {
    }
}
