/*
 * Stand-in for io.realm.Realm (Realm Java), which no registry here serves in a form a JVM can load.
 * A small object store with the members this project calls: objects are stored as they are created,
 * so setters on them persist; queries read the fields named by the project's strings. Each commit
 * writes the whole store to one file in the app's files directory (Java serialization), and init
 * reads it back, so the data outlives a restart. A closed instance refuses further use, as Realm's
 * does.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private static Context owner;
    private static File file;
    private boolean closed;

    /** Another application reads the store from its file, or starts an empty one when there is none. */
    @SuppressWarnings("unchecked")
    public static void init(Context context) {
        if (context != owner) {
            owner = context;
            file = new File(context.getFilesDir(), "default.realm");
            tables = new HashMap<>();
            if (!file.exists()) return;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                tables = (Map<Class<?>, List<RealmObject>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration.initialData != null) {
            configuration.initialData.execute(getDefaultInstance());
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    static List<RealmObject> table(Class<?> cls) {
        return tables.computeIfAbsent(cls, c -> new ArrayList<>());
    }

    static void remove(RealmObject object) {
        table(object.getClass()).remove(object);
    }

    public boolean isEmpty() {
        for (List<RealmObject> rows : tables.values()) {
            if (!rows.isEmpty()) return false;
        }
        return true;
    }

    public void beginTransaction() {
        checkOpen();
    }

    /** A closed instance refuses further use, as Realm's does; the store itself stays. */
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public <E extends RealmObject> E createObject(Class<E> cls) {
        try {
            E object = cls.getConstructor().newInstance();
            table(cls).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key is converted to the type of the @PrimaryKey field; a key already stored throws. */
    public <E extends RealmObject> E createObject(Class<E> cls, Object primaryKey) {
        Field key = null;
        for (Field f : cls.getDeclaredFields()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
        }
        if (key == null) throw new IllegalArgumentException(cls.getSimpleName() + " has no primary key");
        Object value = key.getType() == int.class ? Integer.valueOf(primaryKey.toString()) : primaryKey;
        if (where(cls).equalTo(key.getName(), value).findFirst() != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + value);
        }
        E object = createObject(cls);
        try {
            key.setAccessible(true);
            key.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    public void delete(Class<? extends RealmObject> cls) {
        table(cls).clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> cls) {
        checkOpen();
        return new RealmQuery<>(cls);
    }

    /** An unmanaged copy: changes to it do not reach the stored objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        try {
            E copy = (E) object.getClass().getConstructor().newInstance();
            for (Field f : object.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object value = f.get(object);
                f.set(copy, value instanceof RealmList ? new RealmList<>((RealmList<?>) value) : value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
