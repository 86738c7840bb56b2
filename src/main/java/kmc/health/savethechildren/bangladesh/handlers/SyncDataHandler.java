/*
 * Uploads one batch of unsynced rows from one local table. syncRecord picks the model type by
 * table name, builds a Repository on the ApiMaster's DroidTool context (dt.c) and reads up to 50
 * rows whose Status is not 1, highest RecordId first. It passes the repository and the row count
 * to SyncApiCallResponse, then makes one SyncApiCall per row. All four branches use the same
 * filter, limit and call order, so a change to any of these must be made in each branch.
 */
package kmc.health.savethechildren.bangladesh.handlers;

import base.library.droidTool.DroidTool;
import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.database.Repository;
import base.library.droidTool.model.crash.CrashInfo;

import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;

public class SyncDataHandler {

    /**
     * Returns true for the four known table names even when no row is pending: the count 0 still
     * goes to SyncApiCallResponse and the loop does nothing. Any other name matches no case and
     * returns false, and a null name throws NullPointerException from the String switch.
     */
    public boolean syncRecord(ApiMaster api, String tableName) {

        DroidTool dt = api.dt;
        boolean isSend = false;

        switch (tableName) {

            //offline data upload
            case "ChildInfo":
                Repository<ChildInfo> repositoryChildInfo = new Repository<>(dt.c, new ChildInfo());
                // The limit caps the batch for each call: with 120 pending rows, one call reads
                // only the 50 with the highest RecordId.
                ChildInfo[] childInfos = repositoryChildInfo.get("Status != 1", "order by RecordId Desc Limit 50", ChildInfo[].class);
                // The repository and the batch size are handed over once, before any per-record
                // call is made.
                api.SyncApiCallResponse(new Repository[]{repositoryChildInfo}, childInfos.length);
                for (int i = 0; i < childInfos.length; i++) {
                    // tableName is sent as it is, so the string in the case label is also the name
                    // sent with each record.
                    api.SyncApiCall(tableName, childInfos[i]);
                }
                isSend = true;
                break;
            case "ChildReferral":
                Repository<ChildReferral> repositoryChildReferral = new Repository<>(dt.c, new ChildReferral());
                ChildReferral[] childReferrals = repositoryChildReferral.get("Status != 1", "order by RecordId Desc Limit 50", ChildReferral[].class);
                api.SyncApiCallResponse(new Repository[]{repositoryChildReferral}, childReferrals.length);
                for (int i = 0; i < childReferrals.length; i++) {
                    api.SyncApiCall(tableName, childReferrals[i]);
                }
                isSend = true;
                break;
            case "FollowUp":
                Repository<FollowUp> repositoryFollowUp = new Repository<>(dt.c, new FollowUp());
                FollowUp[] followUps = repositoryFollowUp.get("Status != 1", "order by RecordId Desc Limit 50", FollowUp[].class);
                api.SyncApiCallResponse(new Repository[]{repositoryFollowUp}, followUps.length);
                for (int i = 0; i < followUps.length; i++) {
                    api.SyncApiCall(tableName, followUps[i]);
                }
                isSend = true;
                break;
            case "CrashInfo":
                // CrashInfo comes from the library package but goes through the same query and
                // call sequence as the app's own models.
                Repository<CrashInfo> repositoryCrashInfo = new Repository<>(dt.c, new CrashInfo());
                CrashInfo[] crashInfos = repositoryCrashInfo.get("Status != 1", "order by RecordId Desc Limit 50", CrashInfo[].class);
                api.SyncApiCallResponse(new Repository[]{repositoryCrashInfo}, crashInfos.length);
                for (int i = 0; i < crashInfos.length; i++) {
                    api.SyncApiCall(tableName, crashInfos[i]);
                }
                isSend = true;
                break;
            //offline data upload
        }

        return isSend;
    }

}
