/*
 * Stores and reads boolean, String and int settings through Android SharedPreferences. Each call
 * fetches the preferences from dt.c afresh, and the editor and pref fields only hold the last one
 * used.
 */
package base.library.droidTool.dtlib;

import android.content.Context;
import android.content.SharedPreferences;

import base.library.droidTool.DroidTool;

import kmc.health.savethechildren.bangladesh.config.Constants;

/**
 * Every value goes into the one preferences file Constants.PREF_NAME, so keys share a namespace
 * across types.
 */
public class Pref {

    DroidTool dt;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    public Pref(DroidTool droidTool){
        dt = droidTool;
    }
    //set Values
    public void set(String colName,boolean Value){
        // commit writes the change synchronously before returning, so a get right after it sees
        // the new value.
        editor = dt.c.getSharedPreferences(Constants.PREF_NAME, PRIVATE_MODE).edit();
        editor.putBoolean(colName, Value);
        editor.commit();
    }

    public void set(String colName,String Value){
        editor = dt.c.getSharedPreferences(Constants.PREF_NAME, PRIVATE_MODE).edit();
        editor.putString(colName, Value);
        editor.commit();
    }

    public void set(String colName,int Value){
        editor = dt.c.getSharedPreferences(Constants.PREF_NAME, PRIVATE_MODE).edit();
        editor.putInt(colName, Value);
        editor.commit();
    }


    //Get Values
    public boolean getBoolean(String colName){
        // A missing key reads as false here, as "" in getString and as 0 in getInt, so an absent
        // value cannot be told apart from a stored default. Reading a key that was stored with
        // another type throws ClassCastException.
        pref=dt.c.getSharedPreferences(Constants.PREF_NAME,PRIVATE_MODE);
        return pref.getBoolean(colName,false);
    }

    public String getString(String colName){
        pref=dt.c.getSharedPreferences(Constants.PREF_NAME,PRIVATE_MODE);
        return pref.getString(colName,"");
    }

    public int getInt(String colName){
        pref=dt.c.getSharedPreferences(Constants.PREF_NAME,PRIVATE_MODE);
        return pref.getInt(colName,0);
    }
}
