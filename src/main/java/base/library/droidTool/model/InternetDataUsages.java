package base.library.droidTool.model;

/**
 * Bytes sent and received by one API call.
 */
public class InternetDataUsages {
    public long RecordId;
    public String UsageDate;
    public String ApiName;
    public long BytesSent;
    public long BytesReceived;

    public InternetDataUsages() {
    }
}
