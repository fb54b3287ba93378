package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.config.DatabaseSession;
import com.fendator.huiminyougou.dao.CacheDao;
import com.fendator.huiminyougou.domain.CacheEntity;
import com.fendator.huiminyougou.utils.GsonHelper;

/**
 * Static key-value cache backed by one CacheDao row per key. Values are strings, and objects are
 * stored as JSON via GsonHelper.
 */
public final class CacheService {

    /**
     * Not instantiable; all access is static.
     */
    private CacheService() {
    }

    /**
     * The DAO is looked up through DatabaseSession.get() on every call rather than held in a
     * field.
     */
    private static CacheDao getRepository() {
        return DatabaseSession.get().mCacheDao();
    }


    /**
     * Put a value in the cache for the specified key
     *
     * @param key   the key
     * @param value the value
     */
    public static void set(String key, String value) {
        // Upsert: an unknown key inserts a new row, and a known key updates its row in place.
        CacheEntity cacheEntity = getRepository().findByKey(key);
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity();
            cacheEntity.setKey(key);
            cacheEntity.setValue(value);
            getRepository().insertCaches(cacheEntity);
        } else {
            cacheEntity.setValue(value);
            getRepository().updateCaches(cacheEntity);
        }

    }

    /**
     * Put structured data in the cache for the specified key
     *
     * @param key   the key
     * @param value stored as JSON
     */
    public static void set(String key, Object value) {
        // Same upsert as the String overload, but the value is serialized to JSON first. The
        // overload is chosen by the argument's static type.
        CacheEntity cacheEntity = getRepository().findByKey(key);
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity();
            cacheEntity.setKey(key);
            cacheEntity.setValue(GsonHelper.toJson(value));
            getRepository().insertCaches(cacheEntity);
        } else {
            cacheEntity.setValue(GsonHelper.toJson(value));
            getRepository().updateCaches(cacheEntity);
        }


    }


    /**
     * Retrieve a value from the cache
     *
     * @param key the key
     * @return the value, or null
     */
    public static String get(String key) {
        // Returns null both for a missing key and for a row whose stored value is null.
        CacheEntity cacheEntity = getRepository().findByKey(key);
        if (cacheEntity == null) {
            return null;
        }
        return cacheEntity.getValue();
    }

    /**
     * Retrieve a structured data from the cache
     *
     * @param key   the key
     * @param clazz Class used for json parsing.
     * @param <T>   Target Type
     * @return An instance of the structured data
     */
    public static <T> T get(String key, Class<T> clazz) {
        // A missing key returns null without calling GsonHelper; otherwise the stored text is
        // parsed as clazz.
        CacheEntity cacheEntity = getRepository().findByKey(key);
        if (cacheEntity == null) {
            return null;
        }
        return GsonHelper.toObject(cacheEntity.getValue(), clazz);
    }

    /**
     * Delete the value from the cache
     *
     * @param key the key
     */
    public static void delete(String key) {
        // Deleting an absent key does nothing.
        CacheEntity cacheEntity = getRepository().findByKey(key);
        if (cacheEntity != null) {
            getRepository().deleteCaches(cacheEntity);
        }

    }

    /**
     * Clear cache
     */
    public static void clear() {
        // The delete call is skipped when the DAO returns null or an empty array.
        CacheEntity[] cacheEntities = getRepository().findAll();
        if (cacheEntities != null && cacheEntities.length != 0) {

            getRepository().deleteCaches(cacheEntities);
        }

    }

}
