/*
 * Creates the app's SQLite tables through the library Repository, with one call per model class,
 * and provides a hook for schema upgrades. createTable covers a fresh database. alterTable walks
 * each version step between the old and new version numbers; no step changes anything yet.
 */
package kmc.health.savethechildren.bangladesh.handlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import base.library.droidTool.api.FetchHistory;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;
import base.library.droidTool.model.InternetDataUsages;
import base.library.droidTool.model.crash.CrashInfo;

import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;
import kmc.health.savethechildren.bangladesh.models.registration.BenInfo;

public class DatabaseHandler {

    /**
     * Passed to every Repository this class creates.
     */
    Context mContext;

    public DatabaseHandler(Context context){
        mContext = context;
    }

    /**
     * Each model instance serves only as a template for its table. Record tables pass "RecordId"
     * and true; the geo tables and the user table pass an empty string and false. Any new model
     * stored through Repository needs a line here, because the upgrade loop does not create
     * tables.
     */
    public void createTable(SQLiteDatabase db) {
        //required tables
        new Repository<>(mContext, new InternetDataUsages()).create(db,"RecordId",true);
        new Repository<>(mContext, new District()).create(db,"",false);
        new Repository<>(mContext, new Upazila()).create(db,"",false);
        new Repository<>(mContext, new Unions()).create(db,"",false);
        new Repository<>(mContext, new Village()).create(db,"",false);
        new Repository<>(mContext, new UserInfo()).create(db,"",false);
        new Repository<>(mContext, new CrashInfo()).create(db,"RecordId",true);
        new Repository<>(mContext, new FetchHistory()).create(db,"RecordId",true);
        //repo
        new Repository<>(mContext, new BenInfo()).create(db,"RecordId",true);
        new Repository<>(mContext, new ChildInfo()).create(db,"RecordId",true);
        new Repository<>(mContext, new FollowUp()).create(db,"RecordId",true);
        new Repository<>(mContext, new ChildReferral()).create(db,"RecordId",true);
    }

    /**
     * The loop visits each version after the old one. An upgrade from 1 to 3 runs i=2 and then
     * i=3, while DATABASE_VERSION 1 runs no step. Changes for each version would go inside it,
     * keyed on i.
     */
    public void alterTable(SQLiteDatabase db, int oldVersion, int newVersion){

        //initial version 1, no table changes per version yet
        for (int i = (oldVersion+1);i <= newVersion ; i++){
        }
    }
}
