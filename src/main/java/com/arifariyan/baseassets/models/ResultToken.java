/*
 * Holds one token string, and errors come through ResultBase.
 */
package com.arifariyan.baseassets.models;

/**
 * Answer of the access token request.
 */
public class ResultToken extends ResultBase {
    public String token;
}
