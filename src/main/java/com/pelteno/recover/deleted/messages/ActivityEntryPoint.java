/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.pelteno.recover.deleted.messages;

public interface ActivityEntryPoint {
}
