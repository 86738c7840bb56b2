package kmc.health.savethechildren.bangladesh.models.onboarding;

import base.library.droidTool.DroidTool;

/**
 * A sub-menu entry of a Home tile (ItemIcon, ItemTitle) and the tables it stands for.
 */
public class HomeSubItem {

    public int ItemIcon;
    public String ItemTitle;
    public Class[] tables;

    public HomeSubItem(DroidTool dt, int iconRes, int titleRes, Class[] tables) {
        this.ItemIcon = iconRes;
        this.ItemTitle = dt.gStr(titleRes);
        this.tables = tables;
    }
}
