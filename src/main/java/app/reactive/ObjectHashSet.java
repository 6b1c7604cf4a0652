/*
 * A hash set with linear probing over a power-of-two table, where hash & mask picks the first
 * slot. add grows the table once size reaches threshold. remove closes the gap by shifting later
 * entries back, so lookups still reach every entry. Elements are compared with equals, and
 * hashCode is called on each one, so a null element cannot be added.
 */
package app.reactive;

public final class ObjectHashSet<T> {
    T[] keys;

    int size;

    final float loadFactor;

    int mask;
    int threshold;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    static int hash(int h) {
        // Multiplies to spread the bits, then folds the high half into the low half so the mask
        // sees both.
        h *= 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    @SuppressWarnings("unchecked")
    public boolean add(T value) {
        T[] k = keys;
        int m = mask;
        int idx = hash(value.hashCode()) & m;
        T o = k[idx];
        if (o != null) {
            if (o.equals(value)) {
                return false;
            }
            // Probes forward, wrapping through the mask, until it finds an empty slot or an equal
            // element.
            for (;;) {
                idx = (idx + 1) & m;
                o = k[idx];
                if (o == null) {
                    break;
                }
                if (o.equals(value)) {
                    return false;
                }
            }
        }
        k[idx] = value;
        // size counts the new entry before the check, so the 12th add to a 16-slot table at 0.75
        // triggers the grow.
        if (++size >= threshold) {
            rehash();
        }
        return true;
    }

    public Object[] toArray() {
        // Returns the backing table itself, with empty slots as null.
        return keys;
    }

    void rehash() {
        T[] values = keys;
        int fullCursor = values.length;
        int newCap = fullCursor << 1;
        int newMask = newCap - 1;
        Object[] newKeys = new Object[newCap];

        // Scans from the end of the old table and skips empty slots until size entries have been
        // moved.
        for (int remaining = size; --remaining >= 0;) {
            Object key;

            do {
                key = values[--fullCursor];
            } while (key == null);

            int slot = hash(key.hashCode()) & newMask;
            if (newKeys[slot] != null) {
                do {
                    slot = (slot + 1) & newMask;
                } while (newKeys[slot] != null);
            }
            newKeys[slot] = values[fullCursor];
        }

        this.mask = newMask;
        this.threshold = (int) (newCap * loadFactor);

        this.keys = (T[]) newKeys;
    }

    public boolean remove(T value) {
        T[] k = keys;
        int m = mask;
        int idx = hash(value.hashCode()) & m;
        T o = k[idx];
        if (o != null) {
            if (o.equals(value)) {
                return backwardShift(idx, k, m);
            }
            for (;;) {
                idx = (idx + 1) & m;
                o = k[idx];
                if (o == null) {
                    break;
                }
                if (o.equals(value)) {
                    return backwardShift(idx, k, m);
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    boolean backwardShift(int slot, T[] k, int m) {
        // size drops first, and the loop then pulls later entries of the chain into the freed
        // slot.
        size--;

        for (;;) {
            int idx = (slot + 1) & m;

            T o;
            for (;;) {
                o = k[idx];
                if (o == null) {
                    k[slot] = null;
                    return true;
                }
                int idealIdx = hash(o.hashCode()) & m;

                // The entry may move into the freed slot without leaving its probe chain.
                if (slot > idx) {
                    // Wrapped case: the entry moves when its home index lies in (idx, slot], so
                    // with slot 14 and idx 1, an entry whose home is 10 moves.
                    if (slot >= idealIdx && idealIdx > idx) {
                        break;
                    }
                } else {
                    // Example with slot 3 and idx 5: an entry whose home is 2 moves, and one whose
                    // home is 4 stays.
                    if (slot >= idealIdx || idealIdx > idx) {
                        break;
                    }
                }

                idx = (idx + 1) & m;
            }
            k[slot] = o;
            slot = idx;
        }
    }

    public ObjectHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        int c = PowerOfTwo.nextPowerOfTwo(capacity);
        this.mask = c - 1;
        // Example: capacity 10 gives 16 slots, mask 15 and threshold 12 at 0.75.
        this.threshold = (int) (loadFactor * c);
        keys = (T[]) new Object[c];
    }
}
