package com.arifariyan.baseassets.models;

/**
 * Base of the request parameters; CacheableRequest turns a parameter object into its cache key.
 */
public abstract class ParamBase {
}
