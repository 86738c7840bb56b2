package kmc.health.savethechildren.bangladesh.models.onboarding;

import base.library.droidTool.DroidTool;

/**
 * A Home tab tile (row home_menu_item: ItemIcon, ItemTitle) and the tables it stands for.
 */
public class HomeItem {

    public int ItemIcon;
    public String ItemTitle;
    public Class[] tables;

    public HomeItem(DroidTool dt, int iconRes, int titleRes, Class[] tables) {
        this.ItemIcon = iconRes;
        this.ItemTitle = dt.gStr(titleRes);
        this.tables = tables;
    }
}
