/* Stand-in for io.realm.RealmQuery (see Realm.java): equality conditions on named fields, one sort. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> cls;
    private final Map<String, Object> conditions = new LinkedHashMap<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Class<E> cls) {
        this.cls = cls;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        // A repeated field replaces its earlier value here, whereas Realm keeps both conditions,
        // and Objects.equals matches only equal boxed types, so an Integer never equals a Long
        // field.
        conditions.put(field, value);
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : Realm.table(cls)) {
            boolean match = true;
            for (Map.Entry<String, Object> c : conditions.entrySet()) {
                match &= Objects.equals(read(row, c.getKey()), c.getValue());
            }
            if (match) rows.add((E) row);
        }
        if (sortField != null) {
            rows.sort((a, b) -> {
                @SuppressWarnings("rawtypes") Comparable x = (Comparable) read(a, sortField);
                int order = x.compareTo(read(b, sortField));
                return sortOrder == Sort.DESCENDING ? -order : order;
            });
        }
        return rows;
    }

    private Object read(RealmObject row, String field) {
        try {
            Field f = row.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + field, e);
        }
    }
}
