/*
 * Empty interface with no members; SingletonComponent implements it and gains no methods from it.
 */
package com.pelteno.recover.deleted.messages;

public interface AppEntryPoint {
}
