/*
 * Launches the ZXing barcode scanner and turns the scanned text into a JSONObject.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;

import base.library.droidTool.DroidTool;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import kmc.health.savethechildren.bangladesh.R;

import org.json.JSONObject;

public class QrCode {

    DroidTool dt;
    public QrCode(DroidTool droidTool){
        dt = droidTool;
    }

    public IntentIntegrator qrScan;
    public void initQrCode(){

        // dt.c must be an Activity, since the scan is started from it and its result returns to
        // that activity.
        qrScan = new IntentIntegrator((Activity)dt.c);
        qrScan.initiateScan();
    }

    /**
     * Returns null when the scan has no contents, after showing an error message. It also returns
     * null when the contents are not valid JSON, which is only logged.
     */
    public JSONObject getJsonObject(IntentResult result){
        JSONObject qrobj = null;
        if (result.getContents() == null) {

            dt.msgError(dt.gStr(R.string.no_data_message));
        } else {
            try {
                qrobj = new JSONObject(result.getContents());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return qrobj;
    }
}
