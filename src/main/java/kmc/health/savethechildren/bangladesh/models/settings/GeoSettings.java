/*
 * Holds a name paired with an integer count, exposed both as public fields and through matching
 * getters and setters, with the constructor setting both values at once.
 */
package kmc.health.savethechildren.bangladesh.models.settings;

public class GeoSettings {
    public String ItemName;
    public int ItemDataCount;

    public GeoSettings(String itemName, int itemDataCount) {
        ItemName = itemName;
        ItemDataCount = itemDataCount;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getItemDataCount() {
        return ItemDataCount;
    }

    public void setItemDataCount(int itemDataCount) {
        ItemDataCount = itemDataCount;
    }
}
