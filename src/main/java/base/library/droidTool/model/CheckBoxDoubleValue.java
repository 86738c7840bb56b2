package base.library.droidTool.model;

/**
 * A check-box entry with a stored code and a shown label.
 */
public class CheckBoxDoubleValue {

    public String code;
    public String label;
    public boolean checked;

    public CheckBoxDoubleValue(String code, String label, boolean checked) {
        this.code = code;
        this.label = label;
        this.checked = checked;
    }
}
