package base.library.droidTool.model;

/**
 * One spinner entry: the label shown and the code stored (valueText).
 */
public class SpinnerValue {

    public String label;
    public String valueText;

    public SpinnerValue(String label, String code) {
        this.label = label;
        this.valueText = code;
    }

    @Override
    public String toString() {
        return label;
    }
}
