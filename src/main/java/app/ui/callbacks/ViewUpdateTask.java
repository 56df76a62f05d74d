package app.ui.callbacks;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.gartebex.ui.customView.MapPinView;

import app.ui.animation.UiExtensionsKt;

public final class ViewUpdateTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;

    /**
     * The mode sets the target's type: 0 a map pin, 1 a font callback, any other value a side
     * sheet behavior.
     */
    public ViewUpdateTask(Object target, int value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MapPinView mapPinView = (MapPinView) this.target;
                // The view is shown before its text is set, so the new value appears at the moment
                // it becomes visible.
                UiExtensionsKt.show(mapPinView.getWaitingTimeTextView());
                mapPinView.getWaitingTimeTextView().setText(String.valueOf(this.value));
                return;
            case 1:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.target, this.value);
                return;
            // Any mode other than 0 or 1 casts the target to a side sheet, so a mismatched target
            // throws ClassCastException.
            default:
                SideSheetBehavior.b((SideSheetBehavior) this.target, this.value);
                return;
        }
    }
}
