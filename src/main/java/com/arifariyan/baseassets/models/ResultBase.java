/*
 * A null error means the answer carried no error object.
 */
package com.arifariyan.baseassets.models;

/**
 * Base of the server's answers; an error answer carries error.message.
 */
public class ResultBase {
    public ErrorMessage error;

    public static class ErrorMessage {
        public String message;
    }
}
