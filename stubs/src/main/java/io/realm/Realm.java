// Stand-in for Realm: an in-memory store of model objects, one list per class, kept by reflection.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One store per configuration name, kept for the life of the process. A managed object is the
 * stored instance itself, so its setters change the store; objects are copied in by copyToRealm*
 * and out by copyFromRealm. Instances are shared per thread and counted like Realm's. An async
 * transaction runs at once on a second instance and posts its callback to the calling Looper. A
 * failed transaction is not rolled back.
 */
public class Realm extends BaseRealm {
    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new ConcurrentHashMap<>();
    private static final ThreadLocal<Realm> INSTANCE = new ThreadLocal<>();
    private static RealmConfiguration defaultConfiguration;
    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmModel>> store;
    private int count;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        store = STORES.computeIfAbsent(configuration.name, name -> new ConcurrentHashMap<>());
    }

    /**
     * The context is ignored, while Realm uses it to find the app's files directory.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = INSTANCE.get();
        if (realm == null || realm.count == 0 || realm.configuration != defaultConfiguration) {
            INSTANCE.set(realm = new Realm(defaultConfiguration));
        }
        realm.count++;
        return realm;
    }

    @Override
    public String getPath() {
        return configuration.name;
    }

    public boolean isClosed() {
        return count == 0;
    }

    public void close() {
        if (count > 0) {
            count--;
        }
    }

    @Override
    public void checkIfValid() {
        if (count == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        transaction(true);
    }

    public void commitTransaction() {
        transaction(false);
    }

    private void transaction(boolean begin) {
        checkIfValid();
        if (inTransaction == begin) {
            throw new IllegalStateException(begin ? "The Realm is already in a write transaction." : "The Realm is not in a write transaction.");
        }
        inTransaction = begin;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            if (inTransaction) {
                commitTransaction();
            }
        }
    }

    /**
     * This returns nothing, unlike Realm, whose version returns a RealmAsyncTask that can cancel
     * the transaction.
     */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Realm background = new Realm(configuration);
        background.count = 1;
        RuntimeException error = null;
        try {
            background.executeTransaction(transaction);
        } catch (RuntimeException e) {
            error = e;
        } finally {
            background.close();
        }
        RuntimeException failure = error;
        Runnable callback = () -> {
            if (failure == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(failure);
            } else {
                throw new RealmException("Async transaction failed", failure);
            }
        };
        // Without a Looper the callback runs inline, while Realm throws IllegalStateException when
        // callbacks are given on such a thread.
        if (Looper.myLooper() == null) {
            callback.run();
        } else {
            new Handler(Looper.myLooper()).post(callback);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copy(object, true));
        }
        return managed;
    }

    /** A detached copy of a stored object. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        if (object == null || !table(object.getClass()).contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        // This copy is shallow too, unlike Realm, which also copies linked objects down to a given
        // depth.
        return copyInto(object, newInstance(object));
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /** Named by the generated proxies; the in-memory store has no native tables or proxies. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("no native tables in the in-memory Realm");
    }

    Table x(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("no proxies in the in-memory Realm");
    }

    <E extends RealmModel> E u(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKeyValue, acceptDefaultValue, excludeFields);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        List<RealmModel> objects = table(object.getClass());
        if (objects.contains(object)) {
            return bind(object);
        }
        E stored = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                for (RealmModel other : objects) {
                    if (Objects.equals(value(field, other), value(field, object))) {
                        stored = (E) other;
                    }
                }
                if (stored != null && !update) {
                    throw new RealmException("Primary key value already exists: " + value(field, object));
                }
            }
        }
        // For a class with no @PrimaryKey field the object is always added, even through
        // copyToRealmOrUpdate, which Realm rejects with IllegalArgumentException.
        if (stored == null) {
            objects.add(stored = newInstance(object));
        }
        return bind(copyInto(object, stored));
    }

    void delete(RealmModel object) {
        checkWrite();
        // Matching here goes by equals(), as in contains() above, so a model class that overrides
        // equals can match a different stored object, whereas Realm deletes the managed row
        // itself.
        table(object.getClass()).remove(object);
    }

    private void checkWrite() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    List<RealmModel> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> new CopyOnWriteArrayList<>());
    }

    <E extends RealmModel> E bind(E object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(E object) {
        try {
            return (E) object.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + object.getClass().getName(), e);
        }
    }

    private static <E> E copyInto(E from, E to) {
        for (Field field : fields(from.getClass())) {
            try {
                // This is a shallow copy: linked objects and lists are shared by reference, not
                // stored or copied in turn as Realm does.
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new RealmException(field.getName(), e);
            }
        }
        return to;
    }

    /** The persisted fields: every instance field of the model classes below RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Fields marked @Ignore are included here, though Realm does not persist them.
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(field.getName(), e);
        }
    }

    /** Orders nulls first, numbers by value whatever their boxed type, the rest naturally. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
