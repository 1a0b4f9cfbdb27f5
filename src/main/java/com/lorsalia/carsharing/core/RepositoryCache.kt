/*
 * A marker interface with no members, which LRUCache implements.
 */
package com.lorsalia.carsharing.core

/** The cache a repository is handed; repositories know the concrete kind they were given. */
interface RepositoryCache

/** Keeps at most [capacity] entries, dropping the least recently used one past it. */
class LRUCache<K, V>(private val capacity: Int) : RepositoryCache {
    /**
     * Access order makes every get move its key to the newest end, which is why get is
     * synchronized like put; capacity 0 keeps nothing.
     */
    private val entries = object : LinkedHashMap<K, V>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > capacity
    }

    @Synchronized
    fun get(key: K): V? = entries[key]

    @Synchronized
    fun put(key: K, value: V) {
        entries[key] = value
    }
}
