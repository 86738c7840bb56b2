/*
 * Copies values between a model object and the views on screen by matching each public instance
 * field to the view whose id has the same name. It also turns JSON-like objects into model classes
 * with Gson. UIFromModel writes field values into text views and spinner selections, and it
 * records which fields it showed as converted dates. ModelFromUI reads the views back and converts
 * the text to each field's type. The shownAsDate set is shared state: date fields are turned back
 * to year-first only after UIFromModel has shown them through this same instance.
 */
package base.library.droidTool.dtlib;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.SpinnerValue;

/**
 * Model <-> form by name: the view whose id name equals a public field's name. Spinners hold codes
 * (SpinnerValue.valueText) through dt.ui.spinnerValueMap. Also JSON (parsed maps/lists) -> models.
 */
public class Mapper {

    DroidTool dt;
    Gson gson = new Gson();
    // Fields UIFromModel showed as dd-MM-yyyy; ModelFromUI reads them back as yyyy-MM-dd.
    java.util.Set<String> shownAsDate = new java.util.HashSet<>();

    public Mapper(DroidTool dt) {
        this.dt = dt;
    }

    public void UIFromModel(Object model) {
        if (model == null) return;
        for (Field f : model.getClass().getFields()) {
            View v = viewOf(f);
            // Check boxes and switches are skipped in both directions, as are fields with no
            // matching view id.
            if (v == null || v instanceof CompoundButton) continue;
            Object value;
            try {
                value = f.get(model);
            } catch (IllegalAccessException e) {
                continue;
            }
            // Null becomes empty text. Other values go through String.valueOf, so an int 0 shows
            // as "0".
            String text = value == null ? "" : String.valueOf(value);
            if (v instanceof Spinner) {
                // Looked up by field name. This matches spinner.bind's key, because the spinner
                // itself was found under that same name.
                SpinnerValue[] values = dt.ui.spinnerValueMap.get(f.getName());
                if (values == null) continue;
                for (int i = 0; i < values.length; i++) {
                    // The field holds the code, not the label: a value "2" selects the row whose
                    // valueText is "2". No match leaves the spinner as it was.
                    if (text.equals(values[i].valueText)) {
                        ((Spinner) v).setSelection(i);
                        break;
                    }
                }
            } else if (v instanceof TextView) {
                // Stored yyyy-MM-dd dates are shown as dd-MM-yyyy.
                if (value instanceof String && text.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    // A value of this shape that is not a real date converts to "", so the field
                    // shows empty. The name is recorded in either case.
                    text = dt.dateTime.fineFormatDateFromString(text);
                    shownAsDate.add(f.getName());
                }
                ((TextView) v).setText(text);
            }
        }
    }

    public <E> E ModelFromUI(E model) {
        for (Field f : model.getClass().getFields()) {
            View v = viewOf(f);
            // Final fields are left out when reading the form, so constants on the model are never
            // overwritten.
            if (v == null || v instanceof CompoundButton || Modifier.isFinal(f.getModifiers())) continue;
            String text;
            if (v instanceof Spinner) {
                SpinnerValue[] values = dt.ui.spinnerValueMap.get(f.getName());
                int pos = ((Spinner) v).getSelectedItemPosition();
                // A spinner with no bound values, or with nothing selected, leaves the field
                // unchanged instead of writing "".
                if (values == null || pos < 0 || pos >= values.length) continue;
                text = values[pos].valueText;
            } else if (v instanceof TextView) {
                text = ((TextView) v).getText().toString().trim();
                // If the shown text is no longer a valid date, sqliteDateFromString gives "" and
                // the typed text is used as it is.
                String sqlDate = shownAsDate.contains(f.getName()) ? dt.dateTime.sqliteDateFromString(text) : "";
                if (!sqlDate.isEmpty()) text = sqlDate;
            } else {
                continue;
            }
            try {
                // A number that fails to parse throws inside setField, and that field keeps its
                // old value.
                setField(model, f, text == null ? "" : text);
            } catch (Exception ignored) {
                // a field type the form cannot fill stays as it was
            }
        }
        return model;
    }

    /**
     * Each element goes through the single-object overload, so one list may mix strings, JSON
     * objects and parsed maps. Null elements become null entries.
     */
    public <E> ArrayList<E> JsonToModel(ArrayList list, Class<E> cls) {
        ArrayList<E> result = new ArrayList<>();
        if (list == null) return result;
        for (Object o : (List<?>) list) result.add(JsonToModel(o, cls));
        return result;
    }

    public <E> E JsonToModel(Object json, Class<E> cls) {
        if (json == null) return null;
        // An object already of the target class is returned as it is, without conversion.
        if (cls.isInstance(json)) return cls.cast(json);
        if (json instanceof String) return gson.fromJson((String) json, cls);
        if (json instanceof org.json.JSONObject || json instanceof org.json.JSONArray) return gson.fromJson(json.toString(), cls);
        // Other objects, such as the maps and lists a JSON parser produced, are turned into a Gson
        // tree and bound to the class from there.
        return gson.fromJson(gson.toJsonTree(json), cls);
    }

    private View viewOf(Field f) {
        // Static fields are skipped, so constants on the model never match a view.
        if (Modifier.isStatic(f.getModifiers())) return null;
        int id = dt.idOf(f.getName());
        // An id of 0 is treated as no view for this field.
        return id == 0 ? null : dt.findView(id);
    }

    private void setField(Object model, Field f, String text) throws IllegalAccessException {
        // Field types other than String, the four number types and boolean match no branch and are
        // left unchanged.
        Class<?> t = f.getType();
        if (t == String.class) {
            f.set(model, text);
        } else if (t == int.class || t == Integer.class) {
            // Whole numbers are parsed through double, so "12.7" gives 12 because the cast cuts
            // the fraction. Empty text gives 0.
            f.set(model, text.isEmpty() ? 0 : (int) Double.parseDouble(text));
        } else if (t == long.class || t == Long.class) {
            f.set(model, text.isEmpty() ? 0L : (long) Double.parseDouble(text));
        } else if (t == float.class || t == Float.class) {
            f.set(model, text.isEmpty() ? 0f : Float.parseFloat(text));
        } else if (t == double.class || t == Double.class) {
            f.set(model, text.isEmpty() ? 0d : Double.parseDouble(text));
        } else if (t == boolean.class || t == Boolean.class) {
            // Only "1", or "true" in any case, gives true. Any other text, including empty, gives
            // false.
            f.set(model, text.equals("1") || text.equalsIgnoreCase("true"));
        }
    }
}
