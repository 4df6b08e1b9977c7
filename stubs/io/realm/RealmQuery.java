// Replacement for the Realm database (its native library runs only on Android): a query over the
// stored objects of one model class. Conditions join with AND unless or() stands between them;
// not() negates the next condition or group; beginGroup()/endGroup() bracket conditions.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final Realm realm;
    private final Class<E> type;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Object[]> sorts = new ArrayList<>();

    /** One bracket: a disjunction of conjunctions. */
    private static final class Group {
        final List<List<Predicate<Object>>> anyOf = new ArrayList<>();
        boolean negateNext;

        Group() {
            anyOf.add(new ArrayList<>());
        }

        void add(Predicate<Object> condition) {
            anyOf.get(anyOf.size() - 1).add(negateNext ? condition.negate() : condition);
            negateNext = false;
        }

        Predicate<Object> toPredicate() {
            List<List<Predicate<Object>>> terms = new ArrayList<>(anyOf);
            return row -> terms.stream().anyMatch(all -> all.stream().allMatch(it -> it.test(row)));
        }
    }

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        groups.peek().add(condition);
        return this;
    }

    private Predicate<Object> anyItem(String field, Predicate<Object> test) {
        RealmStore store = realm.store;
        // Only the first name of a dotted path is checked when the condition is added, and the
        // rest only when the query runs; Realm rejects any unknown name in the path when the
        // condition is added.
        RealmStore.field(type, field.split("\\.")[0]);
        return row -> store.items(row, field).stream().anyMatch(test);
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return equalTo(field, (Object) value, casing);
    }

    private RealmQuery<E> equalTo(String field, Object value, Case casing) {
        return add(anyItem(field, it -> RealmStore.same(it, value, casing)));
    }

    public RealmQuery<E> in(String field, Object[] values) {
        return in(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, Object[] values, Case casing) {
        List<Object> wanted = Arrays.asList(values);
        return add(anyItem(field, it -> wanted.stream().anyMatch(w -> RealmStore.same(it, w, casing))));
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(anyItem(field, it -> RealmStore.containsText(it, value, casing)));
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> lessThan(String field, Object value) {
        return add(anyItem(field, it -> it != null && RealmStore.compare(it, value) < 0));
    }

    public RealmQuery<E> greaterThan(String field, Object value) {
        return add(anyItem(field, it -> it != null && RealmStore.compare(it, value) > 0));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Object value) {
        return add(anyItem(field, it -> it != null && RealmStore.compare(it, value) >= 0));
    }

    public RealmQuery<E> isNull(String field) {
        // No name is checked here until the query runs, unlike Realm, which checks it when the
        // condition is added.
        return add(row -> realm.store.values(row, field).stream().anyMatch(it -> it == null));
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(row -> realm.store.values(row, field).stream().anyMatch(it -> it != null));
    }

    /** True for an empty list, back-link or string, and for a missing link. */
    public RealmQuery<E> isEmpty(String field) {
        RealmStore.field(type, field.split("\\.")[0]);
        return add(row -> realm.store.values(row, field).stream().allMatch(RealmQuery::empty));
    }

    private static boolean empty(Object value) {
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        return value == null || value instanceof String && ((String) value).isEmpty();
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() has no beginGroup() to close");
        }
        Predicate<Object> group = groups.pop().toPredicate();
        return add(group);
    }

    public RealmQuery<E> or() {
        groups.peek().anyOf.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        RealmStore.field(type, field.split("\\.")[0]);
        sorts.add(new Object[]{field, order});
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        realm.checkOpen();
        if (groups.size() != 1) {
            throw new IllegalStateException("A group was begun and not ended");
        }
        Predicate<Object> condition = groups.peek().toPredicate();
        List<E> result = new ArrayList<>();
        for (Object row : realm.store.rows(type)) {
            if (condition.test(row)) {
                result.add((E) row);
            }
        }
        for (int i = sorts.size() - 1; i >= 0; i--) {
            result.sort(RealmStore.comparator((String) sorts.get(i)[0], (Sort) sorts.get(i)[1], realm.store));
        }
        return result;
    }

    public long count() {
        return matches().size();
    }

    public RealmResults<E> findAll() {
        // The results are a list fixed at this moment; Realm's findAll results follow each later
        // commit on their own.
        return new RealmResults<>(this, matches());
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }
}
