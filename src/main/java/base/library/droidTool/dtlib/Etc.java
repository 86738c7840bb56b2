/*
 * Holds two unrelated helpers. One sets the action bar title drawn in a font loaded from assets,
 * through FontSpan. The other turns a dash-separated geo code into a JSON object string, where
 * each part's position picks its key from GEO_KEYS.
 */
package base.library.droidTool.dtlib;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.google.gson.JsonObject;

import base.library.droidTool.DroidTool;

/**
 * Action bar title in an asset font, and the geo packet of a fetch request.
 */
public class Etc {

    /**
     * Part i of the split code goes under GEO_KEYS[i]. A fifth or later part has no key and is
     * dropped.
     */
    static final String[] GEO_KEYS = {"DistrictCode", "UpazilaCode", "UnionCode", "VillageCode"};

    DroidTool dt;

    public Etc(DroidTool dt) {
        this.dt = dt;
    }

    public void setActionBarTitle(ActionBar ab, String title, String fontAssetName) {
        if (ab == null) return;
        // A null title becomes an empty span rather than failing.
        SpannableString s = new SpannableString(title == null ? "" : title);
        try {
            s.setSpan(new FontSpan(Typeface.createFromAsset(dt.c.getAssets(), fontAssetName)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (RuntimeException e) {
            // missing font: plain title
        }
        ab.setTitle(s);
    }

    /** "d-u-un-v" -> {"DistrictCode":d,...} as a JSON String, empty parts left out. */
    public String getFetchGeoPacket(String splitGeoCode) {
        JsonObject packet = new JsonObject();
        // Limit -1 keeps empty parts so positions stay aligned. "10--3" splits into "10", "" and
        // "3", giving DistrictCode 10 and UnionCode 3 with no UpazilaCode.
        String[] parts = splitGeoCode == null ? new String[0] : splitGeoCode.split("-", -1);
        for (int i = 0; i < parts.length && i < GEO_KEYS.length; i++) {
            if (!parts[i].trim().isEmpty()) packet.addProperty(GEO_KEYS[i], parts[i].trim());
        }
        // Values are added as strings, so the output holds "10" in quotes, not the number 10. A
        // null or empty code gives "{}".
        return packet.toString();
    }

    /**
     * Changes only the typeface. It is applied both when measuring and when drawing, so text width
     * and rendering agree.
     */
    static class FontSpan extends MetricAffectingSpan {
        final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint p) {
            apply(p);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            apply(p);
        }

        private void apply(Paint p) {
            p.setTypeface(typeface);
            // The subpixel flag is ORed into the existing flags rather than replacing them.
            p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
