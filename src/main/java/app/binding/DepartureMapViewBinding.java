/*
 * Serves three roles, picked by the constructor and recorded in id. The Context constructor (id 2)
 * fills the Object fields with preference-builder defaults, while the two view constructors (ids 0
 * and 1) store the views of two layouts in the same fields. As a builder, build assembles a
 * BinaryPreferences from the shared TypeCaches maps, a storage object over the app files directory
 * and the configured encryptors, and chooses a fetch strategy from fetchMode. It then copies every
 * entry of each listed legacy SharedPreferences into the new store and clears a source once its
 * copy commits. registerPersistable adds named classes to the registry that build passes to
 * OrderProlongationBinding.
 */
package app.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.messaging.v_2;
import com.dalritia.binaryprefs.encryption.KeyEncryption;
import com.dalritia.binaryprefs.encryption.ValueEncryption;
import com.dalritia.binaryprefs.event.ExceptionHandler;
import com.dalritia.binaryprefs.exception.PreferencesInitializationException;
import com.dalritia.binaryprefs.fetch.FetchStrategy;

import app.prefs.FileStorageAdapter;
import app.prefs2.BinaryPreferences;
import app.prefs2.FetchMode;
import app.prefs2.PreferencesEditor;
import app.prefs2.TypeCaches;
import app.crashlytics.storage.OrderProlongationBinding;
import appset.FragmentMyOrdersBinding;
import cb.ApplicationModule;
import cb.IncludedBinding;
import common.ItemList;
import registry.ClassRegistry;

