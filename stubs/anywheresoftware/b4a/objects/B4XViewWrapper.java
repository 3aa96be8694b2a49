// Stand-in for B4A's XUI view types: B4XView over an Android view in an absolute layout, with XUI,
// B4XBitmap and B4XFont. Written from the callers in this project, not from B4A.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    private AbsoluteLayout.LayoutParams params() {
        return (AbsoluteLayout.LayoutParams) view().getLayoutParams();
    }

    public int getLeft() {
        return params().x;
    }

    public void setLeft(int left) {
        params().x = left;
        view().requestLayout();
    }

    public int getTop() {
        return params().y;
    }

    public void setTop(int top) {
        params().y = top;
        view().requestLayout();
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        params().width = width;
        view().requestLayout();
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        params().height = height;
        view().requestLayout();
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) view()).addView(child, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveAllViews() {
        ((ViewGroup) view()).removeAllViews();
    }

    public void BringToFront() {
        view().bringToFront();
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) view());
    }

    /** Draws the view at its layout bounds, laying it out first as scripts run before any layout pass. */
    public B4XBitmapWrapper Snapshot() {
        View v = view();
        v.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(getLeft(), getTop(), getLeft() + getWidth(), getTop() + getHeight());
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return B4XBitmapWrapper.of(bitmap);
    }

    /** Moves the view to its new bounds at once and slides its drawing there from the old ones. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        View v = view();
        v.setTranslationX(getLeft() - left);
        v.setTranslationY(getTop() - top);
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
        // Width and height jump to their new values at once here, whereas B4A animates them along
        // with the position.
        v.animate().translationX(0).translationY(0).setDuration(duration);
    }

    public static class XUI {
        public final int Color_Black = Color.BLACK;
        public final int Color_White = Color.WHITE;

        public boolean getIsB4A() {
            return true;
        }

        /** A panel whose click raises <eventName>_click on ba, with the panel as Sender. */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper panel = new B4XViewWrapper();
            panel.setObject(new AbsoluteLayout(ba.context));
            // Only click is wired here, whereas a B4A panel can also raise Touch and LongClick
            // events.
            panel.view().setOnClickListener(v -> ba.raiseEvent2(v, false, eventName + "_click", false));
            return panel;
        }

        public B4XFont CreateDefaultBoldFont(float size) {
            return new B4XFont(Typeface.DEFAULT_BOLD, size);
        }
    }

    public static class B4XFont {
        final Typeface typeface;
        final float size;

        B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        static B4XBitmapWrapper of(Bitmap bitmap) {
            B4XBitmapWrapper wrapper = new B4XBitmapWrapper();
            wrapper.setObject(bitmap);
            return wrapper;
        }

        public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
            return of(Bitmap.createBitmap(getObject(), left, top, width, height));
        }

        public B4XBitmapWrapper Resize(float width, float height, boolean keepRatio) {
            if (keepRatio) {
                float scale = Math.min(width / getObject().getWidth(), height / getObject().getHeight());
                width = getObject().getWidth() * scale;
                height = getObject().getHeight() * scale;
            }
            return of(Bitmap.createScaledBitmap(getObject(), (int) width, (int) height, true));
        }
    }
}
