/*
 * Kotlin Function0 callback that passes an ImageView to setInvisibleOrGone with true and then sets
 * its horizontal translation; both kind branches do the same.
 */
package app.orderCreation.listeners;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import app.ui.animation.UiExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class ViewTranslationAction implements Function0 {

    public final ImageView view;
    public final float translationX;
    public final int kind;


    public ViewTranslationAction(ImageView view, float translationX,int kind){
        this.kind = kind;
        this.view = view;
        this.translationX = translationX;
    }
    @Override
    public Object invoke() {
        // kind is boxed to Object and unboxed again by the int cast, so the switch reads the same
        // value as kind.
        final Object ob = kind;

        switch ((int)ob) {
            default: {
                final View view = (View)this.view;
                UiExtensionsKt.setInvisibleOrGone(view, true);
                view.setTranslationX(this.translationX);
                break;
            }
            case 0: {
                final View view = (View)this.view;
                UiExtensionsKt.setInvisibleOrGone(view, true);
                view.setTranslationX(this.translationX);
                break;
            }
        }

        // Returns the shared Unit instance, the result Function0 callers receive.
        return Unit.INSTANCE;
    }
}
