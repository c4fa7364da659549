/*
 * SafeIterableMap variant that keeps a HashMap from key to list node, so lookups skip the base
 * class's linear walk while insertion order and removal-safe iteration stay in the base list.
 */
package util.map;

import java.util.HashMap;
import java.util.Map;

public class IndexedSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    private HashMap<K, SafeIterableMap.Node<K, V>> nodeIndex;

    public IndexedSafeIterableMap() {
        this.nodeIndex = new HashMap<>();
    }

    @Override // util.map.SafeIterableMap
    protected SafeIterableMap.Node<K, V> findNode(K key) {
        return this.nodeIndex.get(key);
    }

    public boolean contains(K key) {
        return this.nodeIndex.containsKey(key);
    }

    @Override // util.map.SafeIterableMap
    public V put(K key, V value) {
        SafeIterableMap.Node<K, V> node = findNode(key);
        if (node != null) {
            return node.value;
        }
        this.nodeIndex.put(key, addNode(key, value));
        return null;
    }

    @Override // util.map.SafeIterableMap
    public V remove(K key) {
        V old = super.remove(key);
        // Must run after super.remove, which finds the node through the overridden findNode;
        // removing the index entry first would make that lookup fail and nothing would be
        // unlinked.
        this.nodeIndex.remove(key);
        return old;
    }

    // Returns the entry added just before the given key, or null if the key is absent.
    public Map.Entry<K, V> getPreviousEntry(K key) {
        if (contains(key)) {
            return this.nodeIndex.get(key).prev;
        }
        return null;
    }
}
