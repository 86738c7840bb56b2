package kmc.health.savethechildren.bangladesh.models.onboarding;

import base.library.droidTool.DroidTool;

/**
 * A Sync tab row (row sync_menu_item: ItemIcon, ItemTitle); the rest are the arguments of
 * dt.api.syncRecord for that table.
 */
public class SyncItem {

    public int ItemIcon;
    public String ItemTitle;
    public String TableName;
    public Class[] masterTables;
    public Class[] detailTables;
    public String[] masterParams;
    public String[] detailParams;

    public SyncItem(DroidTool dt, int iconRes, int titleRes, String tableName, Class[] masterTables,
                    Class[] detailTables, String[] masterParams, String[] detailParams) {
        this.ItemIcon = iconRes;
        this.ItemTitle = dt.gStr(titleRes);
        this.TableName = tableName;
        this.masterTables = masterTables;
        this.detailTables = detailTables;
        this.masterParams = masterParams;
        this.detailParams = detailParams;
    }
}
