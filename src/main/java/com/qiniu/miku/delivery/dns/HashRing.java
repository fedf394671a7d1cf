/*
 * Consistent hash ring: each node name is hashed with Murmur3 at several virtual positions, and a
 * key is mapped by hashing it and walking upward from the first position above its hash,
 * collecting distinct node names. addNode writes only ringMap, nodes and replicaCounts, so the
 * caller must rebuild sortedKeys from ringMap before pickNodes, as buildEntry does. A read-write
 * lock lets picks run in parallel while adding is exclusive.
 */
package com.qiniu.miku.delivery.dns;

import com.qiniu.miku.delivery.core.Murmur3Hash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// A consistent hashing ring with virtual nodes.
public final class HashRing {


    long version; // internal counter (number of nodes added)

    // ringMap[hash] = nodeName; replicaCounts[node] = number of vnodes installed
    HashMap<Long, String> ringMap = new HashMap<>();

    // Keys around the ring in sorted order.
    ArrayList<Long> sortedKeys = new ArrayList<Long>();


    private final HashMap<String, Boolean> nodes = new HashMap<>();
    private final HashMap<String, Integer> replicaCounts = new HashMap<>();

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Used when addNode receives no spot count.
     */
    int defaultReplicas = RingConfig.DefaultVirtualSpots;
    private final Murmur3Hash hasher;


    public HashRing(RingConfig options) {
        this.hasher = new Murmur3Hash();
    }


    public final void addNode(String name, int... virtualSpots) {
        this.lock.writeLock().lock();
        try {


            // Nodes already on the ring are left unchanged
            if (this.replicaCounts.containsKey(name)) {
                // A repeated name is ignored, even with a different spot count.
                return;
            }
            int spots = defaultReplicas;
            if (virtualSpots.length > 0) {
                spots = virtualSpots[0];
            }

            addVirtualNodes(name, spots);
        } finally {
            this.lock.writeLock().unlock();
        }

    }


    public final String[] pickNodes(String key, int pickN) {

        lock.readLock().lock();
        ArrayList<String> rv = new ArrayList<String>();
        try {
            int hashSize = this.ringMap.size();
            if (hashSize == 0 || pickN <= 0) {
                return rv.toArray(new String[0]);
            }

            int nodeSize = this.nodes.size();
            // pickN is capped by the number of distinct nodes, so the result holds no duplicates
            // and may be shorter than asked.
            if (nodeSize < pickN) pickN = nodeSize;

            long hashKey = this.hasher.hash(key);
            int idx = 0;
            // Linear scan for the first key strictly above the hash; if none is, idx equals the
            // size and wraps to 0 below.
            for (idx = 0; idx < this.sortedKeys.size(); idx++) {
                if (this.sortedKeys.get(idx) > hashKey) {
                    break;
                }
            }

            // Visits each position at most once, e.g. keys 10, 20, 30 and hash 25 visit 30, then
            // 10, then 20.
            for (int step = 0; step < this.sortedKeys.size(); step++) {
                if (idx >= this.sortedKeys.size()) {
                    idx = 0;
                }

                Long ck = sortedKeys.get(idx);
                String node = this.ringMap.get(ck);
                if (!rv.contains(node)) {
                    rv.add(node);
                }

                if (rv.size() == pickN) {
                    return rv.toArray(new String[0]);
                }

                idx++;
            }
            return rv.toArray(new String[0]);
        } finally {
            this.lock.readLock().unlock();
        }

    }


    // ---- internals ----
    private void addVirtualNodes(String nodeName, int replicas) {
        for (int i = 0; i < replicas; i++) {
            // Positions hash the index followed by the name, e.g. 0a and 1a for node a; a position
            // equal to another node's overwrites it in ringMap.
            long key = this.hasher.hash(i + nodeName);
            this.ringMap.put(key, nodeName);
        }

        this.nodes.put(nodeName, true);
        this.replicaCounts.put(nodeName, replicas);
        this.version++;
    }


    static final class RingConfig {
        // Default number of virtual nodes per physical node when weight is unknown/absent.
        static final int DefaultVirtualSpots = 43;
    }
}