import io.reactivex.rxjava3.internal.operators.observable.o5_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DepartureMapViewBinding implements ViewBinding {

    /**
     * 0 means the CoordinatorLayout-rooted views, 1 the ConstraintLayout-rooted map views and 2
     * the preference builder; getRoot switches on it.
     */
    public final int id;

    /**
     * Declared as Object because each field holds a map or setting in the builder role and a view
     * in the view roles, so the name fits only the builder role; for example typeCache is
     * TypeCaches.TYPE_CACHES for id 2 but the root layout for ids 0 and 1.
     */
    public final Object typeCache;
    public final Object valueCache;
    public final Object pendingCache;
    public final Object keyCache;
    public final Object entryCache;
    public final Object lookupCache;
    public final Object directory;


    /**
     * Only for id 2 is persistableRegistry a ClassRegistry and sharedPreferencesList an ItemList
     * of legacy sources; fileName is the name build pairs with directory.
     */
    public final Object persistableRegistry;
    public final Object sharedPreferencesList;
    public final Object fileName;
    public final Object fetchMode;

    /**
     * In the builder role these hold the key and value encryptors and the exception handler, and
     * build casts all three to ApplicationModule.
     */
    public final Object keyEncryptor;
    public final Object valueEncryptor;
    public final Object exceptionHandler;

    // preferences builder with default settings
    public DepartureMapViewBinding(Context context) {
        // build and registerPersistable cast each field to the type set here, so on an instance
        // made by either view constructor they throw ClassCastException.
        this.id = 2;
        // TypeCaches is read through static fields, so every builder made by this constructor
        // shares these six cache objects and any state in them.
        this.typeCache = TypeCaches.TYPE_CACHES;
        this.valueCache = TypeCaches.VALUE_CACHES;
        this.pendingCache = TypeCaches.PENDING_CACHES;
        this.keyCache = TypeCaches.KEY_CACHES;
        this.entryCache = TypeCaches.ENTRY_CACHES;
        this.lookupCache = TypeCaches.LOOKUP_CACHES;
        this.persistableRegistry = new ClassRegistry();
        this.sharedPreferencesList = new ItemList(1);
        this.fileName = "default";
        // The field is final, so an instance from this constructor always builds with
        // DeferredFetchStrategy.
        this.fetchMode = FetchMode.LAZY;
        this.keyEncryptor = KeyEncryption.o0;
        this.valueEncryptor = ValueEncryption.p0;
        this.exceptionHandler = ExceptionHandler.q0;
        // This is the app's internal files directory; build pairs it with fileName, "default"
        // here, when creating FragmentMyOrdersBinding.
        this.directory = context.getFilesDir();
    }

    /**
     * Parameters land in fields by this body's assignments, not by name; for example searchButton
     * goes to valueEncryptor and orText to keyEncryptor.
     */
    public DepartureMapViewBinding(CoordinatorLayout rootView,
                                   EditText itemsLineNumber,
                                   View itemsPhoneNumber,
                                   View itemDragHandle,
                                   ImageView itemDeleteButton,
                                   ImageView itemLineTypeIcon,
                                   TextView fromHome,
                                   ImageView progressBar,
                                   ImageView hintText,
                                   LinearLayout searchButton,
                                   TextView choseDepartureAddress,
                                   LinearLayout moreButton,
                                   TextView moreLinesText,
                                   TextView orText)
    {
        this.id = 0;
        this.typeCache = rootView;
        this.valueCache = itemsLineNumber;
        this.pendingCache = itemsPhoneNumber;
        this.keyCache = itemDragHandle;
        this.entryCache = itemDeleteButton;
        this.lookupCache = itemLineTypeIcon;
        this.directory = fromHome;
        this.persistableRegistry = progressBar;
        this.sharedPreferencesList = hintText;
        this.valueEncryptor = searchButton;
        this.fileName = choseDepartureAddress;
        this.exceptionHandler = moreButton;
        this.fetchMode = moreLinesText;
        this.keyEncryptor = orText;
    }

    /**
     * map is the root and is kept in typeCache. The mapping differs from the other view
     * constructor: marker goes to entryCache, and appBar, an IncludedBinding, goes to
     * exceptionHandler.
     */
    public DepartureMapViewBinding(ConstraintLayout map,
                                   ImageView marker,
                                   ConstraintLayout mapView,
                                   TextView currentLocationHint,
                                   TextView locationNameText,
                                   RelativeLayout locationActionBar,
                                   RecyclerView recyclerView,
                                   ConstraintLayout recyclerViewHeaderLayout,
                                   TextView textView,
                                   ImageView imageView,
                                   FrameLayout mapLayout,
                                   ImageView imageView2,
                                   ImageView imageView3,
                                   IncludedBinding appBar) {
        this.id = 1;
        this.typeCache = map;
        this.entryCache = marker;
        this.valueCache = mapView;
        this.directory = currentLocationHint;
        this.fileName = locationNameText;
        this.pendingCache = locationActionBar;
        this.keyCache = recyclerView;
        this.keyEncryptor = recyclerViewHeaderLayout;
        this.fetchMode = textView;
        this.lookupCache = imageView;
        this.valueEncryptor = mapLayout;
        this.persistableRegistry = imageView2;
        this.sharedPreferencesList = imageView3;
        this.exceptionHandler = appBar;
    }


    @Override
    public View getRoot() {
        // id 0 returns the CoordinatorLayout from the first view constructor; any other id takes
        // the ConstraintLayout branch, which for id 1 is the map layout.
        switch (this.id) {
            case 0:
                return (CoordinatorLayout) typeCache;
            default:
                return (ConstraintLayout) typeCache;
        }
    }


    /**
     * Must run on the main thread and only on an instance from the Context constructor.
     * inMemoryPreferences, rawCache, both o5_2 caches, preferences and caches are each created
     * once here and shared by the fetch strategy and the returned BinaryPreferences.
     */
    public BinaryPreferences build() {
        // Throws on any other thread, including one without a Looper, where myLooper returns null
        // and the comparison fails.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new PreferencesInitializationException("Preferences should be instantiated in the main thread.");
        }

        String name = (String) fileName;
        // The same strategy object goes to both the storage adapter and inMemoryPreferences, so
        // both are given the same directory and name.
        FragmentMyOrdersBinding strategy = new FragmentMyOrdersBinding((File) directory, name);

        FileStorageAdapter storageAdapter = new FileStorageAdapter(strategy);

        ConcurrentHashMap typeCache = (ConcurrentHashMap) this.typeCache;
        ConcurrentHashMap valueCache = (ConcurrentHashMap) this.valueCache;

        org.osmdroid.util.d inMemoryPreferences = new org.osmdroid.util.d(name, strategy, typeCache, valueCache);

        // Combines the storage adapter, the in-memory layer and the two encryptors; this one
        // object is passed to the fetch strategy and to BinaryPreferences.
        v_2 preferences = new v_2(storageAdapter, inMemoryPreferences, (ApplicationModule) keyEncryptor, (ApplicationModule) valueEncryptor);

        o5_2 booleanCache = new o5_2(name, (ConcurrentHashMap) entryCache, 3);
        o5_2 floatCache = new o5_2(name, (ConcurrentHashMap) keyCache, 5);
        org.osmdroid.util.d rawCache = new org.osmdroid.util.d(name, (ApplicationModule) exceptionHandler, (ConcurrentHashMap) pendingCache);

        OrderProlongationBinding caches = new OrderProlongationBinding((ClassRegistry) persistableRegistry);
        IncludedBinding urlRequest = new IncludedBinding(name, (ConcurrentHashMap) lookupCache);

        // fetchMode is compared by reference to the enum constant. Any other value selects o_2,
        // which takes the same six arguments in the same order.
        FetchStrategy fetchStrategy = (fetchMode == FetchMode.LAZY)
                ? new DeferredFetchStrategy(inMemoryPreferences, rawCache, booleanCache, floatCache, preferences, caches)
                : new com.google.firebase.components.o_2(inMemoryPreferences, rawCache, booleanCache, floatCache, preferences, caches);

        // Created before the migration because the copy below writes through its editor.
        BinaryPreferences binaryPreferences = new BinaryPreferences(preferences, urlRequest, booleanCache, floatCache, rawCache,
                caches, inMemoryPreferences, fetchStrategy);

        // move entries of the legacy SharedPreferences over and clear them
        for (SharedPreferences legacySource : (ArrayList<SharedPreferences>) ((ItemList) sharedPreferencesList).items) {

            // A source with no entries is skipped without opening an editor or clearing it.
            Map<String, ?> allEntries = legacySource.getAll();
            if (allEntries.isEmpty()) {
                continue;
            }

            // Each source gets a new editor, so each commits on its own and one failed commit
            // leaves the other sources unaffected.
            PreferencesEditor editor = binaryPreferences.edit();
            for (String key : allEntries.keySet()) {
                // The instanceof checks are separate ifs, but the six types are disjoint, so each
                // value reaches at most one editor call; a value of any other type is dropped
                // without error. e and f take the value before the key, while the others take the
                // key first.
                Object value = allEntries.get(key);
                if (value instanceof String) {
                    editor.h(key, (String) value);
                }
                if (value instanceof Set) {
                    editor.i(key, (Set<String>) value);
                }
                if (value instanceof Integer) {
                    editor.e((Integer) value, key);
                }
                if (value instanceof Long) {
                    editor.f((Long) value, key);
                }
                if (value instanceof Float) {
                    editor.d(key, (Float) value);
                }
                if (value instanceof Boolean) {
                    editor.c(key, (Boolean) value);
                }
            }

            // The legacy source is cleared only after this commit returns true, so a failed write
            // keeps the old data; the result of the clear's own commit is not checked.
            boolean committed = editor.commit();
            if (committed) {
                legacySource.edit().clear().commit();
            }
        }

        return binaryPreferences;
    }


    /**
     * Maps name to type in the registry's HashMap. The same class may be added under several
     * names, but a name already present throws UnsupportedOperationException and keeps the first
     * entry.
     */
    public void registerPersistable(Class type, String name) {
        HashMap classes = (HashMap) ((ClassRegistry) persistableRegistry).classes;
        if (classes.containsKey(name)) {
            throw new UnsupportedOperationException("Registry already contains '" + type.getName() + "' class for '" + name + "' key. Please, don't add persistable by similar key twice.");
        } else {
            classes.put(name, type);
        }
    }
}
