// Stand-in for Realm: a query over one class's stored objects, comparing fields by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Conditions join with AND, or with OR after or(), from left to right; a group counts as one. */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final ArrayDeque<Object[]> groups = new ArrayDeque<>();
    private Predicate<Object> condition;
    private boolean or;
    private Field distinct;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Field field = Realm.field(clazz, fieldName);
        return add(o -> Realm.compare(Realm.value(field, o), value) == 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        Field field = Realm.field(clazz, fieldName);
        return add(o -> Realm.compare(Realm.value(field, o), value) > 0);
    }

    /**
     * Empty values leave the group's condition null, and endGroup adds that null: with no earlier
     * condition the query then matches every object, but after one Predicate.and or or throws
     * NullPointerException; Realm's RealmQuery throws IllegalArgumentException for empty values.
     */
    public RealmQuery<E> in(String fieldName, Object[] values) {
        RealmQuery<E> any = beginGroup();
        for (int i = 0; i < values.length; i++) {
            any = (i == 0 ? any : any.or()).equalTo(fieldName, values[i]);
        }
        return any.endGroup();
    }

    public RealmQuery<E> or() {
        or = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Object[] {condition, or});
        condition = null;
        or = false;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> endGroup() {
        Predicate<Object> group = condition;
        Object[] outer = groups.pop();
        condition = (Predicate<Object>) outer[0];
        or = (Boolean) outer[1];
        return add(group);
    }

    public RealmQuery<E> distinct(String fieldName) {
        distinct = Realm.field(clazz, fieldName);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        for (RealmModel object : realm.table(clazz)) {
            if ((condition == null || condition.test(object)) && (distinct == null || seen.add(Realm.value(distinct, object)))) {
                found.add(realm.bind(clazz.cast(object)));
            }
        }
        return new RealmResults<>(realm, clazz, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> add(Predicate<Object> next) {
        condition = condition == null ? next : or ? condition.or(next) : condition.and(next);
        or = false;
        return this;
    }
}
