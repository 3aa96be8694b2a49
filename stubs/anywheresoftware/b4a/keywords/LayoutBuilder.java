// Stand-in for B4A's layout loader: reads a layout from src/main/resources/layouts/<name>.json,
// creates its views, runs its designer script, creates its custom views and binds the module's fields.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static DisplayMetrics metrics;

    public static class ViewWrapperAndAnchor {
        public B4XViewWrapper vw;
    }

    public static void loadLayout(String file, BA ba, ViewGroup parent) throws Exception {
        metrics = ba.context.getResources().getDisplayMetrics();
        JSONObject layout;
        // Layouts come from JSON resources here, whereas B4A loads designer .bal files from the
        // assets.
        try (InputStream in = LayoutBuilder.class.getResourceAsStream("/layouts/" + file + ".json")) {
            layout = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        HashMap<String, JSONObject> specs = new HashMap<>();
        addViews(ba.context, parent, layout.getJSONArray("views"), views, specs);
        Class<?> script = Class.forName("b4a.stm1.designerscripts.LS_" + file);
        // LS_general and then LS_320x480_1 always run here when the script has them, whereas B4A
        // picks the layout variant closest to the device and runs the general script with that
        // variant's script.
        for (String variant : new String[] {"LS_general", "LS_320x480_1"}) {
            for (Method m : script.getMethods()) {
                if (m.getName().equals(variant)) m.invoke(null, views, metrics.widthPixels, metrics.heightPixels, metrics.density);
            }
        }
        HashMap<String, Object> bound = new HashMap<>();
        for (String name : views.keySet()) {
            JSONObject spec = specs.get(name);
            Object view = views.get(name).vw;
            if (spec.has("props")) {
                Class<?> type = Class.forName(spec.getString("type"));
                view = type.getDeclaredConstructor().newInstance();
                type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(view, ba, ba.eventsTarget, spec.getString("name"));
                HashMap<Object, Object> props = new HashMap<>();
                JSONObject designerProps = spec.getJSONObject("props");
                for (Iterator<String> keys = designerProps.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    props.put(key, designerProps.get(key));
                }
                Map map = new Map();
                map.setObject(props);
                type.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
                        .invoke(view, views.get(name).vw.getObject(), new LabelWrapper(), map);
            }
            bound.put(name, view);
        }
        for (Field f : ba.eventsTarget.getClass().getFields()) {
            if (f.getName().startsWith("_") && bound.containsKey(f.getName().substring(1))) f.set(ba.eventsTarget, bound.get(f.getName().substring(1)));
        }
    }

    private static void addViews(Context context, ViewGroup parent, JSONArray list, LinkedHashMap<String, ViewWrapperAndAnchor> views,
                                 HashMap<String, JSONObject> specs) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            JSONObject spec = list.getJSONObject(i);
            View view = spec.has("props") ? new AbsoluteLayout(context)
                    : (View) Class.forName(spec.optString("type", "android.widget.AbsoluteLayout")).getConstructor(Context.class).newInstance(context);
            if (spec.has("color")) view.setBackgroundColor(Color.parseColor(spec.getString("color")));
            parent.addView(view, new AbsoluteLayout.LayoutParams(dip(spec, "width"), dip(spec, "height"), dip(spec, "left"), dip(spec, "top")));
            ViewWrapperAndAnchor wrapper = new ViewWrapperAndAnchor();
            wrapper.vw = new B4XViewWrapper();
            wrapper.vw.setObject(view);
            String name = spec.getString("name").toLowerCase();
            views.put(name, wrapper);
            specs.put(name, spec);
            if (spec.has("views")) addViews(context, (ViewGroup) view, spec.getJSONArray("views"), views, specs);
        }
    }

    private static int dip(JSONObject spec, String key) {
        return (int) (spec.optDouble(key, 0) * metrics.density);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Only bounds are scaled here, whereas B4A's AutoScaleAll also scales text sizes.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((metrics.widthPixels + metrics.heightPixels) / (750 * metrics.density) - 1);
        for (ViewWrapperAndAnchor view : views.values()) {
            B4XViewWrapper vw = view.vw;
            vw.setLeft((int) (vw.getLeft() * scale));
            vw.setTop((int) (vw.getTop() * scale));
            vw.setWidth((int) (vw.getWidth() * scale));
            vw.setHeight((int) (vw.getHeight() * scale));
        }
    }

    public static double getScreenSize() {
        return Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2)) / (160 * metrics.density);
    }

    public static boolean isPortrait() {
        return metrics.heightPixels > metrics.widthPixels;
    }
}
