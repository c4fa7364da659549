/*
 * Insertion-ordered map stored as a doubly linked list of immutable entries, whose iterators stay
 * valid when entries are removed mid-iteration. Each iterator it creates is registered in a
 * WeakHashMap, and remove() notifies every registered iterator so it steps off the removed node
 * before that node is unlinked. Lookup walks from head comparing keys with equals, put never
 * replaces a value, and a counter tracks size. Ascending and descending iterators stop at an end
 * node fixed at creation, while the forward iterator follows live links and reaches entries added
 * later.
 */
package util.map;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    Node<K, V> head;
    /**
     * Only the keys matter and the Boolean values are placeholders; weak keys mean an iterator
     * nobody holds stops receiving removal notices.
     */
    private WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    private int count = 0;
    private Node<K, V> tail;

    public Map.Entry<K, V> eldest() {
        return this.head;
    }

    protected Node<K, V> findNode(K key) {
        Node<K, V> temp = this.head;
        // A null key argument matches no stored key, so the walk returns null, the same as for an
        // absent key.
        while (temp != null && !temp.key.equals(key)) {
            temp = temp.next;
        }
        return temp;
    }

    public ForwardIterator forwardIterator() {
        ForwardIterator forwardIterator = new ForwardIterator();
        this.iterators.put(forwardIterator, false);
        return forwardIterator;
    }

    public Map.Entry<K, V> newest() {
        return this.tail;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Starts at the newest entry and stops at the eldest, both fixed now; for an empty map
        // both are null, so hasNext is false at once.
        DescendingIterator descendingIterator = new DescendingIterator(this.tail, this.head);
        this.iterators.put(descendingIterator, false);
        return descendingIterator;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (size() != safeIterableMap.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator = iterator();
        Iterator it = safeIterableMap.iterator();
        // Entries are compared pairwise in insertion order, so {a=1, b=2} and {b=2, a=1} are
        // unequal even though they hold the same pairs.
        while (iterator.hasNext() && it.hasNext()) {
            Map.Entry<K, V> next = iterator.next();
            Object other = it.next();
            if ((next == null && other != null) || (next != null && !next.equals(other))) {
                return false;
            }
        }
        if (iterator.hasNext() || it.hasNext()) {
            return false;
        }
        return true;
    }

    protected Node<K, V> addNode(K key, V value) {
        Node<K, V> result = new Node<>(key, value);
        // addNode does not look for an existing key; callers such as put check first, or the key
        // would appear twice.
        this.count++;
        Node<K, V> node = this.tail;
        if (node == null) {
            this.head = result;
        } else {
            node.next = result;
            result.prev = node;
        }
        this.tail = result;
        return result;
    }

    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            // Summing entry hashes makes the result order-independent: entries hashing to 3 and 5
            // give 8 either way.
            h += i.next().hashCode();
        }
        return h;
    }

    @Override // java.lang.Iterable
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    // Keeps an existing value; only an absent key is added.
    public V put(K key, V value) {
        Node<K, V> node = findNode(key);
        if (node != null) {
            return node.value;
        }
        addNode(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> toRemove = findNode(key);
        if (toRemove == null) {
            return null;
        }
        this.count--;
        // Iterators are told before unlinking, while the removed node's prev and next are still
        // set, because they step away from it along those links.
        if (!this.iterators.isEmpty()) {
            for (RemovalListener<K, V> iter : this.iterators.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }
        Node<K, V> prev = toRemove.prev;
        Node<K, V> next = toRemove.next;
        // Removing the head or tail moves the map's own head or tail pointer to the neighbour
        // instead of relinking it.
        if (prev != null) {
            prev.next = next;
        } else {
            this.head = next;
        }
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    public int size() {
        return this.count;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        // For entries a=1 and b=2 this builds "[a=1, b=2]"; an empty map gives "[]".
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    interface RemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Entries are fixed once created: key and value are final and setValue throws, so changing a
     * value means remove then put.
     */
    static class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        Node<K, V> next;
        Node<K, V> prev;
        final V value;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            if (this.key.equals(node.key) && this.value.equals(node.value)) {
                return true;
            }
            return false;
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.key;
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            return this.value;
        }

        @Override // java.util.Map.Entry
        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override // java.util.Map.Entry
        public V setValue(V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    private static abstract class SafeIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        /**
         * cursor is the next node to return and end the last one this iterator will return; a null
         * cursor means iteration is finished.
         */
        Node<K, V> cursor;
        Node<K, V> end;

        abstract Node<K, V> stepBackward(Node<K, V> node);

        abstract Node<K, V> stepForward(Node<K, V> node);

        SafeIterator(Node<K, V> cursor, Node<K, V> end) {
            this.end = end;
            this.cursor = cursor;
        }

        private Node<K, V> advanceCursor() {
            Node<K, V> current = this.cursor;
            Node<K, V> last = this.end;
            // Reaching end stops the walk even if the list has grown past it, so entries added
            // after creation are not visited.
            if (current == last || last == null) {
                return null;
            }
            return stepForward(current);
        }

        @Override // util.map.SafeIterableMap.RemovalListener
        public void onNodeRemoved(Node<K, V> node) {
            Node<K, V> last = this.end;
            // When the only node left to visit is removed, both pointers are cleared; otherwise
            // end would step back while cursor moved on past the original end into newer entries.
            if (last == node && node == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            Node<K, V> currentEnd = this.end;
            if (currentEnd == node) {
                // Example, ascending over a, b, c with cursor b and end c: removing c moves end
                // back to b, so b is still returned and then iteration stops.
                this.end = stepBackward(currentEnd);
            }
            if (this.cursor == node) {
                // Removing the node about to be returned moves the cursor on; removing b with
                // cursor b and end c yields c next.
                this.cursor = advanceCursor();
            }
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.cursor != null;
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            // Past the end, next() returns null rather than throwing NoSuchElementException.
            Node<K, V> result = this.cursor;
            this.cursor = advanceCursor();
            return result;
        }
    }

    private class ForwardIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        /**
         * current is the node last returned and notStarted is true until the first next(); links
         * are read live, so entries added later are reached.
         */
        private Node<K, V> current;
        private boolean notStarted;

        ForwardIterator() {
            this.notStarted = true;
        }

        @Override // util.map.SafeIterableMap.RemovalListener
        public void onNodeRemoved(Node<K, V> remove) {
            Node<K, V> node = this.current;
            if (remove == node) {
                // Stepping back to the predecessor makes the following next() return the removed
                // node's successor; with no predecessor the iterator restarts from the current
                // head.
                this.current = node.prev;
                this.notStarted = this.current == null;
            }
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            if (this.notStarted) {
                return SafeIterableMap.this.head != null;
            }
            Node<K, V> node = this.current;
            return (node == null || node.next == null) ? false : true;
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            if (this.notStarted) {
                this.notStarted = false;
                this.current = SafeIterableMap.this.head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }
    }

    static class AscendingIterator<K, V> extends SafeIterator<K, V> {
        AscendingIterator(Node<K, V> cursor, Node<K, V> end) {
            super(cursor, end);
        }

        @Override // util.map.SafeIterableMap.SafeIterator
        Node<K, V> stepForward(Node<K, V> node) {
            return node.next;
        }

        @Override // util.map.SafeIterableMap.SafeIterator
        Node<K, V> stepBackward(Node<K, V> node) {
            return node.prev;
        }
    }

    private static class DescendingIterator<K, V> extends SafeIterator<K, V> {
        DescendingIterator(Node<K, V> cursor, Node<K, V> end) {
            super(cursor, end);
        }

        @Override // util.map.SafeIterableMap.SafeIterator
        Node<K, V> stepForward(Node<K, V> node) {
            return node.prev;
        }

        @Override // util.map.SafeIterableMap.SafeIterator
        Node<K, V> stepBackward(Node<K, V> node) {
            return node.next;
        }
    }
}
