/*
 * Writes server responses into local tables, choosing the target by the tag string. The list tags
 * map every element to its model and store the batch. Login stores only the user info from a
 * single response object, and UserGeo splits one object into four geo tables. The method returns 1
 * when the writes succeed or the tag is not matched, and 0 when mapping or storing throws; it
 * prints the exception instead of rethrowing it.
 */
package kmc.health.savethechildren.bangladesh.handlers;

import android.content.Context;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.UserGeo;
import base.library.droidTool.geo.models.Village;

import java.util.ArrayList;
import java.util.List;

import kmc.health.savethechildren.bangladesh.models.Referral.ChildReferral;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;
import kmc.health.savethechildren.bangladesh.models.login.LoginResponse;
import kmc.health.savethechildren.bangladesh.models.login.UserInfo;

public class FetchPostHandler<T> {

    public int OnDataReceived(Context mContext, String tag, List<T> resultList, T model){

        // A new DroidTool is created on each call, only to use its JSON mapper.
        DroidTool dt = new DroidTool(mContext);

        // Starts as 1, so an unmatched tag or an empty list still counts as saved.
        int isSaved = 1;

        switch (tag){
            case "ChildInfo":
                try {
                    // The raw ArrayList cast needs resultList to actually be an ArrayList; any
                    // other List type throws ClassCastException, which is caught and returns 0.
                    ArrayList<ChildInfo> dataList = dt.mapper.JsonToModel((ArrayList) resultList, ChildInfo.class);
                    Repository<ChildInfo> repo = new Repository<>(mContext, new ChildInfo());

                    // An empty batch skips the write but still returns 1.
                    if (dataList.size() > 0) {
                        repo.add(dataList);
                    }

                } catch (Exception e) {
                    isSaved = 0;
                    e.printStackTrace();
                }
                break;

            case "FollowUp":
                try {
                    ArrayList<FollowUp> dataList = dt.mapper.JsonToModel((ArrayList) resultList, FollowUp.class);
                    Repository<FollowUp> repo = new Repository<>(mContext, new FollowUp());

                    if (dataList.size() > 0) {
                        repo.add(dataList);
                    }

                } catch (Exception e) {
                    isSaved = 0;
                    e.printStackTrace();
                }
                break;

            case "ChildReferral":
                try {
                    ArrayList<ChildReferral> dataList = dt.mapper.JsonToModel((ArrayList) resultList, ChildReferral.class);
                    Repository<ChildReferral> repo = new Repository<>(mContext, new ChildReferral());

                    if (dataList.size() > 0) {
                        repo.add(dataList);
                    }

                } catch (Exception e) {
                    isSaved = 0;
                    e.printStackTrace();
                }
                break;

            case "Login":
                try {
                    // Here the whole response comes in as model rather than as a list, and only
                    // its user info part is stored.
                    LoginResponse loginResponse = dt.mapper.JsonToModel(model, LoginResponse.class);
                    Repository<UserInfo> repo = new Repository<>(mContext, new UserInfo());
                    repo.add(loginResponse.getUserInfo());
                } catch (Exception e){
                    isSaved = 0;
                    e.printStackTrace();
                }
                break;

            case "UserGeo":
                try {
                    //map the response to its model
                    UserGeo userGeo = dt.mapper.JsonToModel(model, UserGeo.class);

                    // The four geo tables are written one after another with no shared rollback.
                    // If an add fails partway, the earlier tables keep their rows while the method
                    // returns 0.
                    Repository<District> repoDistrict = new Repository<>(mContext, new District());
                    Repository<Upazila> repoUpazila = new Repository<>(mContext, new Upazila());
                    Repository<Unions> repoUnions = new Repository<>(mContext, new Unions());
                    Repository<Village> repoVillage = new Repository<>(mContext, new Village());

                    repoDistrict.add(userGeo.getDistrict());
                    repoUpazila.add(userGeo.getUpazila());

                    repoUnions.add(userGeo.getUnions());
                    repoVillage.add(userGeo.getVillage());

                } catch (Exception e){
                    isSaved = 0;
                    e.printStackTrace();
                }

                break;

            // An unmatched tag writes nothing and returns 1.
            default:
                //do nothing
                break;
        }

        return isSaved;
    }

}
