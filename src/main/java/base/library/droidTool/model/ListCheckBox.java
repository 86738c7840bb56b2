package base.library.droidTool.model;

/**
 * One check-list entry. The id is the stored code; with only a label given, the label is the id.
 */
public class ListCheckBox {

    public int category;
    public String shortCode = "";
    public String id;
    public String label;
    public boolean checked;

    public ListCheckBox(String label, boolean checked) {
        this(label, label, checked);
    }

    public ListCheckBox(String id, String label, boolean checked) {
        this.id = id;
        this.label = label;
        this.checked = checked;
    }

    public ListCheckBox(int category, String shortCode, String id, String label, boolean checked) {
        this(id, label, checked);
        this.category = category;
        this.shortCode = shortCode;
    }
}
