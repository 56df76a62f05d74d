package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric, the app's host here, creates the application and launches
 * MainActivity as Android would, then plays the user's part from standard input, one action a
 * line: {@code tap ID} (or the text shown: a list's row is clicked through its list, a link in a
 * text is clicked; a disabled view takes no tap), {@code type ID TEXT} (stars on a RatingBar),
 * {@code pick ID VALUE} (a date, time or number picker, a rating bar), {@code scroll ID [up]} (a
 * list or scroll view by its height; up at its top in a SwipeRefreshLayout, a pull to refresh),
 * {@code back}, {@code wait MS}, {@code show}, {@code restart}, {@code allow} / {@code deny} (the
 * permission asked for), {@code answer FILE} (a pick on another app's screen),
 * {@code camera FILE} (the open camera sees an image), {@code push KEY=VALUE...} (a data message to the app's messaging service),
 * {@code tap notification}. The app's own activities that it starts are shown and their results
 * handed back; another app's screen is printed as its intent; a WebView's address is loaded over
 * HTTP and its client told of each address reached. The screen is a phone's
 * (robolectric.properties). The screen's texts are printed after each action and a screenshot is
 * saved at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  static final String MAIN_ACTIVITY = "com.gartebex.ui.main.MainActivity";

  @Test
  public void run() throws Exception {
    Class<? extends Activity> main = Class.forName(MAIN_ACTIVITY).asSubclass(Activity.class);
    server.StandInServer standIn = server.StandInServer.start(); // the app's hosts, on this machine
    device(System.getenv("GARTEBEX_LOCATION"));
    // Whatever MainActivity started while launching is handled before the first screen is printed.
    Activity activity = started(launch(main));
    print(activity);
    deliver(activity, new android.content.Intent("com.google.firebase.messaging.NEW_TOKEN") // the app's first token
        .putExtra("token", java.util.UUID.randomUUID().toString()));
    settle(500);
    print(activity);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      // Blank lines and lines starting with # are skipped, so an action file can carry notes.
      if (line.isBlank() || line.trim().startsWith("#")) {
        continue;
      }
      System.out.println("> " + line.trim());
      // A failing action is reported and the run goes on with the next line.
      try {
        activity = perform(activity, line);
      } catch (RuntimeException e) {
        System.out.println("! " + e);
        e.printStackTrace(); // on standard error
      }
      print(activity);
    }
    // Reached when standard input ends.
    screenshot(activity, "target/screen.png");
    standIn.shutdown();
  }

  /** The app's activities that the start launched, the one on screen first, which a restart ends. */
  static final java.util.Deque<ActivityController<? extends Activity>> screens = new java.util.ArrayDeque<>();

  /** The request each of them was started with by the activity under it (its result goes there). */
  static final java.util.Map<Activity, ShadowActivity.IntentForResult> requests = new java.util.HashMap<>();

  /** Another app's screen that the app asked for a result (a pick), and the activity that asked. */
  static ShadowActivity.IntentForResult pick;
  static Activity picker;

  /** The system's permission prompt on screen (Android shows one at a time), and the activity that asked. */
  static ShadowActivity.IntentForResult prompt;
  static Activity prompter;

  static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

  /**
   * Restarts the app as Android does after its process ends: the activity is destroyed, a new
   * application object is created and started on the same files (preferences, database), and
   * MainActivity is launched again.
   */
  public static Activity restart(Class<? extends Activity> main) {
    // Every launched activity still alive is paused, stopped and destroyed, as the process ending
    // would end it.
    for (ActivityController<? extends Activity> screen : screens) {
      if (!screen.get().isDestroyed()) {
        screen.pause().stop().destroy();
      }
    }
    // Lets work queued by the destruction run before the new application starts.
    settle(300);
    Application old = RuntimeEnvironment.getApplication();
    Application fresh;
    try {
      // Needs the application class's no-argument constructor.
      fresh = old.getClass().getDeclaredConstructor().newInstance();
      // attach is hidden from apps, so it is reached by reflection; the old base context gives the
      // new object the same files.
      java.lang.reflect.Method attach = Application.class.getDeclaredMethod("attach", android.content.Context.class);
      attach.setAccessible(true);
      attach.invoke(fresh, old.getBaseContext());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("the application could not be created again", e);
    }
    // From here RuntimeEnvironment.getApplication() returns the new object, which started() and
    // device() read.
    RuntimeEnvironment.setApplicationSupplier(() -> fresh);
    fresh.onCreate();
    launch(main);
    settle(500);
    // Whatever the new MainActivity started at launch is handled before it is returned.
    return started(shown);
  }

  /** Launches the activity as the launcher does; it is the one on screen. */
  public static Activity launch(Class<? extends Activity> main) {
    // An earlier stack, pick and prompt belong to a closed screen and are dropped.
    screens.clear();
    pick = null;
    prompt = null;
    // push puts it at the head, so peek() is the top screen and peekLast() the first launched.
    screens.push(Robolectric.buildActivity(main).setup());
    shown = screens.peek().get();
    return shown;
  }

  /**
   * One action line, as the start reads it ({@code tap ID}, {@code type ID TEXT}...); returns the
   * activity on screen afterwards (a new one after {@code restart}).
   */
  public static Activity perform(Activity activity, String line) {
    // At most three words, so the last keeps its spaces: "type field hello there" gives words[2]
    // "hello there".
    String[] words = line.trim().split("\\s+", 3);
    switch (words[0]) {
      case "tap":
        // "tap user agreement" becomes the text "user agreement".
        String text = words.length > 2 ? words[1] + " " + words[2] : words[1];
        if (text.equals("notification")) { // the last one the app posted opens its intent (and goes, if it cancels itself)
          android.app.NotificationManager manager = activity.getSystemService(android.app.NotificationManager.class);
          java.util.List<android.app.Notification> posted = shadowOf(manager).getAllNotifications();
          if (posted.isEmpty()) {
            throw new IllegalStateException("no notification");
          }
          android.app.Notification last = posted.get(posted.size() - 1);
          try {
            last.contentIntent.send();
          } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
          }
          for (android.service.notification.StatusBarNotification open : manager.getActiveNotifications()) {
            // Compared by identity: only the notification just opened is cancelled, and only if it
            // has FLAG_AUTO_CANCEL.
            if (open.getNotification() == last && (last.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
              manager.cancel(open.getTag(), open.getId());
            }
          }
        } else {
          tap(find(activity, text), text);
        }
        settle(300);
        break;
      case "type":
      case "pick":
        View field = find(activity, words[1]);
        // A missing value becomes the empty text.
        String value = words.length > 2 ? words[2] : "";
        if (field instanceof android.widget.RatingBar) { // stars given by the user's finger
          android.widget.RatingBar bar = (android.widget.RatingBar) field;
          android.widget.RatingBar.OnRatingBarChangeListener listener = bar.getOnRatingBarChangeListener();
          // The listener is off while the rating is set, so it hears the change once, as from the
          // user (fromUser true).
          bar.setOnRatingBarChangeListener(null);
          bar.setRating(Float.parseFloat(value));
          bar.setOnRatingBarChangeListener(listener);
          if (listener != null) {
            listener.onRatingChanged(bar, bar.getRating(), true);
          }
        } else if (field instanceof android.widget.DatePicker) { // yyyy-mm-dd
          // Months count from 0: "2030-05-17" becomes updateDate(2030, 4, 17).
          String[] date = value.split("-");
          ((android.widget.DatePicker) field).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else if (field instanceof android.widget.TimePicker) { // hh:mm
          String[] time = value.split(":");
          ((android.widget.TimePicker) field).setHour(Integer.parseInt(time[0]));
          ((android.widget.TimePicker) field).setMinute(Integer.parseInt(time[1]));
        } else if (field instanceof android.widget.NumberPicker) { // turned: its listener hears the change
          try {
            // setValue does not tell the value-change listener; setValueInternal with true does,
            // as a turn by the finger would.
            java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            turn.setAccessible(true);
            turn.invoke(field, Integer.parseInt(value), true);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
          }
        } else {
          ((TextView) field).setText(value);
        }
        settle(300);
        break;
      case "scroll":
        View list = find(activity, words[1]);
        boolean up = words.length > 2 && words[2].equals("up");
        View around = list;
        // Climbs to the nearest SwipeRefreshLayout, or to the top of the tree when there is none.
        while (!(around instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout) && around.getParent() instanceof View) {
          around = (View) around.getParent();
        }
        // A refresh when the id names the SwipeRefreshLayout itself, or when scrolling up a list
        // already at its top inside one.
        if (list == around || (up && !list.canScrollVertically(-1) && around instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) {
          try { // pulled down at its top: a refresh
            java.lang.reflect.Field pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            pulled.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) around).setRefreshing(true);
            Object listener = pulled.get(around);
            if (listener != null) {
              ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener).onRefresh();
            }
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
          }
        } else {
          // One page: a list 1200 px high moves 1200 px down, or up with "up".
          list.scrollBy(0, up ? -list.getHeight() : list.getHeight());
        }
        settle(300);
        break;
      case "back":
        Dialog dialog = showingDialog();
        // Another app's screen lies over everything, then a dialog, then the activity.
        if (pick != null) { // another app's screen: nothing picked
          answer(Activity.RESULT_CANCELED, null);
        } else if (dialog != null) {
          dialog.onBackPressed();
        } else {
          activity.onBackPressed();
        }
        settle(300);
        break;
      case "wait":
        settle(Long.parseLong(words[1]));
        break;
      case "show":
        break;
      case "restart":
        // The bottom screen, the first launched, is the one launched again; with none, the given
        // activity's class.
        return restart(screens.isEmpty() ? activity.getClass() : screens.peekLast().get().getClass());
      case "allow":
      case "deny":
        if (prompt == null) {
          throw new IllegalStateException("no permission is asked");
        }
        // Answers only the prompt on screen; with none this is an error.
        String[] asked = prompt.intent.getStringArrayExtra(PERMISSION_NAMES);
        for (String permission : asked) {
          if (!permission.contains("LOCATION")) { // location stays as the device has it
            if (words[0].equals("allow")) {
              shadowOf(activity.getApplication()).grantPermissions(permission);
            } else {
              shadowOf(activity.getApplication()).denyPermissions(permission);
            }
          }
        }
        // Each asked permission is then reported with its state, granted or not.
        grant();
        settle(300);
        break;
      case "push": // a data message, delivered to the app's messaging service as the host's messaging does
        android.content.Intent message = new android.content.Intent("com.google.firebase.MESSAGING_EVENT");
        // Over the whole line: "push title=Hi there id=7" gives title "Hi there" and id "7".
        java.util.regex.Matcher pair = java.util.regex.Pattern.compile("(\\w+)=(.*?)(?=\\s+\\w+=|\\s*$)").matcher(line.trim());
        while (pair.find()) { // a value runs to the next KEY=
          message.putExtra(pair.group(1), pair.group(2));
        }
        android.app.NotificationManager notifications = activity.getSystemService(android.app.NotificationManager.class);
        // A copy from before delivery; notifications not in it, by identity, are the new ones
        // printed.
        java.util.List<android.app.Notification> before = new java.util.ArrayList<>(shadowOf(notifications).getAllNotifications());
        deliver(activity, message);
        java.util.List<android.app.Notification> posted = shadowOf(notifications).getAllNotifications();
        for (android.app.Notification notification : posted) {
          if (before.stream().noneMatch(seen -> seen == notification)) {
            System.out.println("--- notification: " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                + ": " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + " (tap notification opens it)");
          }
        }
        break;
      case "answer": // a file of the user's, picked on another app's screen
        if (pick == null) {
          throw new IllegalStateException("no other app's screen waits for an answer");
        }
        java.io.File file = new java.io.File(line.trim().substring("answer".length()).trim());
        // The file's absolute path after the host.files authority, under which the content
        // resolver serves it.
        android.net.Uri uri = android.net.Uri.parse("content://host.files" + file.getAbsolutePath());
        // Each read opens the file anew, so the app may read it more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
          try {
            return new java.io.FileInputStream(file);
          } catch (java.io.FileNotFoundException e) {
            throw new java.io.UncheckedIOException(e);
          }
        });
        answer(Activity.RESULT_OK, new android.content.Intent().setData(uri));
        break;
      case "camera": // the device's camera, which the app has opened, sees an image of the user's
        settle(100); // a frame: the surface of a camera screen just shown is made
        android.hardware.Camera camera = CameraShadow.opened;
        // Only a camera that was opened and is previewing gets a frame.
        if (camera == null || !shadowOf(camera).isPreviewing()) {
          throw new IllegalStateException("the camera is not on");
        }
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        android.graphics.Bitmap seen = android.graphics.BitmapFactory.decodeFile(line.trim().substring("camera".length()).trim());
        if (seen == null) {
          throw new IllegalArgumentException("not an image: " + line);
        }
        // Scaled to the preview size so each pixel gives one brightness byte.
        seen = android.graphics.Bitmap.createScaledBitmap(seen, size.width, size.height, true);
        byte[] frame = new byte[size.width * size.height * 3 / 2]; // NV21: its brightness, then grey colour
        // 128 is the neutral colour value, so the frame starts grey; the brightness bytes are
        // written over below.
        java.util.Arrays.fill(frame, (byte) 128);
        // For 640 × 480: 307200 brightness bytes, then 153600 of colour.
        for (int y = 0; y < size.height; y++) {
          for (int x = 0; x < size.width; x++) {
            int pixel = seen.getPixel(x, y);
            // Brightness from the usual weights per thousand: white gives 255, pure red 299 × 255
            // / 1000 = 76.
            frame[y * size.width + x] = (byte) ((299 * ((pixel >> 16) & 0xff) + 587 * ((pixel >> 8) & 0xff) + 114 * (pixel & 0xff)) / 1000);
          }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Up to 50 × 100 ms, five seconds, or until the activity on screen finishes.
        for (int i = 0; i < 50 && !shown.isFinishing(); i++) { // the app reads the frame on its own thread
          settle(100);
        }
        settle(300);
        break;
      default:
        // An unknown action lists the known ones and changes nothing.
        System.out.println("! actions: tap ID (or TEXT), tap notification, type ID TEXT, pick ID VALUE, scroll ID, back, wait MS, show, restart, allow, deny, answer FILE, camera FILE, push KEY=VALUE...");
    }
    // Anything the action started or finished is handled before returning.
    return started(activity);
  }

  /**
   * Starts the app's messaging service with this intent (a message, or a new token), as the
   * device's messaging does.
   */
  public static void deliver(android.content.Context context, android.content.Intent intent) {
    // The app's service for the messaging action; the app must declare one, or get(0) throws.
    android.content.Intent event = new android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
    try {
      String service = context.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
      // The service gets the given intent itself, so a token and a message reach it alike; it is
      // created, started once and destroyed.
      Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service.class), intent).create().startCommand(0, 1).destroy();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    settle(300);
  }

  /** Hands the pending pick its answer, as another app's screen does when it closes. */
  static void answer(int code, android.content.Intent data) {
    // Delivered to the activity that asked, with the request it made.
    shadowOf(picker).receiveResult(pick.intent, code, data);
    // Cleared first, so a pick the app asks for next is not taken for this one.
    pick = null;
    settle(300);
  }

  /**
   * The activities that the app started or finished, as Android handles them: the app's own are
   * launched and shown (a single-top one already on screen gets the intent), another app's screen
   * is printed, and a finished activity's result goes to the one under it, which is shown again.
   * Returns the activity on screen (this one, if the start did not launch it).
   */
  static Activity started(Activity activity) {
    // An activity that Start did not launch (built directly by a test) is returned as it is.
    if (screens.stream().noneMatch(screen -> screen.get() == activity)) {
      return activity;
    }
    String app = RuntimeEnvironment.getApplication().getPackageName();
    // Repeats until a pass changes nothing: a result handed back may start or finish another
    // activity.
    for (boolean changed = true; changed; ) {
      changed = false;
      for (ShadowActivity.IntentForResult next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) {
        changed = true;
        android.content.ComponentName component = next.intent.getComponent();
        if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
          prompt = next; // the system's prompt, which allow and deny answer
          // The top screen asked; it is the one told the answer.
          prompter = screens.peek().get();
          String[] asked = next.intent.getStringArrayExtra(PERMISSION_NAMES);
          // Android shows no prompt when all are granted; the answer comes at once.
          if (java.util.Arrays.stream(asked).allMatch(permission -> prompter.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED)) {
            grant(); // all granted already: answered at once, with no prompt
          } else {
            System.out.println("--- the app asks for " + String.join(", ", asked) + " (allow or deny)");
          }
          continue;
        }
        // No component, or another package's: another app's screen, printed and not launched.
        if (component == null || !component.getPackageName().equals(app)) {
          android.content.Intent chosen = next.intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
          System.out.println("--- another app's screen: " + (chosen == null ? "" : "a chooser of ") + (chosen == null ? next.intent : chosen).toUri(0));
          // A request code below 0 is a plain start, which expects no result.
          if (next.requestCode >= 0) {
            pick = next;
            picker = screens.peek().get(); // the activity on top asked for it
          }
          continue;
        }
        Activity top = screens.peek().get();
        // A single-top start of the class already on top gets onNewIntent instead of a new
        // instance.
        if ((next.intent.getFlags() & android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && !top.isFinishing()
            && top.getComponentName().equals(component)) {
          screens.peek().newIntent(next.intent);
          continue;
        }
        // A destroyed top leaves the stack; otherwise it pauses under the new one.
        if (top.isDestroyed()) { // the app was closed
          screens.pop();
        } else {
          screens.peek().pause();
        }
        try {
          // setup() creates, starts and resumes it, so it is on top and shown.
          screens.push(Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), next.intent).setup());
        } catch (ClassNotFoundException e) {
          throw new IllegalStateException(e);
        }
        if (next.requestCode >= 0) {
          // Kept so that its result goes back with this request when it finishes.
          requests.put(screens.peek().get(), next);
        }
      }
      // A copy, since ended screens are removed while looping.
      for (ActivityController<? extends Activity> screen : new java.util.ArrayList<>(screens)) {
        Activity ended = screen.get();
        // Only activities that are finishing and not yet destroyed are ended here.
        if (!ended.isFinishing() || ended.isDestroyed()) {
          continue;
        }
        changed = true;
        boolean onTop = screen == screens.peek();
        if (onTop) { // as Android: it pauses, the one under it hears its result and resumes, then it ends
          screen.pause();
        }
        // The last screen stays on the stack so peek() never returns null; it is still destroyed
        // below, and print then reports the app closed.
        if (screens.size() > 1) {
          screens.remove(screen);
        }
        ShadowActivity.IntentForResult request = requests.remove(ended);
        // Only the top one hands back a result and resumes the one under it; a finishing screen
        // lower down just ends.
        if (onTop && screens.peek() != screen) {
          if (request != null) {
            shadowOf(screens.peek().get()).receiveResult(request.intent, shadowOf(ended).getResultCode(), shadowOf(ended).getResultIntent());
          }
          screens.peek().resume();
        }
        // Its surfaces end before the activity is destroyed.
        surfaces(ended.getWindow().getDecorView(), false);
        screen.stop().destroy();
      }
    }
    // The top after all changes is the one settle draws.
    shown = screens.peek().get();
    return shown;
  }

  /**
   * Closes the permission prompt, as the system does: the activity that asked hears each
   * permission's state (onRequestPermissionsResult), and may ask again.
   */
  static void grant() {
    String[] asked = prompt.intent.getStringArrayExtra(PERMISSION_NAMES);
    // Each result is the permission's state now: 0 granted, -1 denied.
    int[] results = java.util.Arrays.stream(asked).mapToInt(prompter::checkSelfPermission).toArray();
    Activity asking = prompter;
    int code = prompt.requestCode;
    // Cleared before the callback, so the activity can ask again from onRequestPermissionsResult.
    prompt = null;
    // This target sends the result to onRequestPermissionsResult rather than onActivityResult.
    shadowOf(asking).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK,
        new android.content.Intent().putExtra(PERMISSION_NAMES, asked).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
  }

  /**
   * A finger's tap on the view found for this id or text: a link's span in a text, a list's item,
   * a toolbar's navigation button, else the clickable view around it unless it is disabled.
   */
  static void tap(View view, String text) {
    // The first span showing exactly the text is clicked; a text with no such span falls through
    // to the steps below.
    if (view instanceof TextView && ((TextView) view).getMovementMethod() instanceof android.text.method.LinkMovementMethod) {
      for (ClickableSpan span : spans(((TextView) view).getText(), text)) {
        span.onClick(view);
        return;
      }
    }
    // Checked before the toolbar and clickable steps: a view inside an AdapterView row clicks the
    // row's item at its position; RecyclerView rows take the plain click below.
    for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) { // a list's row: its item
      if (row.getParent() instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return;
      }
    }
    if (view instanceof androidx.appcompat.widget.Toolbar) { // a toolbar's tap is its navigation button
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (((ViewGroup) view).getChildAt(i) instanceof android.widget.ImageButton) {
          view = ((ViewGroup) view).getChildAt(i);
          break;
        }
      }
    }
    while (!view.isClickable() && view.getParent() instanceof View) { // a touch reaches the clickable view around it
      view = (View) view.getParent();
    }
    if (view.isEnabled()) { // a disabled view takes no touch
      view.performClick();
    }
  }

  /** The links (clickable spans) of a text that show exactly these words. */
  static java.util.List<ClickableSpan> spans(CharSequence text, String words) {
    java.util.List<ClickableSpan> found = new java.util.ArrayList<>();
    if (text instanceof Spanned) {
      Spanned spanned = (Spanned) text;
      for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
        // The span must show exactly these words; one covering only part of them does not count.
        if (words.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
          found.add(span);
        }
      }
    }
    return found;
  }

  /**
   * The device's location (the host's part): allowed, with a GPS fix near the town's market, or
   * at "lat,lon" from GARTEBEX_LOCATION; GARTEBEX_LOCATION=deny is a user who refused it.
   */
  public static void device(String setting) {
    Application app = RuntimeEnvironment.getApplication();
    String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    // Fine, coarse and background location are denied together.
    if ("deny".equals(setting)) {
      shadowOf(app).denyPermissions(location);
      return;
    }
    shadowOf(app).grantPermissions(location);
    // Without a setting, the default location; "53.90,27.56" gives latitude 53.90 and longitude
    // 27.56.
    String[] at = (setting == null ? "53.16094,24.46799" : setting).split(",");
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(Double.parseDouble(at[0]));
    fix.setLongitude(Double.parseDouble(at[1]));
    LocationManager manager = app.getSystemService(LocationManager.class);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).simulateLocation(fix);
    // A copy each time, so each second's location is a new object.
    gps = () -> shadowOf(manager).simulateLocation(new Location(fix));
  }

  /** The activity on screen, whose window the device draws while time passes. */
  public static Activity shown;

  /** The device's GPS, which gives a fix about every second while location is allowed. */
  static Runnable gps = () -> {};

  /** Lets background work and the main looper's due messages run for about this many ms. */
  public static void settle(long millis) {
    // Steps of 50 ms: settle(2000) runs 40 steps, settle(120) runs 3, about 150 ms.
    for (long done = 0; done < millis; done += 50) {
      // The location once per 1000 ms of settled time, the first step included.
      if (done % 1000 == 0) {
        gps.run();
      }
      // Moves the main looper's clock on one step, running what falls due.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (shown != null && !shown.isDestroyed()) { // a frame: animations move on and the map asks for its tiles
        surfaces(shown.getWindow().getDecorView(), true);
        frame(shown.getWindow().getDecorView());
        browse(shown.getWindow().getDecorView());
      }
      try {
        // Real time too, so threads off the main looper make progress.
        Thread.sleep(50);
      } catch (InterruptedException e) {
        // The interrupt is kept and settling stops early.
        Thread.currentThread().interrupt();
        return;
      }
    }
    // Runs whatever is due now, so no due message is left.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The SurfaceViews whose surface the device has made. */
  static final java.util.Set<android.view.SurfaceView> made = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

  /** The device makes the surface of each SurfaceView on screen (its callbacks hear it), and ends those of a closed window. */
  static void surfaces(View view, boolean shown) {
    // add and remove return true only on a change, so each surface is created once while shown and
    // destroyed once when its window closes.
    if (view instanceof android.view.SurfaceView && (shown ? made.add((android.view.SurfaceView) view) : made.remove(view))) {
      android.view.SurfaceHolder holder = ((android.view.SurfaceView) view).getHolder();
      for (android.view.SurfaceHolder.Callback callback : shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
        if (shown) {
          callback.surfaceCreated(holder);
        } else {
          callback.surfaceDestroyed(holder);
        }
      }
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      surfaces(((ViewGroup) view).getChildAt(i), shown);
    }
  }

  /** The address that each WebView was last given, which the host's browser part has loaded. */
  static final java.util.Map<android.webkit.WebView, String> pages = new java.util.WeakHashMap<>();

  /** The host's browser part: a WebView on screen that is given an address loads it. */
  static void browse(View view) {
    if (view instanceof android.webkit.WebView) {
      String url = shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
      // put returns the previous address: a page loads again only when its address changes, not on
      // every frame.
      if (url != null && !url.equals(pages.put((android.webkit.WebView) view, url))) {
        load((android.webkit.WebView) view, url);
      }
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      browse(((ViewGroup) view).getChildAt(i));
    }
  }

  /**
   * Loads a page over HTTP as a device's WebView does: the page's client hears each address
   * reached (onPageStarted), may take a redirect's address for itself (shouldOverrideUrlLoading),
   * and hears when the last has loaded (onPageFinished).
   */
  static void load(android.webkit.WebView web, String url) {
    android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
    // A WebView with no client gets a default one, which takes no redirect for itself.
    client = client != null ? client : new android.webkit.WebViewClient();
    String status = "";
    try {
      for (int redirects = 0; ; redirects++) {
        client.onPageStarted(web, url, null);
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // Redirects are followed here, one at a time, so the client hears each address.
        page.setInstanceFollowRedirects(false);
        int code = page.getResponseCode();
        String next = page.getHeaderField("Location");
        status = code + " " + page.getResponseMessage();
        page.disconnect();
        // Stops at an answer that is not 3xx, a redirect with no Location, or after 20 redirects.
        if (code / 100 != 3 || next == null || redirects == 20) {
          break;
        }
        // A relative Location resolves against the current address: "/b" from a page at /a gives
        // /b on the same host.
        url = new java.net.URL(new java.net.URL(url), next).toString();
        android.net.Uri address = android.net.Uri.parse(url);
        if (client.shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return address; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
          })) {
          // Taken by the app: onPageFinished is not called.
          System.out.println("--- web page " + url + ": taken by the app");
          return;
        }
      }
    } catch (java.io.IOException e) {
      // A page not reached is still reported finished.
      status = "not reached: " + e;
    }
    System.out.println("--- web page " + url + ": " + status);
    client.onPageFinished(web, url);
  }

  /** The dialog open over the activity, or null. */
  static Dialog showingDialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only a dialog still showing; the latest dialog may have been dismissed.
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  static View root(Activity activity) {
    Dialog dialog = showingDialog();
    // A showing dialog takes the screen: actions and texts go to its window.
    return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
  }

  /**
   * The view with this id (else, a list row having none, the one showing this text) that a finger
   * reaches: on show, and not under another view that takes the touch there, such as a screen or
   * sheet that covers it.
   */
  static View find(Activity activity, String idName) {
    // getIdentifier returns 0 when no such id exists.
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    id = id != 0 ? id : activity.getResources().getIdentifier(idName, "id", "android"); // a system dialog's view
    java.util.List<View> shown = new java.util.ArrayList<>();
    if (id != 0) {
      shownWith(root(activity), id, null, shown);
    }
    // No view with that id is on show: the name is matched as a shown text.
    if (shown.isEmpty()) {
      shownWith(root(activity), 0, idName, shown);
    }
    View over = null;
    // The first in tree order that a finger reaches; if none, the error names what covers the last
    // one tried.
    for (View view : shown) {
      over = covering(root(activity), view);
      if (over == null) {
        return view;
      }
    }
    throw new IllegalArgumentException(shown.isEmpty() ? "no view with id " + idName + " on screen"
        : idName + (over == root(activity) ? " is off the screen" : " is under " + over) + ": no finger reaches it");
  }

  /**
   * The views on show with this id, or else showing this text (or a link of it), in the order of
   * the tree; a view of no size, or a text that shows nothing (not a field), is not on show.
   */
  static void shownWith(View view, int id, String text, java.util.List<View> found) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // A field counts even when empty, since it can still be typed into.
    boolean blank = view.getWidth() == 0 || view.getHeight() == 0 || view instanceof TextView && !(view instanceof android.widget.EditText)
        && ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() == null;
    if (!blank && (text == null ? view.getId() == id : view instanceof TextView
        && (text.contentEquals(((TextView) view).getText()) || !spans(((TextView) view).getText(), text).isEmpty()))) {
      found.add(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      shownWith(((ViewGroup) view).getChildAt(i), id, text, found);
    }
  }

  /**
   * The view that takes a touch at the middle of this one, unless it is this view, the view around it that it clicks, or a
   * view inside it; the root when that middle lies off the window (below the screen's edge), where no finger reaches.
   */
  static View covering(View root, View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // The middle of the view: at (100, 200) with size 300 × 80 it is (250, 240).
    int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
    if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
      return root;
    }
    View touched = touched(root, x, y);
    if (touched == null) { // nothing there takes the touch: nothing covers it
      return null;
    }
    // The touch landed on the view or inside it.
    for (View around = touched; around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null) {
      if (around == view) {
        return null;
      }
    }
    // The touch goes to a clickable view around this one, which a tap on it reaches too.
    for (View around = view; around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null) {
      if (around == touched) {
        return null;
      }
    }
    return touched;
  }

  /**
   * The view that takes a touch at (x, y) of the window, as Android hands a touch on: to the
   * topmost child there first (the highest, then the last drawn), down to a view that clicks or
   * scrolls.
   */
  static View touched(View view, int x, int y) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
      return null;
    }
    if (view instanceof ViewGroup) {
      java.util.List<View> children = new java.util.ArrayList<>();
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        children.add(((ViewGroup) view).getChildAt(i));
      }
      // The sort is stable, so children of equal Z keep their drawing order; scanning from the end
      // takes the highest, then the last drawn.
      children.sort(java.util.Comparator.comparing(View::getZ));
      for (int i = children.size() - 1; i >= 0; i--) {
        View child = touched(children.get(i), x, y);
        if (child != null) {
          return child;
        }
      }
    }
    // A view that neither clicks nor scrolls lets the touch go to its parent.
    return view.isClickable() || view.isLongClickable() || view instanceof android.widget.ScrollView || view instanceof AdapterView
        || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof androidx.core.widget.NestedScrollView ? view : null;
  }

  static void print(Activity activity) {
    if (activity.isDestroyed()) {
      System.out.println("--- the app is closed ---");
      return;
    }
    StringBuilder screen = new StringBuilder("--- screen");
    if (!activity.getClass().getName().equals(MAIN_ACTIVITY)) { // another of the app's activities
      screen.append(' ').append(activity.getClass().getSimpleName());
    }
    for (androidx.fragment.app.Fragment fragment : activity instanceof androidx.fragment.app.FragmentActivity
        ? ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()
        : java.util.List.<androidx.fragment.app.Fragment>of()) {
      if (fragment.isVisible()) {
        screen.append(' ').append(fragment.getClass().getSimpleName());
      }
    }
    screen.append(" ---\n");
    texts(root(activity), screen);
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    // Compared by identity with the last printed, so each toast is printed once.
    if (toast != null && toast != toastShown) { // a toast the app showed since the last screen
      toastShown = toast;
      screen.append("--- toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
    }
    System.out.print(screen);
  }

  /** The last toast printed, which is not printed again. */
  static android.widget.Toast toastShown;

  private static void texts(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      CharSequence hint = ((TextView) view).getHint();
      // A text with neither text nor hint is not printed.
      if (text.length() > 0 || hint != null) {
        String name = "";
        try {
          name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
          // a view whose id is not a resource keeps an empty name
        }
        // An empty text shows its hint in parentheses: "[name] (hint)".
        out.append('[').append(name).append("] ").append(text.length() > 0 ? text : "(" + hint + ")").append('\n');
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        texts(group.getChildAt(i), out);
      }
    }
  }

  /** The canvas that the device draws a window's frames on: one bitmap, made again for another window or size. */
  static Canvas frame;
  static View framed;

  static void frame(View view) {
    // At least 1 by 1, since a bitmap cannot have a zero width or height.
    int width = Math.max(view.getWidth(), 1);
    int height = Math.max(view.getHeight(), 1);
    // Made again only for another view or size; otherwise each frame reuses the bitmap.
    if (framed != view || frame.getWidth() != width || frame.getHeight() != height) {
      frame = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
      framed = view;
    }
    // Drawing is what moves animations on, as a device's frames do.
    view.draw(frame);
  }

  static Bitmap draw(View view) {
    Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  static void screenshot(Activity activity, String path) throws Exception {
    // A showing dialog's window, when one is open, is the one saved.
    Bitmap bitmap = draw(root(activity));
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + path);
  }
}
