// Stand-in for Cicerone 5's SupportAppScreen (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import ru.terrakok.cicerone.Screen;

/** A screen shown as a fragment, or as an activity when it gives an intent. */
public abstract class SupportAppScreen extends Screen {
  public Fragment getFragment() {
    return null;
  }

  public Intent getActivityIntent(Context context) {
    return null;
  }
}
